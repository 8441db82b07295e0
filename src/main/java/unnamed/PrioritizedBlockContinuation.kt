/*
 * Registers the caller's priority with the gate, then runs the block while holding the gate's
 * mutex. Afterwards it clears the gate's current holder only if that holder is still this caller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

private suspend fun <T, R> CoroutineScope.PrioritizedBlockContinuation(
    priority: MutatePriority,
    gate: PriorityMutex,
    block: suspend T.() -> R,
    receiver: T
): R {
    val myJob = coroutineContext[Job]!!
    val mine = PriorityHolder(priority, myJob)

    // Registered before waiting on the mutex.
    gate.enqueue(mine)

    return gate.mutex.withLock {
        try {
            receiver.block()
        } finally {
            // Test-and-clear: only null if we're still the active holder.
            gate.current.compareAndSet(mine, null)
        }
    }
}
