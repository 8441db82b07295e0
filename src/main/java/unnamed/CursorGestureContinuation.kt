/*
 * Suspends in awaitCursorGestures on the given handle, with a GestureCallback built around
 * animator.
 */
package unnamed

class CursorGestureContinuation(private val handle: HandlerRef, private val animator: MotionState) {
    suspend fun run() {
        awaitCursorGestures(handle, null, GestureCallback(animator, 1))
    }
}
