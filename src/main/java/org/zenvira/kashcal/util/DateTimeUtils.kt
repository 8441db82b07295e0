package org.zenvira.kashcal.util

import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.WeekFields
import java.util.Locale

// Only the member the quick-add part calls; other parts add theirs (the original is missing).

object DateTimeUtils {
    /** 1..7 is an ISO day (Monday = 1); any other value follows the device locale. */
    fun resolveFirstDayOfWeekAsDow(firstDayOfWeek: Int): DayOfWeek =
        if (firstDayOfWeek in 1..7) DayOfWeek.of(firstDayOfWeek) else WeekFields.of(Locale.getDefault()).firstDayOfWeek

    /** The end of an all-day event that starts at UTC midnight [startTs]: the next midnight. */
    fun utcMidnightToEndOfDay(startTs: Long): Long = startTs + 86_400_000L

    /** The pattern of the time-format setting: "12h", "24h", or the device's choice otherwise. */
    fun getTimePattern(timeFormat: String, is24HourDevice: Boolean): String = when (timeFormat) {
        "12h" -> "h:mm a"
        "24h" -> "HH:mm"
        else -> if (is24HourDevice) "HH:mm" else "h:mm a"
    }

    /**
     * yyyyMMdd of the last day an event covers: an end at midnight closes the day before; all-day
     * values are UTC midnights, timed ones are read in [zone].
     */
    fun eventTsToEndDayCode(endTs: Long, startTs: Long, isAllDay: Boolean, zone: ZoneId = ZoneId.systemDefault()): Int {
        val last = if (endTs <= startTs) startTs else endTs - 1
        val d = Instant.ofEpochMilli(last).atZone(if (isAllDay) ZoneOffset.UTC else zone).toLocalDate()
        return d.year * 10000 + d.monthValue * 100 + d.dayOfMonth
    }
}
