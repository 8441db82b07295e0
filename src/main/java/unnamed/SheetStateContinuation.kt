/*
 * Suspends until the sheet controller's show call returns.
 */
package unnamed

internal suspend fun sheetStateContinuation(sheetState: SheetController) {

    sheetState.show()
}
