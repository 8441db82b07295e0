/*
 * Suspends while the receiver's handleGestures runs on the given pointer input scope.
 */
package unnamed

internal suspend fun pg5.cursorHandleGestures(pointerInputScope: qz3) {
    handleGestures(pointerInputScope)
}
