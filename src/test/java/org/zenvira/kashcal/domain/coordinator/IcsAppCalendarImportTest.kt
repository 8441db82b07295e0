/*
 * Imports the same one-event calendar twice into the app's local calendar, using the coordinator
 * of a real activity. The second import has a higher SEQUENCE; it must count as an update and
 * leave one row under the UID, carrying the new title.
 */
package org.zenvira.kashcal.domain.coordinator

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.MainActivity
import unnamed.IcsParseBlock

/** An .ics import into an app calendar: a newer version of an imported event updates its row instead of adding one. */
@RunWith(RobolectricTestRunner::class)
class IcsAppCalendarImportTest {
    /**
     * The DTSTAMP day digit is sequence + 1, so a higher sequence also gets a later stamp. Only
     * sequences 0 to 8 keep an eight-digit date.
     */
    private fun ics(sequence: Int, title: String) = IcsParseBlock("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nBEGIN:VEVENT\r\n" +
        "UID:m1\r\nDTSTAMP:2030010${sequence + 1}T000000Z\r\nSEQUENCE:$sequence\r\nDTSTART:20300105T180000Z\r\nDTEND:20300105T200000Z\r\n" +
        "SUMMARY:$title\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n", null)!!

    @Test
    fun aNewerVersionUpdatesTheImportedEvent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coordinator = activity.eventCoordinator
        val calendarId = coordinator.ensureLocalCalendarExists()
        assertEquals(1, coordinator.importIcs(ics(0, "Meetup"), calendarId).created)
        assertEquals(1, coordinator.importIcs(ics(1, "Meetup moved"), calendarId).updated)
        // A single title under the UID shows the second import replaced the row instead of adding
        // one.
        assertEquals(listOf("Meetup moved"), activity.homeViewModel.eventReader.eventsDao.getByUid("m1").map { it.title })
    }
}
