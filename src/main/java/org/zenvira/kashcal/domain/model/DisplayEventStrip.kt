/*
 * Selects events for the all-day strip: all-day ones, plus (if enabled) timed events that cross
 * days and last at least 20 hours.
 */
package org.zenvira.kashcal.domain.model

private const val MIN_MULTIDAY_STRIP_DURATION_MS = 20 * 60 * 60 * 1000L

private fun DisplayEvent.isLongMultiDay(): Boolean =
    endDay > startDay && endTs - startTs >= MIN_MULTIDAY_STRIP_DURATION_MS

fun DisplayEvent.isStripItem(showMultiDayTimedInAllDayStrip: Boolean): Boolean =
    isAllDay || (showMultiDayTimedInAllDayStrip && isLongMultiDay())
