package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun <T> BufferChannel<T>.BusyReceiveContinuation(scope: CoroutineScope): T {
    // Keep a busy coroutine running until the receive completes
    val job = scope.launch {
        while (true) { }
    }
    try {
        return receive()
    } finally {
        // The cancel runs in finally, whether receive returns or throws.
        job.cancel()
    }
}
