package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of [owner]'s source together with a fresh [CacheVersion].
 */
internal class FlowCollectorContinuation(
    private val owner: AnimatedSizeModifier
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A new CacheVersion is made on each invocation, so separate collections never share one.
        val sizeTransform: CacheVersion? = CacheVersion()
        owner.scope.interactions.collect(
            FlowLambda(sizeTransform, owner, 5)
        )
    }
}
