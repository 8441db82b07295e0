/*
 * Suspends while collecting the source's interactions into the shared snapshot list, through an
 * InteractionCollector tagged 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the [InteractionSource]'s interactions into [interactions].
 */
class InteractionSourceCollector(
    private val interactionSource: InteractionSource,
    private val interactions: SnapshotStateList<Interaction>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(InteractionCollector(interactions, 1))
    }
}
