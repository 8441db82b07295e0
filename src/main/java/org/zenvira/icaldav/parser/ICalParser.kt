/*
 * Parses an iCalendar string with ical4j into one ICalEvent per VEVENT, keeping only the UID,
 * RECURRENCE-ID, DTSTART value and DTSTART's TZID. runCatching turns any exception thrown while
 * reading or mapping into a failed Result.
 */
package org.zenvira.icaldav.parser

import java.io.StringReader
import java.util.Optional
import net.fortuna.ical4j.data.CalendarBuilder
import net.fortuna.ical4j.model.Component
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VEvent
import org.zenvira.icaldav.model.ICalEvent

/**
 * Reads iCalendar text with ical4j. Only [parseAllEvents].
 */
class ICalParser {
    /** Every VEVENT of [ical], masters and overrides alike; an unparseable body is a failure. */
    fun parseAllEvents(ical: String): Result<List<ICalEvent>> = runCatching {
        // Malformed text makes the builder throw here, and that exception becomes the Result's
        // failure.
        val calendar = CalendarBuilder().build(StringReader(ical))
        calendar.getComponents<VEvent>(Component.VEVENT).map { event ->
            val dtStart = event.getProperty<Property>(Property.DTSTART).orNull()
            // A missing property gives a null field instead of dropping the event. TZID is looked
            // up only when DTSTART exists.
            ICalEvent(
                uid = event.getProperty<Property>(Property.UID).orNull()?.value,
                recurrenceId = event.getProperty<Property>(Property.RECURRENCE_ID).orNull()?.value,
                dtStart = dtStart?.value,
                dtStartTzid = dtStart?.getParameter<Parameter>(Parameter.TZID)?.orNull()?.value,
            )
        }
    }

    private fun <T> Optional<T>.orNull(): T? = orElse(null)
}
