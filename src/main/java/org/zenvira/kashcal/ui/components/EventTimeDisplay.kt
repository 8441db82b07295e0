package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * The time text of a timed event that spans days, on the day starting at [dayStartMillis]: its
 * start time on the first day, its end time on the last ("10:00 –", "– 12:00"), and "All day" on
 * the days between.
 */
fun formatDisplayEventTimeDisplay(
    event: DisplayEvent,
    dayStartMillis: Long,
    resources: Resources,
    zone: ZoneId,
    timeFormat: String,
): String {
    val day = Instant.ofEpochMilli(dayStartMillis).atZone(zone).toLocalDate()
    val dayCode = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth
    val time = DateTimeFormatter.ofPattern(timeFormat)
    val range = resources.getString(R.string.planner_time_range)
    return when (dayCode) {
        event.startDay -> String.format(range, time.format(Instant.ofEpochMilli(event.startTs).atZone(zone)), "").trimEnd()
        event.endDay -> String.format(range, "", time.format(Instant.ofEpochMilli(event.endTs).atZone(zone))).trimStart()
        else -> resources.getString(R.string.label_all_day)
    }
}
