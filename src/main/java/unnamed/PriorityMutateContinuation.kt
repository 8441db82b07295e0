/*
 * Registers a claim for the calling job at the given priority, then runs block while holding the
 * owner's mutex. Afterwards it clears the claim and unlocks.
 */
package unnamed

class PriorityMutateContinuation(
    private val priority: ClaimPriority,
    private val owner: PriorityLock,
    private val block: suspend () -> Any?,
) {
    suspend fun run(scope: ScopeHandle): Any? {
        // The !! throws if the scope's context carries no job.
        val claim = PriorityClaim(priority, scope.context().get(JobKeyHolder.KEY)!!)
        owner.claimOrCancel(claim)
        val lock = owner.mutex
        lock.lock()
        try {
            try {
                return block()
            } finally {
                // Release the claim unless another one has already replaced it
                val current = owner.currentClaim
                // Keeps retrying only while this claim is still current, so the loop ends as soon
                // as the swap succeeds or another claim has taken over.
                while (!current.compareAndSet(claim, null) && current.get() === claim) {}
            }
        } finally {
            lock.unlock(null)
        }
    }
}
