/*
 * Builds one iCalendar text from event series and writes it to a file in the cache's shared
 * folder, returning a FileProvider URI for it. exportEvent and exportDeviceEvent run on the IO
 * dispatcher, while exportCalendar runs on the caller's thread. buildCalendarText turns each
 * master and its exceptions into VEVENTs through toVEvent, which records the zones it uses in a
 * shared set. Those zones' VTIMEZONEs are then added ahead of the events. An error while building,
 * or any error other than cancellation while writing, comes back as a failed Result.
 */
package org.zenvira.kashcal.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.StringWriter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fortuna.ical4j.data.CalendarOutputter
import net.fortuna.ical4j.data.DefaultParameterFactorySupplier
import net.fortuna.ical4j.data.DefaultPropertyFactorySupplier
import net.fortuna.ical4j.model.Calendar
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.ParameterBuilder
import net.fortuna.ical4j.model.ParameterList
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.PropertyBuilder
import net.fortuna.ical4j.model.TemporalAmountAdapter
import net.fortuna.ical4j.model.TimeZoneRegistryFactory
import net.fortuna.ical4j.model.component.VAlarm
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.component.VTimeZone
import net.fortuna.ical4j.model.property.DtEnd
import net.fortuna.ical4j.model.property.DtStart
import net.fortuna.ical4j.model.property.ProdId
import net.fortuna.ical4j.model.property.RecurrenceId
import net.fortuna.ical4j.model.property.immutable.ImmutableAction
import net.fortuna.ical4j.model.property.immutable.ImmutableCalScale
import net.fortuna.ical4j.model.property.immutable.ImmutableVersion
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.generator.IcalDavRRuleEngine
import org.zenvira.kashcal.domain.model.EventExport

/**
 * Writes events as an iCalendar file under `cacheDir/shared` and returns its content URI for
 * the share sheet. The calendar text is made with ical4j.
 */
class IcsExporter @Inject constructor() {

    /** `<title>.ics` holding the event with its exceptions and attendees. */
    suspend fun exportEvent(context: Context, export: EventExport): Result<Uri> = withContext(Dispatchers.IO) {
        // Building is wrapped so that an ical4j error becomes a failed Result. The file name is
        // the title made safe for files, or "event" when nothing is left of it.
        runCatching { buildCalendarText(listOf(export)) }.fold(
            onSuccess = { writeShared(context, sanitizeExportBaseName(export.event.title, "event"), it) },
            onFailure = { Result.failure(it) },
        )
    }

    /** `<title>.ics` holding a device-calendar series (as [org.zenvira.kashcal.domain.mapper.toExportEvent] maps it) with its exceptions. */
    suspend fun exportDeviceEvent(context: Context, master: Event, exceptions: List<Event>): Result<Uri> =
        exportEvent(context, EventExport(master, exceptions, emptyMap()))

    /** `<name>.ics` holding every series of a calendar. Blocking: the caller picks the dispatcher. */
    fun exportCalendar(context: Context, events: List<EventExport>, name: String): Result<Uri> =
        runCatching { buildCalendarText(events) }.fold(
            onSuccess = { writeShared(context, sanitizeExportBaseName(name, "calendar"), it) },
            onFailure = { Result.failure(it) },
        )

    /** One VCALENDAR with a VEVENT per event and exception, and the VTIMEZONEs they name. */
    fun buildCalendarText(events: List<EventExport>): String {
        val calendar = Calendar()
        calendar.add<Calendar>(ProdId(PRODID))
        calendar.add<Calendar>(ImmutableVersion.VERSION_2_0)
        calendar.add<Calendar>(ImmutableCalScale.GREGORIAN)
        // The set is insertion-ordered and holds no duplicates, so each zone's VTIMEZONE is
        // written once, in the order the events first name it.
        val zones = LinkedHashSet<String>()
        // Each exception is converted with its master, so its RECURRENCE-ID can take the master's
        // form. Attendees are looked up by event id, and an id with no entry gets none.
        val vevents = events.flatMap { export ->
            val master = export.event
            (listOf(master) + export.exceptions).map { event ->
                toVEvent(event, master, export.attendeesByEventId[event.id].orEmpty(), zones)
            }
        }
        val registry = TimeZoneRegistryFactory.getInstance().createRegistry()
        for (zone in zones) {
            // A zone ical4j has no definition for is left out; readers then fall back on the TZID.
            val vtimezone: VTimeZone? = runCatching { registry.getTimeZone(zone)?.vTimeZone }.getOrNull()
            if (vtimezone != null) calendar.add<Calendar>(vtimezone)
        }
        // The VEVENTs are added only after the zone loop, so the VTIMEZONEs stand before the
        // events that use them.
        vevents.forEach { calendar.add<Calendar>(it) }
        val writer = StringWriter()
        // The false argument makes ical4j write the calendar without validating it first.
        CalendarOutputter(false).output(calendar, writer)
        return writer.toString()
    }

    private fun toVEvent(event: Event, master: Event, attendees: List<Attendee>, zones: MutableSet<String>): VEvent {
        // The event is made without ical4j's default properties, because UID and DTSTAMP are set
        // from the stored event below.
        val vevent = VEvent(false)
        // Recording the start zone here is how buildCalendarText learns which VTIMEZONEs to add. A
        // null zone records nothing.
        val zone = zoneOf(event)?.also { zones += it.id }
        vevent.add<VEvent>(prop(Property.UID, event.uid))
        // DTSTAMP is always written in the UTC form with a trailing Z, whatever the event's zone.
        vevent.add<VEvent>(prop(Property.DTSTAMP, UTC_STAMP.format(Instant.ofEpochMilli(event.dtstamp))))
        vevent.add<VEvent>(DtStart(temporal(event.startTs, event.isAllDay, zone)))
        // The end uses the event's own end zone when that names a valid non-UTC zone, and
        // otherwise the start zone.
        vevent.add<VEvent>(DtEnd(temporal(event.endTs, event.isAllDay, zoneOf(event, event.endTimezone) ?: zone)))
        event.originalInstanceTime?.let {
            // A RECURRENCE-ID names an instance of the master's rule, so it takes the master's
            // all-day flag and zone, falling back on this event's zone.
            vevent.add<VEvent>(RecurrenceId(temporal(it, master.isAllDay, zoneOf(master) ?: zone)))
        }
        vevent.add<VEvent>(prop(Property.SUMMARY, event.title))
        event.location?.let { vevent.add<VEvent>(prop(Property.LOCATION, it)) }
        event.description?.let { vevent.add<VEvent>(prop(Property.DESCRIPTION, it)) }
        event.rrule?.let { vevent.add<VEvent>(prop(Property.RRULE, it)) }
        // RDATE and EXDATE carry the parameter that matches the form dateList writes: VALUE=DATE
        // for all-day events, TZID for zoned ones, and none for UTC.
        dateList(event.rdate, event, zone)?.let { vevent.add<VEvent>(prop(Property.RDATE, it, dateParams(event, zone))) }
        dateList(event.exdate, event, zone)?.let { vevent.add<VEvent>(prop(Property.EXDATE, it, dateParams(event, zone))) }
        vevent.add<VEvent>(prop(Property.STATUS, event.status))
        vevent.add<VEvent>(prop(Property.TRANSP, event.transp))
        vevent.add<VEvent>(prop(Property.CLASS, event.classification))
        // SEQUENCE and PRIORITY are left out at 0 or below.
        if (event.sequence > 0) vevent.add<VEvent>(prop(Property.SEQUENCE, event.sequence.toString()))
        if (event.priority > 0) vevent.add<VEvent>(prop(Property.PRIORITY, event.priority.toString()))
        event.url?.let { vevent.add<VEvent>(prop(Property.URL, it)) }
        // An empty category list writes no CATEGORIES line.
        event.categories?.takeIf { it.isNotEmpty() }?.let { vevent.add<VEvent>(prop(Property.CATEGORIES, it.joinToString(","))) }
        // ORGANIZER is written only when there is an email. listOfNotNull drops CN and SENT-BY
        // when they are absent.
        event.organizerEmail?.let { email ->
            vevent.add<VEvent>(prop(Property.ORGANIZER, mailto(email), listOfNotNull(
                event.organizerName?.let { param(Parameter.CN, it) },
                event.organizerSentBy?.let { param(Parameter.SENT_BY, mailto(it)) },
            )))
        }
        // Attendees are written in sortOrder, so the file keeps the order they are listed in.
        for (a in attendees.sortedBy { it.sortOrder }) {
            vevent.add<VEvent>(prop(Property.ATTENDEE, mailto(a.address), listOfNotNull(
                a.displayName?.let { param(Parameter.CN, it) },
                a.role?.let { param(Parameter.ROLE, it) },
                a.partstat?.let { param(Parameter.PARTSTAT, it) },
                a.cutype?.let { param(Parameter.CUTYPE, it) },
                a.rsvp?.let { param(Parameter.RSVP, if (it) "TRUE" else "FALSE") },
                a.sentBy?.let { param(Parameter.SENT_BY, mailto(it)) },
            )))
        }
        for (trigger in event.reminders.orEmpty()) {
            // A trigger that does not parse as a duration is skipped rather than failing the
            // export. Each trigger that parses becomes a DISPLAY alarm described by the title.
            val amount = runCatching { TemporalAmountAdapter.parse(trigger).duration }.getOrNull() ?: continue
            val alarm = VAlarm(amount)
            alarm.add<VAlarm>(ImmutableAction.DISPLAY)
            alarm.add<VAlarm>(prop(Property.DESCRIPTION, event.title))
            vevent.add<VEvent>(alarm)
        }
        return vevent
    }

    /** The zone of a timed event's start, or null for all-day, UTC or unknown zones. */
    private fun zoneOf(event: Event, name: String? = event.timezone): ZoneId? {
        // All-day events and "UTC" get no zone, so their times are written as dates or UTC
        // instants. A name that ZoneId cannot read also gives null.
        if (event.isAllDay || name == null || name == "UTC") return null
        // A zone that normalizes to UTC, such as a fixed zero offset, counts as UTC.
        return runCatching { ZoneId.of(name) }.getOrNull()?.takeIf { it.normalized() != ZoneOffset.UTC }
    }

    private fun temporal(millis: Long, allDay: Boolean, zone: ZoneId?): Temporal {
        val instant = Instant.ofEpochMilli(millis)
        return when {
            // All-day values are stored as UTC midnights, so the UTC date is taken. With no zone,
            // the instant itself is written, which is UTC.
            allDay -> LocalDate.ofInstant(instant, ZoneOffset.UTC)
            zone != null -> instant.atZone(zone)
            else -> instant
        }
    }

    /** RDATE/EXDATE values in the event's form; stored epoch milliseconds are written out as dates. */
    private fun dateList(csv: String?, event: Event, zone: ZoneId?): String? {
        // A null or blank list gives null, so the caller leaves the property out.
        if (csv.isNullOrBlank()) return null
        // Each comma-separated value is trimmed and empties are dropped. If nothing remains, the
        // join is empty and the result is null.
        return csv.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",") { raw ->
            val millis = IcalDavRRuleEngine.storedMillis(raw) ?: return@joinToString raw.substringAfterLast(':')
            val instant = Instant.ofEpochMilli(millis)
            when {
                // All-day values become UTC dates, zoned values become local times to go with
                // TZID, and the rest become UTC stamps ending in Z.
                event.isAllDay -> DATE.format(instant.atZone(ZoneOffset.UTC))
                zone != null -> LOCAL_STAMP.format(instant.atZone(zone))
                else -> UTC_STAMP.format(instant)
            }
        }.ifEmpty { null }
    }

    private fun dateParams(event: Event, zone: ZoneId?): List<Parameter> = when {
        event.isAllDay -> listOf(param(Parameter.VALUE, "DATE"))
        zone != null -> listOf(param(Parameter.TZID, zone.id))
        else -> emptyList()
    }

    /**
     * An address that already contains a colon is kept as written, and any other address gets
     * mailto: in front.
     */
    private fun mailto(address: String): String =
        if (address.contains(':')) address else "mailto:$address"

    private fun param(name: String, value: String): Parameter =
        ParameterBuilder(PARAMETER_FACTORIES).name(name).value(value).build()

    private fun prop(name: String, value: String, params: List<Parameter> = emptyList()): Property {
        // The builder uses ical4j's own factories, so each property is built as its specific
        // ical4j type.
        val builder = PropertyBuilder(PROPERTY_FACTORIES).name(name).value(value)
        params.forEach { builder.parameter(it) }
        return builder.build()
    }

    /** Writes [text] to `cacheDir/shared/<baseName>.ics` and returns its FileProvider URI. */
    private fun writeShared(context: Context, baseName: String, text: String): Result<Uri> {
        // The folder is created when missing. Two exports with the same base name write the same
        // file, and the later one replaces the earlier.
        val file = File(File(context.cacheDir, SHARED_DIR).apply { mkdirs() }, "$baseName.ics")
        return try {
            file.writeText(text)
            // The authority is the package name plus the suffix below, which must match the
            // provider the manifest declares.
            Result.success(FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            file.delete()
            Result.failure(e)
        }
    }

    private companion object {
        const val PRODID = "-//KashCal//KashCal//EN"
        const val SHARED_DIR = "shared"
        // The FileProvider that DebugReportExporter shares through; its paths cover cacheDir/shared.
        const val AUTHORITY_SUFFIX = ".fileprovider"
        /**
         * The UTC zone lets this formatter take a bare Instant. LOCAL_STAMP has no zone, so it is
         * used only with zoned date-times.
         */
        val UTC_STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
        val LOCAL_STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        // ical4j's own property and parameter types, so that RRULE, CATEGORIES and the dates keep their form.
        val PROPERTY_FACTORIES = DefaultPropertyFactorySupplier().get()
        val PARAMETER_FACTORIES = DefaultParameterFactorySupplier().get()
    }
}
