/*
 * Makes a collector for the scope and collects into it, passing true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun FlowBackgroundCollector.flowCollectContinuation(
    scope: CoroutineScope,
    collector: FlowCollector<Any?>,
) {
    collector.collectWith(createCollector(scope), true)
}
