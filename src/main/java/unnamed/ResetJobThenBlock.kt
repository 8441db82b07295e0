package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs block only after resetJob completes, whether normally or by cancellation.
 */
internal suspend fun CoroutineScope.resetJobThenBlock(resetJob: Job, block: suspend CoroutineScope.() -> Unit) {
    resetJob.join()
    block()
}
