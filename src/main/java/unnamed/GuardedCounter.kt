package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds a [Mutex], a counter and a flow, and runs blocks while holding the mutex.
 */
class GuardedCounter(name: String) {
    val mutex = Mutex()
    val counter = InlineUnsafeLocalInt(9)
    val flow = SafeFlow(FlowBlockLambda())

    fun getCount(): Int? = (counter.value as AtomicInteger).get()

    suspend fun <T> withMutex(
        block: suspend () -> T
    ): T {
        // withLock releases the mutex even if block throws; the mutex is not reentrant, so block
        // must not call withMutex again.
        return mutex.withLock { block() }
    }

    /**
     * Runs [block] with whether the mutex could be taken without waiting;
     * the mutex is released afterwards only if it was taken.
     */
    suspend fun <T> tryWithMutex(
        block: suspend (acquired: Boolean) -> T
    ): T {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            // Unlocking a mutex that was not taken throws, so release is tied to acquired.
            if (acquired) mutex.unlock()
        }
    }
}
