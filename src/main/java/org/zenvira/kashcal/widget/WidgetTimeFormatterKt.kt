@file:JvmName("WidgetTimeFormatterKt")

package org.zenvira.kashcal.widget

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Shared time formatter for all widget variants (Day, Schedule, Month mini).
 *
 * Returns:
 * - [allDayText] for all-day events
 * - "▸" for multi-day continuation (no specific time on this day)
 * - the lowercased start time, formatted with [timePattern], for events starting on this day
 *
 * @param event The widget event to format
 * @param dayCode The day being displayed, in the same format as startDay
 * @param timePattern java.time pattern used to format the start time
 * @param allDayText Text returned for all-day events
 */
internal fun formatWidgetEventTime(
    event: WidgetDataRepository.WidgetEvent,
    dayCode: Int,
    timePattern: String,
    allDayText: String
): String {
    return when {
        // The all-day check comes first, so an all-day event spanning several days never shows the
        // ▸ marker.
        event.isAllDay -> allDayText
        // Multi-day event continuing on this day — show "▸" prefix
        event.startDay != dayCode -> "▸"
        // Single start time — format and lowercase using java.time
        else -> {
            // The pattern is applied with the default locale, e.g. "h:mm a" gives "9:30 am" after
            // lowercasing in an English locale.
            val formatter = DateTimeFormatter.ofPattern(timePattern, Locale.getDefault())
            // startTs is in epoch milliseconds and is shown in the device's current zone.
            Instant.ofEpochMilli(event.startTs)
                .atZone(ZoneId.systemDefault())
                .format(formatter)
                .lowercase(Locale.getDefault())
        }
    }
}

/**
 * Locale-aware time formatter for all widget variants (Day, Schedule, Month mini).
 *
 * Returns:
 * - [allDayText] for all-day events
 * - "▸" and the end time (with date if it ends on another day) for events that started on an earlier day
 * - the start–end range (with dates if it ends on another day) for events starting on this day
 */
internal fun formatWidgetEventTimeRange(
    context: Context,
    event: WidgetDataRepository.WidgetEvent,
    dayCode: Int,
    timePattern: String,
    allDayText: String
): String {
    if (event.isAllDay) return allDayText
    // 12h when the pattern has an AM/PM marker, 24h otherwise
    val baseFlags = DateUtils.FORMAT_SHOW_TIME or
            // For example, "h:mm a" selects 12h, while "HH:mm" selects 24h.
            if (timePattern.contains('a')) DateUtils.FORMAT_12HOUR else DateUtils.FORMAT_24HOUR
    return when {
        // Multi-day: show when the event ends
        event.startDay != dayCode -> {
            val flags = baseFlags or
                    // The date is added only when the end day differs from the displayed day, so
                    // on the event's last day only the end time shows.
                    if (DateTimeUtils.eventTsToEndDayCode(event.endTs, event.startTs, event.isAllDay) != dayCode) (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL) else 0
            val time = DateUtils.formatDateTime(context, event.endTs, flags)
            "▸ $time"
        }
        // Starts on this day: formatDateRange with locale-aware "–"
        else -> {
            val flags = baseFlags or
                    // An event ending on a later day than it starts shows dates on both ends of
                    // the range.
                    if (DateTimeUtils.eventTsToEndDayCode(event.endTs, event.startTs, event.isAllDay) != event.startDay) (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL) else 0
            DateUtils.formatDateRange(context, event.startTs, event.endTs, flags)
        }
    }
}
