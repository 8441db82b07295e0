/*
 * Builds a snapshot flow from a provider bound to the request scope and collects it, passing each
 * emission through a guarded adapter to a scope action.
 */
package unnamed

class ActiveSessionCollector(private val requestScope: TextInputRequestScope) {
    suspend fun run() {
        val source = SnapshotFlowKt.snapshotFlow(ProviderThunk(requestScope, 21.toByte()))
        val lambda = ScopeAction(requestScope, 2.toByte())
        val collector = CallbackAdapter(lambda)
        val safeCollector = GuardedCollector(CacheVersion(), collector)
        source.collect(safeCollector)
    }
}
