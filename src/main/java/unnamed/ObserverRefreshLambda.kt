/*
 * Loads the counter's state, under its guard when the owner has observers, and maps the result
 * through the state cache.
 */
package unnamed

class ObserverRefreshLambda(
    private val owner: ObserverOwner,
    private val counter: CounterOwner,
) {
    public suspend operator fun invoke(): Any? {
        val extraSuffix = ObserverCallback(counter)
        val safeOuter = owner.observers
        // Null and empty observer lists both load directly with the flag false.
        val state = if (safeOuter.isNullOrEmpty()) {
            counter.load(false, extraSuffix)
        } else {
            // With observers present, the load runs under the counter's guard.
            counter.guard().withMutex(VersionedLoadCoroutine(counter, extraSuffix, owner))
        }
        return counter.stateCache.transform(state)
    }
}
