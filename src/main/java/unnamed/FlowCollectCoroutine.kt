/*
 * Suspends until the flow completes, passing every emitted value to collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun flowCollectCoroutine(
    flow: Flow<Any?>,
    collector: FlowCollector<Any?>)
{
    flow.collect(collector)
}
