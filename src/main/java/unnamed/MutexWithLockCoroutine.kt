/*
 * Runs the block while holding the lock, and releases the lock even when the block throws or is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun mutexWithLockCoroutine(
    mutex: CancelableJob,
    block: suspend CoroutineScope.() -> Unit,
) {
    mutex.lock()
    try {
        // coroutineScope waits for any coroutines the block launches before the lock is released.
        coroutineScope { block() }
    } finally {
        mutex.unlock(null)
    }
}
