package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlow(
    val delegate: UpstreamFlow
) : Flow<Any?> {
    // The delegate is collected through a wrapping collector.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        delegate.collect(UnwrappingFlowCollector(collector))
    }
}
