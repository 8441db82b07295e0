package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeItem

/**
 * The time and detail texts of a recent change, as the change notification and the "what's new"
 * list show them. [timePattern] is the clock pattern of the time setting.
 */
class RecentChangeFormatter(
    private val resources: Resources,
    private val timePattern: String,
) {
    private val zone: ZoneId get() = ZoneId.systemDefault()
    private val time = DateTimeFormatter.ofPattern(timePattern, Locale.getDefault())
    private val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())

    /** When the changed instance takes place: "Today 10:00", else its date (and time unless all-day). */
    fun whenText(item: RecentChangeItem, now: Long): String = format(item.startTs, item.isAllDay, now)

    /** "Moved from …" for an instance whose start changed; null when there is nothing to add. */
    fun detail(item: RecentChangeItem): String? {
        val previous = item.previousStartTs ?: return null
        return resources.getString(R.string.recent_change_moved_from, format(previous, item.previousIsAllDay ?: item.isAllDay, null))
    }

    /** The header of the day that [dayTs] falls on: "Today" when it is [now]'s day, else its date. */
    fun dayHeader(dayTs: Long, now: Long): String {
        val day = Instant.ofEpochMilli(dayTs).atZone(zone).toLocalDate()
        return if (day == Instant.ofEpochMilli(now).atZone(zone).toLocalDate()) {
            resources.getString(R.string.label_today)
        } else {
            date.format(day)
        }
    }

    private fun format(ts: Long, allDay: Boolean, now: Long?): String {
        // All-day times are stored as UTC midnight.
        val at = Instant.ofEpochMilli(ts).atZone(if (allDay) ZoneOffset.UTC else zone)
        val today = now != null && at.toLocalDate() == Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        return when {
            today && allDay -> resources.getString(R.string.recent_change_today, "").trim()
            today -> resources.getString(R.string.recent_change_today, time.format(at))
            allDay -> date.format(at)
            else -> date.format(at) + " " + time.format(at)
        }
    }
}
