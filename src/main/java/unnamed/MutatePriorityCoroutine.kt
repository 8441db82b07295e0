package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Enforce mutual exclusion in [block] against other mutations of [mutator].
 *
 * A running mutation with lower or equal [priority] is cancelled and replaced by this one; if the
 * running mutation has a higher [priority], this call throws a [CancellationException] instead.
 *
 * @param priority the priority of this mutator operation
 * @param block The operation that should be performed exclusively.
 */
internal suspend fun <R> mutatePriority(
    priority: MutatePriority,
    mutator: Mutator,
    block: suspend () -> R
): R {
    return coroutineScope {
        val newJob = coroutineContext[Job]!!
        val mutation = MutationRequest(priority, newJob)
        // Retries when another mutation swaps in between the read and the compare-and-set.
        while (true) {
            val otherMutation = mutator.currentMutation.get()
            // Equal priority also wins, so the newest of equal mutations replaces the running one.
            if (otherMutation == null || mutation.priority >= otherMutation.priority) {
                if (mutator.currentMutation.compareAndSet(otherMutation, mutation)) {
                    // The displaced job is cancelled only after this mutation is installed.
                    otherMutation?.job?.cancel()
                    break
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
        // The mutex keeps this block from running until the cancelled block has released the lock.
        mutator.statelessMutex.withLock {
            try {
                block()
            } finally {
                // Clear the current mutation unless another one has already replaced it
                while (!mutator.currentMutation.compareAndSet(mutation, null) &&
                    mutator.currentMutation.get() === mutation
                ) {
                }
            }
        }
    }
}
