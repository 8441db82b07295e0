/*
 * Inserts a synced daily series with COUNT=3. Its Event row gets no timezone, while its raw
 * iCalendar DTSTART ends in Z. The test then runs UtcSeriesZoneRepair with collaborators from
 * HomeTestServices. The run must return Outcome(1, 0, true), set the row's timezone to "UTC" and
 * leave three occurrence rows for the event.
 */
package org.zenvira.kashcal.domain.initializer

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.ui.viewmodels.HomeTestServices
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** The one-time repair: a series whose master starts in UTC but was stored without a zone gets "UTC" and its occurrences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtcSeriesZoneRepairTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    @After fun close() = db.close()

    @Test
    fun tagsAUtcSeriesAndRegeneratesItsOccurrences() = runBlocking {
        val start = 1_735_722_000_000L // 2025-01-01T09:00Z
        // DTSTART and DTEND end in Z, the UTC form, and match start and start + 1h.
        val ical = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nBEGIN:VEVENT\r\nUID:u1\r\nDTSTAMP:20250101T000000Z\r\n" +
            "DTSTART:20250101T090000Z\r\nDTEND:20250101T100000Z\r\nRRULE:FREQ=DAILY;COUNT=3\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
        // No timezone argument is passed, so the row keeps the Event default for it.
        val id = db.eventsDao().insert(Event(uid = "u1", calendarId = s.coordinator.ensureLocalCalendarExists(), title = "Run",
            startTs = start, endTs = start + 3_600_000, rrule = "FREQ=DAILY;COUNT=3", rawIcal = ical, syncStatus = SyncStatus.SYNCED))

        // The settings store is one per process: an application started by another test may have run the repair.
        s.store.setUtcSeriesZoneRepaired(false); s.store.setFeedValidatorsClearedForUtcSeries(false)
        val outcome = UtcSeriesZoneRepair(db, db.eventsDao(), db.icsSubscriptionsDao(), s.generator, s.reminders, s.reader,
            WidgetUpdateManager(app), s.store).run()

        assertEquals(UtcSeriesZoneRepair.Outcome(1, 0, true), outcome)
        assertEquals("UTC", db.eventsDao().getById(id)!!.timezone)
        // Three rows for COUNT=3; the test inserted none, so the repair run produced them.
        assertEquals(3, db.occurrencesDao().getForEvent(id).size)
    }
}
