package unnamed

import androidx.work.impl.model.WorkSpec

/**
 * Collects the spec's flow from the tracker and hands every value to the listener.
 */
private suspend fun WorkSpecListenCollector(
    listen: WorkConstraintsTracker,
    spec: WorkSpec,
    listener: WorkSpecListener
) {
    // This suspends until the tracker's flow completes or the calling coroutine is cancelled.
    listen.observe(spec).collect(FlowLambda(listener, spec))
}
