package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.completerBlock(
    block: suspend CoroutineScope.() -> Any?,
    completer: CompletionCounter,
) {
    // Cancellation is caught before Throwable, so it never reaches setException.
    try {
        val result = this.block() // Execute the suspendable block
        completer.set(result) // Complete with the result
    } catch (e: CancellationException) {
        // Mark the completer as cancelled
        completer.isCancelled = true
        val wrapper = completer.future
        if (wrapper != null) {
            // Cancel the underlying future
            if (wrapper.delegate.cancel(true)) {
                // Release the completer's references once the future is cancelled
                completer.tag = null
                // References are cleared only if cancel(true) reported success.
                completer.future = null
                completer.cancellationFuture = null
            }
        }
    } catch (t: Throwable) {
        // Any other failure completes the completer exceptionally.
        completer.setException(t)
    }
}
