/*
 * Turns scroll input into deltas on an unbounded channel and applies them in merged batches. offer
 * negates each historical and current delta, drops deltas with a zero axis component, and queues
 * the rest. dispatch takes one delta, drains and merges what is pending, feeds both into the
 * velocity tracker, scrolls once, then calls onFling with the tracked velocity.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Queues scroll deltas from input events, applies them merged with whatever is already
 * pending and reports the tracked velocity afterwards.
 */
class WheelScrollEventHandler(
    scrollingLogic: ScrollingLogic,
    handlerContext: HandlerContext,
    callbacks: HandlerCallbacks
) : ScrollEventHandler(scrollingLogic, handlerContext, callbacks) {

    var job: ScrollJob? = null
    val channel = Channel<ScrollDelta>(Channel.UNLIMITED)

    suspend fun dispatch(logic: ScrollingLogic, delta: ScrollDelta) {
        val tracker = velocityTracker
        var merged = delta
        val uptimeMillis = delta.uptimeMillis
        // The offset packs two float bit patterns: the high 32 bits hold x and the low 32 bits
        // hold y.
        val offset = delta.offset
        (tracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), uptimeMillis)
        (tracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset and 0xFFFFFFFFL).toInt()), uptimeMillis)
        // Deltas queued since this one arrived are folded into the same scroll pass.
        val pending = mergePending(channel)
        if (pending != null) {
            val pendingUptime = pending.uptimeMillis
            val pendingOffset = pending.offset
            (tracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingUptime)
            (tracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingOffset and 0xFFFFFFFFL).toInt()), pendingUptime)
            merged = merged.merge(pending)
        }
        runScroll { applyDelta(logic, merged) }
        val velocity = Velocity(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )
        onFling(velocity)
    }

    fun offer(event: ScrollInputEvent): Boolean {
        val change = event.changes.firstOrNull() as ScrollInputChange?
        var consumed: Boolean
        if (change != null) {
            val history = change.historical
            val size = history.size
            consumed = false
            val logic = scrollingLogic
            for (index in 0 until size) {
                val historical = history[index] as HistoricalScroll
                // Negates both packed float components of the delta
                val negated = historical.scrollDelta xor -0x7FFFFFFF80000000L
                if (logic.axisComponent(logic.orientDelta(negated)) != 0f) {
                    // The send runs first and is then ORed with the previous value, so consumed
                    // stays true once any send has succeeded.
                    consumed = channel.trySend(ScrollDelta(negated, historical.uptimeMillis, false)).isSuccess || consumed
                }
            }
            val negated = change.scrollDelta xor -0x7FFFFFFF80000000L
            // For type 12, the delta is queued even when its axis component is zero, so the
            // isFinal flag still reaches the channel.
            val isFinal = event.type == 12
            if (logic.axisComponent(logic.orientDelta(negated)) != 0f || isFinal) {
                consumed = channel.trySend(ScrollDelta(negated, change.uptimeMillis, isFinal)).isSuccess || consumed
            }
        } else {
            consumed = false
        }
        // The event counts as handled if any delta was queued or a scroll is already in progress.
        return consumed || inProgress
    }

    companion object {
        /** Drains the deltas already queued in [channel] and merges them into one. */
        @JvmStatic
        fun mergePending(channel: Channel<ScrollDelta>): ScrollDelta? {
            var merged: ScrollDelta? = null
            // tryReceive ends the iterator at the first empty or closed result, so only deltas
            // already queued are taken and nothing suspends.
            val pending = iterator {
                while (true) {
                    val next = channel.tryReceive().getOrNull() ?: break
                    yield(next)
                }
            }
            while (pending.hasNext()) {
                var next = pending.next()
                // The fold runs left to right: for queued a, b, c the result is
                // a.merge(b).merge(c). An empty channel returns null.
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
