/*
 * Turns iCalendar text into an IcsImportFile. The text loses a leading byte order mark, is
 * unfolded and is cut into VCALENDAR blocks, and ical4j's CalendarBuilder parses each block. For
 * every VEVENT, toComponent uses moment and millisAfter to reduce DTSTART, DTEND and DURATION to
 * epoch millis, then copies the remaining properties, the attendees and the RANGE flag. Within
 * each block, components are grouped by UID in first-seen order. The METHOD of the first block
 * sets the method for the whole file.
 */
package unnamed

import java.io.IOException
import java.io.StringReader
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import java.time.temporal.TemporalAmount
import java.util.Locale
import java.util.UUID
import net.fortuna.ical4j.data.CalendarBuilder
import net.fortuna.ical4j.data.ParserException
import net.fortuna.ical4j.model.Component
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VAlarm
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.property.DateProperty
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.data.ics.ImportGroup
import org.zenvira.kashcal.data.ics.ImportMethod
import org.zenvira.kashcal.data.ics.ImportedAttendee
import org.zenvira.kashcal.data.ics.ImportedComponent
import org.zenvira.kashcal.util.AddressNormalizer

/*
 * Parses the text of an `.ics` file for the import preview. ical4j reads each VCALENDAR part;
 * every VEVENT becomes an [Event] (calendar 0 until a target is chosen), grouped per part by
 * UID.
 */

private val CALENDAR_PART = Regex("BEGIN:VCALENDAR.*?END:VCALENDAR", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

/**
 * The parsed file, or null when the text holds no VCALENDAR or a part cannot be read.
 * [defaultTimezone] is the zone given to floating times (the device zone when null).
 */
fun IcsParseBlock(content: String, defaultTimezone: String?): IcsImportFile? {
    // Lines are unfolded here: ical4j unfolds only CRLF and a space, and a server's reply read from XML has LF ends.
    val parts = CALENDAR_PART.findAll(content.removePrefix("\uFEFF").replace(Regex("\r?\n[ \t]"), "")).map { it.value }.toList()
    // Empty text, or VEVENTs without an enclosing VCALENDAR, return null here before ical4j is
    // called.
    if (parts.isEmpty()) return null
    // Every block is parsed before any is converted, so one unreadable block discards the whole
    // file instead of just that block.
    val calendars = try {
        parts.map { CalendarBuilder().build(StringReader(it)) }
    } catch (e: ParserException) {
        return null
    } catch (e: IOException) {
        return null
    }
    // A zone name that ZoneId.of rejects falls back to the device zone, the same as null. moment
    // still stores defaultTimezone itself as the zone name of floating times.
    val floatingZone = defaultTimezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
    // Only the first block's METHOD is read; when it is absent, null goes to
    // ImportMethod.fromValue.
    val method = ImportMethod.fromValue(calendars.first().getProperty<Property>(Property.METHOD).map { it.value }.orElse(null))
    // The UID map is created per block, so the same UID in two blocks produces two separate
    // groups, which are concatenated in block order.
    val groups = calendars.flatMap { calendar ->
        val byUid = LinkedHashMap<String, MutableList<ImportedComponent>>()
        for (vevent in calendar.getComponents<VEvent>(Component.VEVENT)) {
            // A VEVENT without a UID still imports, under a UID of its own.
            val uid = text(vevent, Property.UID)?.trim()?.ifEmpty { null } ?: UUID.randomUUID().toString()
            // A VEVENT whose DTSTART is missing or has no usable date is dropped and creates no
            // group.
            val component = toComponent(vevent, uid, defaultTimezone, floatingZone) ?: continue
            byUid.getOrPut(uid) { ArrayList() } += component
        }
        // The components that are not instances go in the second argument and the instances in the
        // third, each list keeping file order.
        byUid.map { (uid, components) ->
            ImportGroup(uid, components.filterNot { it.isInstance }, components.filter { it.isInstance })
        }
    }
    return IcsImportFile(method, groups)
}

private fun text(component: Component, name: String): String? =
    component.getProperty<Property>(name).map { it.value }.orElse(null)

private fun param(property: Property?, name: String): String? =
    property?.getParameter<Parameter>(name)?.map { it.value }?.orElse(null)

/** One instant of a DATE or DATE-TIME property, with the zone name it is stored under. */
private class Moment(val temporal: Temporal, val millis: Long, val zone: String?, val allDay: Boolean)

private fun moment(property: Property?, defaultTimezone: String?, floatingZone: ZoneId): Moment? {
    val date = (property as? DateProperty<*>)?.date ?: return null
    // A DATE gives UTC midnight with no zone and marks the event all-day. A floating time is read
    // in floatingZone: at UTC+2, 09:00 becomes 07:00 UTC. A zoned time keeps its TZID parameter as
    // its zone name, or else the zone's id. Offset times and instants are stored under "UTC".
    return when (date) {
        // All-day dates are kept at UTC midnight, the form the occurrence generator reads.
        is LocalDate -> Moment(date, date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), null, true)
        is LocalDateTime -> Moment(date, date.atZone(floatingZone).toInstant().toEpochMilli(), defaultTimezone, false)
        is ZonedDateTime -> Moment(date, date.toInstant().toEpochMilli(), param(property, Parameter.TZID) ?: date.zone.id, false)
        is OffsetDateTime -> Moment(date, date.toInstant().toEpochMilli(), "UTC", false)
        is Instant -> Moment(date, date.toEpochMilli(), "UTC", false)
        else -> null
    }
}

/**
 * The amount is added to the original temporal rather than to millis, so a P1D on a floating time
 * keeps its wall-clock hour across a DST change. An all-day start with P2D ends two UTC midnights
 * later, 172,800,000 ms after the start.
 */
private fun millisAfter(start: Moment, amount: TemporalAmount, floatingZone: ZoneId): Long =
    when (val t = start.temporal.plus(amount)) {
        is LocalDate -> t.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        is LocalDateTime -> t.atZone(floatingZone).toInstant().toEpochMilli()
        is ZonedDateTime -> t.toInstant().toEpochMilli()
        is OffsetDateTime -> t.toInstant().toEpochMilli()
        is Instant -> t.toEpochMilli()
        else -> start.millis
    }

private fun toComponent(vevent: VEvent, uid: String, defaultTimezone: String?, floatingZone: ZoneId): ImportedComponent? {
    val dtStart = vevent.getProperty<Property>(Property.DTSTART).orElse(null)
    val start = moment(dtStart, defaultTimezone, floatingZone) ?: return null
    val end = moment(vevent.getProperty<Property>(Property.DTEND).orElse(null), defaultTimezone, floatingZone)
    val duration = vevent.getProperty<net.fortuna.ical4j.model.property.Duration>(Property.DURATION).orElse(null)
    // DTEND wins over DURATION. With neither, an all-day start adds 86,400,000 ms to reach the
    // next UTC midnight.
    val endTs = when {
        end != null -> end.millis
        duration != null -> millisAfter(start, duration.duration, floatingZone)
        // Without DTEND or DURATION an all-day event lasts its day and a timed one is an instant.
        start.allDay -> start.millis + 86_400_000L
        else -> start.millis
    }
    val recurrenceId = vevent.getProperty<Property>(Property.RECURRENCE_ID).orElse(null)
    val organizer = vevent.getProperty<Property>(Property.ORGANIZER).orElse(null)
    val alarms = vevent.getComponents<VAlarm>(Component.VALARM)
    // Status, transparency and class are upper-cased with Locale.ROOT so that device locale rules
    // cannot change their letters. DTSTAMP is read twice: dtstamp falls back to the current time,
    // while itipDtstamp stays null. alarmCount counts every VALARM, but reminders only keeps those
    // that have a TRIGGER.
    val event = Event(
        uid = uid,
        calendarId = 0,
        title = text(vevent, Property.SUMMARY) ?: "",
        location = text(vevent, Property.LOCATION),
        description = text(vevent, Property.DESCRIPTION),
        startTs = start.millis,
        endTs = endTs,
        timezone = start.zone,
        endTimezone = end?.zone,
        isAllDay = start.allDay,
        status = text(vevent, Property.STATUS)?.trim()?.uppercase(Locale.ROOT) ?: "CONFIRMED",
        transp = text(vevent, Property.TRANSP)?.trim()?.uppercase(Locale.ROOT) ?: "OPAQUE",
        classification = text(vevent, Property.CLASS)?.trim()?.uppercase(Locale.ROOT) ?: "PUBLIC",
        organizerEmail = organizer?.value?.let(AddressNormalizer::stripMailto),
        organizerName = param(organizer, Parameter.CN),
        organizerSentBy = param(organizer, Parameter.SENT_BY)?.let(AddressNormalizer::stripMailto),
        organizerScheduleStatus = param(organizer, Parameter.SCHEDULE_STATUS),
        rrule = text(vevent, Property.RRULE),
        rdate = joined(vevent, Property.RDATE),
        exdate = joined(vevent, Property.EXDATE),
        duration = duration?.value,
        originalInstanceTime = moment(recurrenceId, defaultTimezone, floatingZone)?.millis,
        reminders = alarms.mapNotNull { text(it, Property.TRIGGER) }.ifEmpty { null },
        alarmCount = alarms.size,
        dtstamp = moment(vevent.getProperty<Property>(Property.DTSTAMP).orElse(null), defaultTimezone, floatingZone)?.millis
            ?: System.currentTimeMillis(),
        sequence = text(vevent, Property.SEQUENCE)?.trim()?.toIntOrNull() ?: 0,
        itipDtstamp = moment(vevent.getProperty<Property>(Property.DTSTAMP).orElse(null), defaultTimezone, floatingZone)?.millis,
        priority = text(vevent, Property.PRIORITY)?.trim()?.toIntOrNull() ?: 0,
        url = text(vevent, Property.URL),
        categories = vevent.getProperties<Property>(Property.CATEGORIES)
            .flatMap { it.value.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { null },
    )
    // The attendee address is kept raw; only the organizer's address goes through stripMailto.
    // rsvp is null without an RSVP parameter, and true only for "TRUE" in any case.
    val attendees = vevent.getProperties<Property>(Property.ATTENDEE).map { a ->
        ImportedAttendee(
            address = a.value,
            displayName = param(a, Parameter.CN),
            role = param(a, Parameter.ROLE),
            partstat = param(a, Parameter.PARTSTAT),
            cutype = param(a, Parameter.CUTYPE),
            rsvp = param(a, Parameter.RSVP)?.equals("TRUE", ignoreCase = true),
            delegatedFrom = listParam(a, Parameter.DELEGATED_FROM),
            delegatedTo = listParam(a, Parameter.DELEGATED_TO),
            member = listParam(a, Parameter.MEMBER),
            sentBy = param(a, Parameter.SENT_BY),
        )
    }
    // Kotlin's nullable equals yields false when there is no RECURRENCE-ID or no RANGE.
    val thisAndFuture = param(recurrenceId, Parameter.RANGE).equals("THISANDFUTURE", ignoreCase = true)
    return ImportedComponent(event, attendees, thisAndFuture)
}

/** The values of every [name] property, comma-joined (null when there are none). */
private fun joined(vevent: VEvent, name: String): String? =
    vevent.getProperties<Property>(name).map { it.value }.filter { it.isNotBlank() }
        .joinToString(",").ifEmpty { null }

/**
 * Gathers every parameter of that name, splits each value on commas, then trims, unquotes and
 * drops blank entries, so "x", "y" gives [x, y]. With no such parameter the list is empty.
 */
private fun listParam(property: Property, name: String): List<String> =
    property.getParameters(name).flatMap { it.value.split(',') }
        .map { it.trim().removeSurrounding("\"") }.filter { it.isNotEmpty() }
