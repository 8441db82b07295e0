/*
 * Wraps a drag block with its priority and the owner's controller and session, then hands that
 * wrapper to the receiver guard.
 */
package unnamed

class DragBlockLambda(
    private val owner: DragOwner,
    private val dragPriority: MutatePriority,
    private val block: suspend (DragScope) -> Unit,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
        val controller = owner.controller
        val session = owner.session
        ReceiverGuard.withGuard(PrioritizedBlockContinuation(dragPriority, controller, block, session))
    }
}
