package org.zenvira.kashcal.util

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

// Only the member the quick-add part calls; other parts add theirs (the original is missing).

object DateTimeUtils {
    /** 1..7 is an ISO day (Monday = 1); any other value follows the device locale. */
    fun resolveFirstDayOfWeekAsDow(firstDayOfWeek: Int): DayOfWeek =
        if (firstDayOfWeek in 1..7) DayOfWeek.of(firstDayOfWeek) else WeekFields.of(Locale.getDefault()).firstDayOfWeek

    /** The end of an all-day event that starts at UTC midnight [startTs]: the next midnight. */
    fun utcMidnightToEndOfDay(startTs: Long): Long = startTs + 86_400_000L
}
