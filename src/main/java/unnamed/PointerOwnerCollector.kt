package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects a flow built from the owner into a collector for the same owner.
 *
 * @param owner The owner whose state is observed.
 */
internal class PointerOwnerCollector(
    private val owner: PointerInputOwner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for the whole collection, so the caller stays busy until the flow ends or is
        // cancelled.
        WrapperFlow(TaggedFlow(snapshotFlow(SwitchedAction(owner, 7)), 0))
            .collect(SwitchedCollector(owner, 9))
    }
}
