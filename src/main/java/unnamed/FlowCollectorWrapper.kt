package unnamed

class FlowCollectorWrapper(val upstream: UpstreamFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh token per collect call, so aborts raised by other collections still propagate.
        val uniqueToken = Any()
        try {
            val safeCollector = SafeCollector(CacheVersion(), collector, uniqueToken)
            upstream.collect(safeCollector)
        } catch (e: AbortFlowException) {
            // Only aborts raised by this collector end the flow quietly
            if (e.owner !== uniqueToken) throw e
        }
    }
}
