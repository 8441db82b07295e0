package org.zenvira.kashcal.ui.components

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.util.TimezoneUtils

/*
 * An event's times, reminders and fields as the form holds them. The form's days are days in the
 * device's zone, held as their noon; its hours are wall-clock times in the event's zone (see
 * EventFormTimes). All-day events are stored as UTC midnights, the end being the midnight after the
 * last day, which the form shows.
 */

/** [date] as the form holds a day. */
internal fun dayMillis(date: LocalDate): Long = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The form's days and times of an event; an all-day event has no hours (the form keeps its own). */
data class FormDateFields(
    val dateMillis: Long,
    val endDateMillis: Long,
    val startHour: Int? = null,
    val startMinute: Int? = null,
    val endHour: Int? = null,
    val endMinute: Int? = null,
)

/** The form's days and times of an event from [startTs] to [endTs] (stored values) in zone [timezone]. */
fun formDateFields(startTs: Long, endTs: Long, isAllDay: Boolean, timezone: String?): FormDateFields {
    if (isAllDay) {
        val first = Instant.ofEpochMilli(startTs).atZone(ZoneOffset.UTC).toLocalDate()
        val last = maxOf(first, Instant.ofEpochMilli(endTs).atZone(ZoneOffset.UTC).toLocalDate().minusDays(1))
        return FormDateFields(dayMillis(first), dayMillis(last))
    }
    val zone = TimezoneUtils.resolveZone(timezone)
    val start = Instant.ofEpochMilli(startTs).atZone(zone)
    val end = Instant.ofEpochMilli(endTs).atZone(zone)
    return FormDateFields(dayMillis(start.toLocalDate()), dayMillis(end.toLocalDate()), start.hour, start.minute, end.hour, end.minute)
}

/** This event's days and times, at its occurrence [occurrenceTs] when one was opened (keeping its length). */
fun Event.toFormDateFields(occurrenceTs: Long?): FormDateFields {
    val start = occurrenceTs ?: startTs
    return formDateFields(start, start + (endTs - startTs), isAllDay, timezone)
}

/** The form on [fields]' days and times. */
fun EventFormState.withDateFields(fields: FormDateFields): EventFormState = copy(
    dateMillis = fields.dateMillis, endDateMillis = fields.endDateMillis,
    startHour = fields.startHour ?: startHour, startMinute = fields.startMinute ?: startMinute,
    endHour = fields.endHour ?: endHour, endMinute = fields.endMinute ?: endMinute,
)

/**
 * The stored reminder triggers ("-PT15M", "-P1D") as minutes before the start, with the event's
 * alarm count; a trigger that does not read as a duration is left out.
 */
fun parseRemindersFromEvent(reminders: List<String>?, alarmCount: Int): Pair<List<Int>, Int> =
    reminders.orEmpty().mapNotNull { runCatching { -java.time.Duration.parse(it).toMinutes().toInt() }.getOrNull() } to alarmCount

/** A new event's form filled from [source] (a duplicate): its times, texts, rule, reminders, colour and tags. */
fun EventFormState.withDuplicateOf(source: Event): EventFormState = withDateFields(source.toFormDateFields(null)).copy(
    title = source.title,
    isAllDay = source.isAllDay,
    location = source.location ?: "",
    description = source.description ?: "",
    rrule = source.rrule,
    timezone = source.timezone?.takeIf { TimezoneUtils.resolveZoneOrNull(it) != null },
    transp = source.transp,
    eventColor = source.color,
    categories = source.categories ?: emptyList(),
    reminders = parseRemindersFromEvent(source.reminders, source.alarmCount).first,
)
