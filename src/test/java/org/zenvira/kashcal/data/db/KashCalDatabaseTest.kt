/*
 * Tests Room's DAOs against an in-memory KashCalDatabase under Robolectric. setUp builds a fresh
 * database before each test, inserts one CalDAV account and one calendar, and keeps that
 * calendar's row id in calendarId. The event helper and each test use calendarId as the foreign
 * key, and tearDown closes the database, so tests share no rows. The tests cover an event's round
 * trip with its list and map fields, a flow that re-reads after writes, what deleting an event
 * removes from dependent tables, and ICS text stored in numbered parts and read back through
 * EventIcsStore.
 */
package org.zenvira.kashcal.data.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.EventIcsPart
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.PendingOperation
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.domain.model.AccountProvider
import unnamed.CorruptIcsException

/** Opens KashCalDatabase and runs the DAO code against it (the app class is not built yet: a plain Application hosts it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KashCalDatabaseTest {
    /**
     * Assigned in setUp before each test and closed in tearDown; each test sees only the account
     * and calendar inserted there.
     */
    private lateinit var db: KashCalDatabase
    private var calendarId = 0L

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).build()
        // insert returns the new row id, which becomes the calendar's accountId and so satisfies
        // its foreign key.
        val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "a@example.org"))
        calendarId = db.calendarsDao().insert(
            Calendar(accountId = accountId, caldavUrl = "https://dav.example.org/cal/", displayName = "Home", color = -16776961)
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * Builds a one-hour event on the test calendar whose uid follows from the title, so events
     * with different titles get distinct uids. The list and map fields are included so that a
     * round trip shows Room stores and reads them back unchanged, and PENDING_CREATE puts the
     * event in getPendingCreateEvents.
     */
    private fun event(title: String, start: Long) = Event(
        uid = "uid-$title", calendarId = calendarId, title = title, startTs = start, endTs = start + 3_600_000,
        rrule = "FREQ=DAILY;COUNT=2", reminders = listOf("-PT15M"), extraProperties = mapOf("X-A" to "1"),
        categories = listOf("Work"), syncStatus = SyncStatus.PENDING_CREATE,
    )

    @Test
    fun eventWithOccurrencesRoundTrips() = runBlocking {
        val start = 1_700_000_000_000L
        val standup = event("Standup", start)
        val id = db.eventsDao().insert(standup)
        // Two occurrences one day apart: it = 0 gives start, it = 1 gives start + 86_400_000 (one
        // day), with day codes 20231114 and 20231115.
        db.occurrencesDao().insertAll(
            listOf(0, 1).map { Occurrence(eventId = id, calendarId = calendarId, startTs = start + it * 86_400_000L,
                endTs = start + it * 86_400_000L + 3_600_000, startDay = 20231114 + it, endDay = 20231114 + it) }
        )
        // Data class equality compares every field, so this checks that uid, rrule, reminders,
        // extraProperties and categories all come back as written, with only the generated id
        // added.
        assertEquals(standup.copy(id = id), db.eventsDao().getById(id))
        // The range from start to start + 2 days holds both occurrences, at start and start + 1
        // day.
        val rows = db.occurrencesDao().getOccurrencesWithEventsInRange(start, start + 2 * 86_400_000L).first()
        assertEquals(listOf(start, start + 86_400_000L), rows.map { it.startTs })
        assertTrue(rows.all { it.event.title == "Standup" && it.event.rawIcal == null })
        assertEquals(listOf(id), db.eventsDao().getPendingCreateEvents().map { it.id })
        assertEquals(listOf(AccountProvider.CALDAV), db.accountsDao().getAll().first().map { it.provider })
    }

    @Test
    fun calendarFlowEmitsAfterInsert() = runBlocking {
        val flow = db.eventsDao().getByCalendarId(calendarId)
        assertEquals(emptyList<Event>(), flow.first())
        db.eventsDao().insert(event("Lunch", 1_700_000_000_000L))
        assertEquals(listOf("Lunch"), flow.first().map { it.title })
        // After markSynced on the single stored event, its status reads back as SYNCED.
        db.eventsDao().markSynced(flow.first().single().id, "\"e1\"", 5L)
        assertEquals(SyncStatus.SYNCED, db.eventsDao().getSyncStatus(flow.first().single().id))
    }

    @Test
    fun deletingAnEventCascadesAndFiresTheTrigger() = runBlocking {
        val start = 1_700_000_000_000L
        val id = db.eventsDao().insert(event("Gym", start))
        // Room returns -1 as the row id when an insert is skipped on conflict, which is what the
        // next assertion expects for the duplicate.
        db.occurrencesDao().insert(Occurrence(eventId = id, calendarId = calendarId, startTs = start, endTs = start + 1, startDay = 1, endDay = 1))
        // A second row for the same (event, start) is ignored.
        assertEquals(-1L, db.occurrencesDao().insert(Occurrence(eventId = id, calendarId = calendarId, startTs = start, endTs = start + 2, startDay = 1, endDay = 1)))
        db.pendingOperationsDao().insert(PendingOperation(eventId = id, operation = "UPDATE"))
        // Only the event row is deleted here. The occurrence and the pending operation that refer
        // to it must be removed by the database itself for the next two assertions to pass.
        db.eventsDao().deleteById(id)
        assertEquals(emptyList<Occurrence>(), db.occurrencesDao().getForEvent(id))
        assertEquals(0, db.pendingOperationsDao().getTotalCount())
        assertNull(db.eventsDao().getById(id))
    }

    @Test
    fun storedIcsReassemblesRejectsGapsAndIsDeletedInATransaction() = runBlocking {
        val masterId = db.eventsDao().insert(event("Series", 1L))
        // The second event points at the first through originalEventId and carries caldavUrl "u",
        // which is how deleteForOccurrencesAt later finds it from the master's id.
        val id = db.eventsDao().insert(event("Moved", 2L).copy(originalEventId = masterId, caldavUrl = "u"))
        val store = EventIcsStore(db)
        // Parts are joined in index order: 0 gives "BEGIN:", 1 gives "VCALENDAR", so the whole
        // text is "BEGIN:VCALENDAR".
        db.eventIcsDao().insertAll(listOf(EventIcsPart(id, 0, "BEGIN:"), EventIcsPart(id, 1, "VCALENDAR")))
        assertEquals("BEGIN:VCALENDAR", store.loadIcsForEventId(id))
        // With parts 0, 1 and 3 stored, index 2 is missing, and loading must throw
        // CorruptIcsException.
        db.eventIcsDao().insertAll(listOf(EventIcsPart(id, 3, "X")))
        // assertThrows takes a plain lambda, so the suspend call is wrapped in its own
        // runBlocking.
        assertThrows(CorruptIcsException::class.java) { runBlocking { store.loadIcsForEventId(id) } }
        store.deleteForOccurrencesAt(masterId, "u")
        // After the delete no parts are left for the moved event, and loading gives null instead
        // of an empty string.
        assertNull(store.loadIcsForEventId(id))
    }
}
