package unnamed

import java.util.concurrent.CancellationException

class UpstreamAction(
    val upstream: Emitter
) : KeyedSuspendAction {
    /**
     * Always ends with CancellationException, even when the emit completes normally.
     */
    override suspend fun runSuspend(block: suspend (Any?) -> Unit) {
        upstream.emit(block)
        // Once the emit returns, the action ends by cancelling
        throw CancellationException()
    }

}
