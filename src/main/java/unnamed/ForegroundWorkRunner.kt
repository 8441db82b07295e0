package unnamed

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Logs the start of the work, starts [worker] and suspends until its future completes,
 * returning the future's result.
 */
private suspend inline fun runWorkInForeground(
    workerWrapper: WorkerWrapper,
    worker: WorkerDelegate,
    foregroundUpdater: ForegroundUpdater
): Any? {
    Logger.get()
        .debug(WorkerWrapperTags.TAG, "Starting work for ${workerWrapper.workSpec.workerClassName}")
    val future = worker.startWork()
    // An already finished future is read right away without suspending.
    if (future.isDone) {
        try {
            // Read the finished result, retrying on interrupts and restoring the interrupt flag afterwards.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt flag is restored so code further up still sees the interrupt.
                    Thread.currentThread().interrupt()
                }
            }
        } catch (e: ExecutionException) {
            // The ExecutionException wrapper is dropped and the worker's own failure is rethrown.
            throw e.cause!!
        }
    }
    // Otherwise this suspends; the listener resumes on completion and cancellation goes to the
    // handler.
    return suspendCancellableCoroutine { continuation ->
        future.addListener(FutureResultResumer(future, continuation, 0), DirectExecutor.INSTANCE)
        continuation.invokeOnCancellation(FutureCancellationHandler(worker, future, 0))
    }
}
