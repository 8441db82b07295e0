/*
 * Emits the owner's pending value through its interaction source on a new coroutine, then clears
 * it.
 */
package unnamed

class FlushPendingLambda(
    private val owner: FlushOwner,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val safelet = owner.pending
        if (safelet != null) {
            val holder = StateHolder(safelet)
            val source = owner.interactionSource
            // Without an interaction source nothing is emitted, but the pending value is still
            // dropped.
            if (source != null) {
                CoroutineLauncher.launch(owner.scope(), null, null, InteractionEmitContinuation(source, holder), 3)
            }
            owner.pending = null
        }
    }
}
