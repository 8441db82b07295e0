/*
 * Suspending wrapper that calls show on the sheet state.
 */
package unnamed

suspend fun SheetState.showSheetAnimation() {
  show()
}
