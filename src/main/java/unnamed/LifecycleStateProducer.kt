/*
 * Collects a flow into a produce-state scope. An empty context collects directly in the caller's
 * coroutine through ProduceStateCollector. Any other context switches with withContext and runs
 * collection inside ProduceStateBlock.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<Any?>.produceLifecycleState(context: CoroutineContext, flowInstance: Flow<Any?>) {
    val isImmediate = context == EmptyCoroutineContext
    val collector = ProduceStateCollector(this, 0)
    if (isImmediate) {
        flowInstance.collect(collector)
    }
    else {
        val block = ProduceStateBlock(flowInstance, this, null)
        withContext(context, block)
    }
}
