/*
 * Round-trips a recurring event through IcsExporter.buildCalendarText and back through
 * IcsParseBlock. It checks that times, zone, rule, excluded date, organizer, sequence, reminders,
 * attendee and a moved exception all survive.
 */
package org.zenvira.kashcal.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.EventExport
import unnamed.IcsParseBlock

class IcsExporterTest {
    /** A zoned weekly series with an exception, an attendee and an alarm comes back the same after export. */
    @Test
    fun exportedEventParsesBack() {
        // A zoned weekly series of three with one excluded start given in epoch millis, a
        // 15-minute alarm and sequence 4.
        val master = Event(
            id = 1, uid = "u-1", calendarId = 3, title = "Review: Q1", startTs = 1_767_600_000_000,
            endTs = 1_767_603_600_000, timezone = "Europe/Berlin", rrule = "FREQ=WEEKLY;COUNT=3",
            exdate = "1768809600000", organizerEmail = "boss@example.com", reminders = listOf("-PT15M"),
            alarmCount = 1, sequence = 4,
        )
        // The exception links to the master by originalEventId and originalInstanceTime, moves its
        // start, and drops the rule and the excluded dates, which belong only to the master.
        val exception = master.copy(id = 2, title = "Review moved", originalEventId = 1,
            originalInstanceTime = 1_768_204_800_000, startTs = 1_768_208_400_000,
            endTs = 1_768_212_000_000, rrule = null, exdate = null)
        val attendee = Attendee(eventId = 1, address = "me@example.com", partstat = "ACCEPTED", rsvp = false)

        val text = IcsExporter().buildCalendarText(listOf(EventExport(master, listOf(exception), mapOf(1L to listOf(attendee)))))
        // A zoned series must carry a VTIMEZONE block; the whole text serves as the failure
        // message.
        assertTrue(text, text.contains("BEGIN:VTIMEZONE"))

        val group = IcsParseBlock(text, null)!!.groups.single()
        val back = group.masters.single()
        assertEquals(listOf(master.startTs, master.endTs), listOf(back.event.startTs, back.event.endTs))
        assertEquals("Europe/Berlin", back.event.timezone)
        assertEquals("Review: Q1", back.event.title)
        assertEquals("FREQ=WEEKLY;COUNT=3", back.event.rrule)
        // The excluded millis come back as a local date-time string in the event's zone, not as
        // millis.
        assertEquals("20260119T090000", back.event.exdate)
        assertEquals("boss@example.com", back.event.organizerEmail)
        assertEquals(4, back.event.sequence)
        assertEquals(listOf("-PT15M"), back.event.reminders)
        // The attendee's address comes back with a mailto: prefix.
        assertEquals(listOf("mailto:me@example.com" to "ACCEPTED"), back.attendees.map { it.address to it.partstat })
        assertEquals(exception.originalInstanceTime, group.exceptions.single().event.originalInstanceTime)
        assertEquals(exception.startTs, group.exceptions.single().event.startTs)
    }
}
