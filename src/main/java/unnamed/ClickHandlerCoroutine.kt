/*
 * Suspend wrapper that runs the given click callback once, directly.
 */
package unnamed

/**
 * Invokes [onClick].
 */
suspend fun clickHandlerCoroutine(onClick: Callback) {
	onClick.invoke()
}
