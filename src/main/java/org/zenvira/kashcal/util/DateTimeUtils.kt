package org.zenvira.kashcal.util

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

// Only the member the quick-add part calls; other parts add theirs (the original is missing).

object DateTimeUtils {
    /** 1..7 is an ISO day (Monday = 1); any other value follows the device locale. */
    fun resolveFirstDayOfWeekAsDow(firstDayOfWeek: Int): DayOfWeek =
        if (firstDayOfWeek in 1..7) DayOfWeek.of(firstDayOfWeek) else WeekFields.of(Locale.getDefault()).firstDayOfWeek

    /**
     * The clock pattern for the app's time-format setting ("12h", "24h", or "system", which
     * follows [systemIs24Hour]).
     */
    fun getTimePattern(timeFormat: String, systemIs24Hour: Boolean): String = when (timeFormat) {
        "12h" -> "h:mm a"
        "24h" -> "HH:mm"
        else -> if (systemIs24Hour) "HH:mm" else "h:mm a"
    }
}
