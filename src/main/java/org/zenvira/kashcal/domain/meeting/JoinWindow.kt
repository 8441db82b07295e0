package org.zenvira.kashcal.domain.meeting

import kotlin.time.Duration.Companion.minutes

/**
 * Decides when a Join button is live (pure function).
 *
 * Lead: 10 minutes before start. Lag: until end.
 *
 * Join is also withheld when:
 *  - [isAllDay]: the event is all-day.
 *  - [isDeclinedByMe]: the viewer declined.
 *  - [isCancelled]: the occurrence is cancelled.
 */
object JoinWindow {
    /** How long before start the window opens. */
    val LEAD = 10.minutes

    fun isOpen(
        startTs: Long,
        endTs: Long,
        nowMs: Long,
        isAllDay: Boolean,
        isDeclinedByMe: Boolean,
        isCancelled: Boolean,
    ): Boolean {
        // Any exclusion flag closes the window, whatever the time.
        if (isAllDay || isDeclinedByMe || isCancelled) return false
        // Both bounds are inclusive. For a 10:00–11:00 meeting, the window is open from
        // 9:50:00.000 through 11:00:00.000.
        return nowMs >= startTs - LEAD.inWholeMilliseconds && nowMs <= endTs
    }
}
