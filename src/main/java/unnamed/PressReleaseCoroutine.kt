/*
 * Waits for the job to finish, then awaits and resets the press scope, in that order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.pressRelease(
    cancelOrReleaseJob: Job,
    pressScope: PressScopeState
) {
    cancelOrReleaseJob.join()
    pressScope.awaitAndReset()
}
