/*
 * Tests EventWriter, EventReader and OccurrenceGenerator together on an in-memory database. weekly
 * creates a one-hour Standup series on the local calendar starting at base. shown reads the
 * occurrences in a four-week window and pairs each start with the id of the event it belongs to,
 * so moves and splits show up as changed ids. The tests move one instance, cut a series from a
 * date on, rewrite a series that has a deleted and a moved instance, list pending invitations,
 * search with next and last occurrences, and split a COUNT series.
 */
package org.zenvira.kashcal.domain

import androidx.room.Room
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.search.SearchQuery
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent

/** Event save, move and delete on the real database: a weekly series, read, moved once, cut this-and-following. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), KashCalDataStore(context))
    private val writer = EventWriter(db, generator)
    private val reader = EventReader(db)
    private val week = 7L * 24 * 60 * 60 * 1000
    private val hour = 60L * 60 * 1000
    /**
     * Today truncated to a UTC day, plus one day, plus nine hours, gives 09:00 UTC tomorrow, so
     * every occurrence is in the future.
     */
    private val base = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS).toEpochMilli() + 9 * hour

    @After fun close() = db.close()

    /**
     * The default rule has no COUNT or UNTIL, so the series is unbounded.
     */
    private suspend fun weekly(rule: String = "FREQ=WEEKLY"): Event {
        // Returns the local calendar's id, creating the calendar on first use.
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        val event = Event(uid = "", calendarId = calendarId, title = "Standup", startTs = base, endTs = base + hour,
            timezone = "UTC", rrule = rule)
        return writer.createEvent(event, isLocal = true, attendees = null)
    }

    /**
     * The window runs from one hour before base to one hour before base + 4 weeks, so it holds the
     * four starts base to base + 3 weeks and excludes the fifth.
     */
    private suspend fun shown() = reader.getOccurrencesWithEventsInRange(base - hour, base + 4 * week - hour).first()
        .map { it.occurrence.startTs to it.event.id }

    @Test
    fun weeklySeriesReadMovedAndCut() = runBlocking {
        val series = weekly()
        assertEquals(listOf(base, base + week, base + 2 * week, base + 3 * week), shown().map { it.first })

        // The new time is one day and one hour after the second occurrence and still before the
        // third, so it stays second in shown.
        val movedTo = base + week + 24 * hour + hour
        // Takes the series id, the original start of the instance and a function that changes its
        // copy, and returns the stored exception event.
        val exception = writer.editSingleOccurrence(series.id, base + week, isLocal = true) {
            it.copy(startTs = movedTo, endTs = movedTo + hour)
        }
        assertEquals(listOf(base to series.id, movedTo to exception.id, base + 2 * week to series.id, base + 3 * week to series.id), shown())

        // Cut at the third start; the series rrule must then carry UNTIL=.
        writer.deleteThisAndFuture(series.id, base + 2 * week, isLocal = true)
        // The generator covers eight weeks, and the assertion shows no occurrence comes back after
        // the cut.
        generator.ensureCovered(base - hour, base + 8 * week)
        assertEquals(listOf(base to series.id, movedTo to exception.id), shown())
        assertTrue(db.eventsDao().getById(series.id)!!.rrule!!.contains("UNTIL="))
    }

    @Test
    fun rewritingSeriesKeepsDeletedAndMovedInstances() = runBlocking {
        val series = weekly()
        // The same day as the second occurrence, two hours later.
        val movedTo = base + week + 2 * hour
        val exception = writer.editSingleOccurrence(series.id, base + week, isLocal = true) {
            it.copy(startTs = movedTo, endTs = movedTo + hour)
        }
        writer.deleteSingleOccurrence(series.id, base + 2 * week, isLocal = true)
        // Rewriting the master keeps the deleted third instance absent and shows the moved one
        // once, under the exception's id rather than at its old time.
        writer.updateEvent(db.eventsDao().getById(series.id)!!.copy(title = "Daily sync"), isLocal = true)
        assertEquals(listOf(base to series.id, movedTo to exception.id, base + 3 * week to series.id), shown())
    }

    /** The Inbox lists an upcoming event only for the account's own NEEDS-ACTION row. */
    @Test
    fun inboxListsOwnPendingReplies() = runBlocking {
        // The account email is lower-case while the attendee address below is upper-case with a
        // mailto: prefix; the expected inbox shows the match ignores both.
        val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.org"))
        val calendarId = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://dav/cal/", displayName = "Work", color = 0))
        val invite = writer.createEvent(Event(uid = "i1", calendarId = calendarId, title = "Review", startTs = base, endTs = base + hour), isLocal = true,
            attendees = listOf(Attendee(eventId = 0, address = "mailto:ME@example.org", partstat = "NEEDS-ACTION"), Attendee(eventId = 0, address = "mailto:other@example.org")))
        // Here NEEDS-ACTION belongs to someone else, so this event is not listed.
        writer.createEvent(Event(uid = "i2", calendarId = calendarId, title = "Lunch", startTs = base, endTs = base + hour), isLocal = true,
            attendees = listOf(Attendee(eventId = 0, address = "mailto:other@example.org", partstat = "NEEDS-ACTION")))
        val inbox = reader.observePendingInvitations().first()
        assertEquals(listOf(invite.id to "mailto:ME@example.org"), inbox.map { it.event.id to it.attendee.address })
    }

    /** A search word finds the series with its next and last occurrence around now. */
    @Test
    fun searchFindsSeriesWithNextAndLastOccurrence() = runBlocking {
        val series = weekly()
        // After the second occurrence at base + week and before the third at base + 2 weeks.
        val now = base + week + 2 * hour
        val todayCode = OccurrenceGenerator.dayCode(now, false, "UTC")
        // The lower-case word "stand" finds the title "Standup"; single() requires exactly one
        // match.
        val match = reader.observeSearchMatches(SearchQuery.of("stand"), now, todayCode).first().single()
        assertEquals(series.id, match.event.id)
        // The next occurrence is the first start after now, base + 2 weeks; the last, below, is
        // the latest start before now, base + week.
        assertEquals(base + 2 * week, match.next!!.startTs)
        assertEquals(base + week, match.last!!.startTs)
    }

    /** "this and following" on a COUNT series splits the count between the two series. */
    @Test
    fun editThisAndFollowingSplitsCount() = runBlocking {
        // COUNT=4 gives starts at base to base + 3 weeks.
        val series = weekly("FREQ=WEEKLY;COUNT=4")
        // Splitting at the third start leaves two occurrences on the original series and gives the
        // other two to the new series (2 + 2 = 4).
        val next = writer.editThisAndFuture(series.id, base + 2 * week, isLocal = true) {
            it.copy(title = "Retro", startTs = base + 2 * week, endTs = base + 2 * week + hour)
        }
        assertEquals("FREQ=WEEKLY;COUNT=2", db.eventsDao().getById(series.id)!!.rrule)
        assertEquals("FREQ=WEEKLY;COUNT=2", next.rrule)
        assertEquals(listOf(base to series.id, base + week to series.id, base + 2 * week to next.id, base + 3 * week to next.id), shown())
    }
}
