package org.zenvira.kashcal.domain.model

/**
 * Overlap check against a window: all-day events by day code, timed events by timestamp
 * (zero-length events must start inside the window).
 */
fun DisplayEvent.overlapsWindow(
    startMs: Long,
    endMs: Long,
    firstDayCode: Int,
    lastDayCode: Int
): Boolean {
    return if (isAllDay) {
        startDay <= lastDayCode && endDay >= firstDayCode
    } else if (endTs == startTs) {
        // The window is half-open, so an instant event at exactly endMs is excluded.
        startTs in startMs until endMs
    } else {
        // Strict comparisons: an event ending exactly at startMs does not overlap.
        endTs > startMs && startTs < endMs
    }
}
