package org.zenvira.kashcal.util

/**
 * Compute an ICS DURATION string (RFC 5545) from start and end timestamps.
 *
 * Examples:
 * - 3600000ms (1 hour) → "PT1H"
 * - 5400000ms (1.5 hours) → "PT1H30M"
 * - 86400000ms (24 hours) → "PT24H"
 * - 86400000ms (same calendar dates) → "P1D" (all-day)
 *
 * @param startTs Start timestamp (epoch milliseconds)
 * @param endTs End timestamp (epoch milliseconds)
 * @param isAllDay Whether this is an all-day event (uses day-based format)
 * @return ICS duration string
 */
internal fun computeDurationString(startTs: Long, endTs: Long, isAllDay: Boolean): String {
    val durationMs = endTs - startTs

    if (isAllDay) {
        // Whole days, truncated: 36h gives P1D; zero, negative or sub-day spans clamp to P1D.
        val days = (durationMs / (24L * 60 * 60 * 1000)).toInt()
        return "P${if (days < 1) 1 else days}D"
    }

    // Seconds are dropped: 90s gives PT1M, under a minute gives PT0M.
    val totalMinutes = (durationMs / (60 * 1000)).toInt()
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60

    return buildString {
        append("PT")
        if (hours > 0) {
            append("${hours}H")
            // Whole hours omit the minute part: 2h gives PT2H.
            if (minutes > 0) {
                append("${minutes}M")
            }
        } else {
            // Sub-hour durations: output minutes directly
            append("${minutes}M")
        }
    }
}
