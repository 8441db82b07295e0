package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

internal suspend fun PointerAwaitScope.runBlockWithFinalization(
    currentContext: CoroutineContext,
    block: suspend PointerAwaitScope.() -> Unit,
) {
    // Re-runs block until the context is cancelled, waiting for the final phase after each run.
    while (currentContext.isActive) {
        try {
            block()
            // Each run ends by waiting for the final phase
            awaitPhase(LaunchPhase.Final)
        } catch (e: CancellationException) {
            // A cancellation while still active is absorbed and the loop continues.
            if (currentContext.isActive) {
                awaitPhase(LaunchPhase.Final)
            } else {
                // We are now inactive with a cancellation, continue to throw
                throw e
            }
        }
    }
}
