package org.zenvira.kashcal.domain.mapper

import android.provider.CalendarContract
import java.time.Duration
import org.zenvira.kashcal.data.db.entity.Event
import unnamed.DeviceEvent

/*
 * A device-calendar row as the event that IcsExporter writes. The row carries no iCalendar UID,
 * so a series and its exceptions share one made from the series' row id.
 */

/** This row as an export event, with an alarm [reminderMinutes] before the start for each entry. */
fun DeviceEvent.toExportEvent(reminderMinutes: List<Int>): Event = Event(
    id = eventId,
    uid = "device-${originalId ?: eventId}",
    calendarId = calendarId,
    title = title.orEmpty(),
    location = location?.takeIf { it.isNotBlank() },
    description = description?.takeIf { it.isNotBlank() },
    startTs = startTs,
    endTs = endTs ?: (startTs + durationMillis(duration)),
    timezone = timezone,
    isAllDay = isAllDay,
    status = when (status) {
        CalendarContract.Events.STATUS_TENTATIVE -> "TENTATIVE"
        CalendarContract.Events.STATUS_CANCELED -> "CANCELLED"
        else -> "CONFIRMED"
    },
    transp = if (availability == CalendarContract.Events.AVAILABILITY_FREE) "TRANSPARENT" else "OPAQUE",
    classification = when (accessLevel) {
        CalendarContract.Events.ACCESS_PRIVATE -> "PRIVATE"
        CalendarContract.Events.ACCESS_CONFIDENTIAL -> "CONFIDENTIAL"
        else -> "PUBLIC"
    },
    rrule = rrule,
    rdate = rdate,
    exdate = exdate,
    originalEventId = originalId,
    originalInstanceTime = originalInstanceTime,
    reminders = reminderMinutes.map { "-PT${it}M" },
    color = eventColor ?: calendarColor,
    categories = categories.map { it.toString() }.takeIf { it.isNotEmpty() },
)

/** The provider's DURATION ("PT1H", or the RFC 2445 forms "P3600S" and "P1D"); 0 when absent or unreadable. */
internal fun durationMillis(duration: String?): Long {
    if (duration.isNullOrBlank()) return 0L
    runCatching { return Duration.parse(duration).toMillis() }
    val match = Regex("^([+-]?)P(\\d+)([WDS])$").find(duration.trim()) ?: return 0L
    val amount = match.groupValues[2].toLong()
    val millis = when (match.groupValues[3]) {
        "W" -> Duration.ofDays(amount * 7)
        "D" -> Duration.ofDays(amount)
        else -> Duration.ofSeconds(amount)
    }.toMillis()
    return if (match.groupValues[1] == "-") -millis else millis
}
