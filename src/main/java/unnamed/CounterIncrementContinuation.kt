/*
 * Suspending step that bumps the owner's counter once per run call, through incrementAndGet.
 */
package unnamed

class CounterIncrementContinuation(private val owner: BlockOwner) {
    suspend fun run() {
        owner.counter.incrementAndGet()
    }
}
