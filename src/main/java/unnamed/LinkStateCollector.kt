/*
 * Collects the observer's source flow, cast to FlowSource, with a FlowLambda holding a fresh
 * StateHolder and the observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class LinkStateCollector(private val observer: LinkStateObserver) {
    suspend fun CoroutineScope.invoke() {
        val groupKey = StateHolder()
        (observer.source as FlowSource).flow.collect(FlowLambda(groupKey, observer, 1))
    }
}
