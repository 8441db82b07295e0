/*
 * Delegates to this animator's cursorHandleGestures with the given pointer input scope.
 */
package unnamed

/**
 * Cursor handle gestures.
 */
suspend fun Animator.cursorHandleGestureCoroutine(scope: PointerInputScope) {
	return this.cursorHandleGestures(scope)
}
