/*
 * Parses one REQUEST file of four VEVENTs with IcsParseBlock and runs IcsImportPlanner on its UID
 * groups. Each ImportPlanInput holds a group, the file's method, the stored copy of that UID or
 * null, the target kind and the user's addresses. The planner returns flags and an ordered list of
 * ImportAction. The second test also passes a plan to buildImportPreview, then reruns the plan for
 * CALDAV with a waiting change.
 */
package org.zenvira.kashcal.domain.ics

import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.zenvira.kashcal.data.ics.ImportMethod
import unnamed.IcsParseBlock

class IcsImportPlanTest {
    /**
     * trimIndent strips the source margin, and the newline swap gives the CRLF line ends that
     * iCalendar uses.
     */
    private val ics = """
        BEGIN:VCALENDAR
        VERSION:2.0
        PRODID:-//test//EN
        METHOD:REQUEST
        BEGIN:VEVENT
        UID:series-1
        DTSTAMP:20260101T080000Z
        DTSTART;TZID=Europe/Berlin:20260105T090000
        DURATION:PT1H
        RRULE:FREQ=WEEKLY;COUNT=5
        SUMMARY:Standup
        ORGANIZER;CN=Boss:mailto:boss@example.com
        ATTENDEE;PARTSTAT=NEEDS-ACTION;RSVP=TRUE:mailto:Me@Example.com
        SEQUENCE:2
        END:VEVENT
        BEGIN:VEVENT
        UID:series-1
        DTSTAMP:20260101T080000Z
        RECURRENCE-ID;TZID=Europe/Berlin:20260112T090000
        DTSTART;TZID=Europe/Berlin:20260112T100000
        DTEND;TZID=Europe/Berlin:20260112T110000
        SUMMARY:Standup moved
        END:VEVENT
        BEGIN:VEVENT
        UID:series-1
        DTSTAMP:20260101T080000Z
        RECURRENCE-ID;RANGE=THISANDFUTURE;TZID=Europe/Berlin:20260126T090000
        DTSTART;TZID=Europe/Berlin:20260126T093000
        DTEND;TZID=Europe/Berlin:20260126T103000
        SUMMARY:Standup later
        END:VEVENT
        BEGIN:VEVENT
        UID:gone-2
        DTSTAMP:20260101T080000Z
        DTSTART;VALUE=DATE:20260110
        SUMMARY:Off
        STATUS:CANCELLED
        END:VEVENT
        END:VCALENDAR
    """.trimIndent().replace("\n", "\r\n")

    private fun berlin(s: String) = LocalDateTime.parse(s).atZone(ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli()

    /** A REQUEST file: the series is created without its THISANDFUTURE exception; a cancelled event is not created. */
    @Test
    fun parsedFileIsPlanned() {
        val file = IcsParseBlock(ics, defaultTimezone = null)!!
        assertEquals(ImportMethod.REQUEST, file.method)
        // Groups keep the order of first appearance, and all three series-1 components fall into
        // one group.
        assertEquals(listOf("series-1", "gone-2"), file.groups.map { it.uid })
        val series = file.groups[0]
        val master = series.masters.single().event
        assertEquals(berlin("2026-01-05T09:00"), master.startTs)
        // The master has no DTEND, so its end comes from DURATION PT1H: 09:00 + 1h = 10:00.
        assertEquals(berlin("2026-01-05T10:00"), master.endTs)
        assertEquals("Europe/Berlin", master.timezone)
        assertEquals(2, master.sequence)
        // The override's originalInstanceTime is its RECURRENCE-ID instant at 09:00, not its moved
        // DTSTART at 10:00.
        assertEquals(berlin("2026-01-12T09:00"), series.exceptions[0].event.originalInstanceTime)

        val plan = IcsImportPlanner.plan(
            ImportPlanInput(series, file.method, stored = null, target = ImportTarget.LOCAL,
                userAddresses = setOf("mailto:me@example.com"))
        )
        // The file lists the attendee in mixed case and the user address is lowercase, yet
        // userIsAttendee holds, so the address match ignores case.
        assertTrue(plan.isInvitation && plan.userIsAttendee && !plan.userIsOrganizer)
        // The ignored THISANDFUTURE component comes first in the actions, before the Create.
        val ignored = plan.actions[0] as ImportAction.Ignored
        assertEquals(IgnoreReason.THIS_AND_FUTURE, ignored.reason)
        assertEquals("Standup later", ignored.component!!.event.title)
        val create = plan.actions[1] as ImportAction.Create
        // The created group lists the override before the master and leaves out the ignored
        // component.
        assertEquals(listOf("Standup moved", "Standup"), create.group.components.map { it.event.title })
        assertEquals(2, plan.actions.size)

        val cancelled = IcsImportPlanner.plan(
            ImportPlanInput(file.groups[1], file.method, null, ImportTarget.LOCAL, emptySet())
        )
        // With no stored copy, a STATUS:CANCELLED event yields a single Ignored action.
        assertEquals(IgnoreReason.CANCELLED_IN_FILE, (cancelled.actions.single() as ImportAction.Ignored).reason)
        // A DTSTART with VALUE=DATE and no DTEND or DURATION parses as all-day.
        assertTrue(file.groups[1].masters.single().event.isAllDay)
    }

    /** A newer REQUEST over a stored series updates it on a local calendar; on CalDAV a waiting change holds it back. */
    @Test
    fun newerRequestOverStoredSeries() {
        val file = IcsParseBlock(ics, null)!!
        val stored = StoredUid(StoredComponent(7, null, "boss@example.com", 1, null, "CONFIRMED", false), emptyList())
        val input = ImportPlanInput(file.groups[0], file.method, stored, ImportTarget.LOCAL, setOf("mailto:me@example.com"))
        val local = IcsImportPlanner.plan(input)
        // Against the stored master, which has no stored exceptions, the planner returns three
        // actions in this order.
        assertEquals(
            listOf(ImportAction.UpToDate::class, ImportAction.Ignored::class, ImportAction.UpdateSeries::class),
            local.actions.map { it::class }
        )
        val preview = org.zenvira.kashcal.ui.components.buildImportPreview(listOf(local), targetCanSend = true)
        assertEquals(listOf("Standup"), preview.updates.map { it.title })
        assertEquals(1, preview.upToDate)
        // With targetCanSend = true, ANSWER_MAY_NOTIFY follows SENDER_UNVERIFIED in the notices.
        assertEquals(
            listOf(org.zenvira.kashcal.ui.components.ImportNotice.SENDER_UNVERIFIED, org.zenvira.kashcal.ui.components.ImportNotice.ANSWER_MAY_NOTIFY),
            preview.notices
        )

        // copy changes only the target and changeWaiting. The final action, an UpdateSeries on the
        // local target, becomes Ignored with CHANGE_WAITING.
        val caldav = IcsImportPlanner.plan(input.copy(target = ImportTarget.CALDAV, changeWaiting = true))
        assertEquals(IgnoreReason.CHANGE_WAITING, (caldav.actions.last() as ImportAction.Ignored).reason)
    }

    /** Text without a calendar is no file to import. */
    @Test
    fun textWithoutCalendarIsRejected() {
        // Text with no VCALENDAR yields null, which is why the other parses end in !!.
        assertEquals(null, IcsParseBlock("hello", null))
    }
}
