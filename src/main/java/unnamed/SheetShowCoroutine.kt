/*
 * Suspends until the sheet state's show call completes.
 */
package unnamed

internal suspend fun showSheet(sheetState: SheetState) {
    sheetState.show()
}
