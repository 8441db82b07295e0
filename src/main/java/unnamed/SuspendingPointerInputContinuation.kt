/*
 * Hands the pointer input scope to the receiver's handlePointerInput.
 */
package unnamed

internal suspend fun Animator.suspendingPointerInputContinuation(node: PointerInputScope) {
    handlePointerInput(node)
}
