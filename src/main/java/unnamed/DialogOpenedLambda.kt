/*
 * Suspending wrapper that only invokes the given dialog-opened callback, once per call.
 */
package unnamed

private suspend fun DialogOpenedLambda(onDialogOpened: () -> Unit) {
    onDialogOpened()
}
