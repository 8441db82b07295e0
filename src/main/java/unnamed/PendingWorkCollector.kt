/*
 * Suspends on awaitPending of the owner's pending scopes.
 */
package unnamed

private class PendingWorkCollector(private val mutatorMutex: JavaObjectOwner) {
    suspend operator fun invoke() {
        mutatorMutex.pendingScopes.awaitPending()
    }
}
