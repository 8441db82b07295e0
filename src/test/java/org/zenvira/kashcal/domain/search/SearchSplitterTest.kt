/*
 * Writes a daily series, a single past event and an event in a hidden calendar, all matching
 * "standup". It reads the matches once from Room through EventReader and checks how
 * SearchSplitter.split sorts them into upcoming, past, hidden and date-range lanes. Times are
 * counted in whole hours from a now rounded down to the hour, so every expected timestamp is an
 * exact offset.
 */
package org.zenvira.kashcal.domain.search

import android.app.Application
import androidx.room.Room
import java.time.ZoneId
import kotlinx.coroutines.flow.first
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
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.OccurrenceRange
import unnamed.TimeRange

/** The Room matches of a query split into upcoming, past, hidden and the date filter's lane. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSplitterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val writer = EventWriter(db, OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), KashCalDataStore(context)))

    @After fun close() = db.close()

    @Test
    fun seriesGivesItsNearestHitOnEachSideAndHiddenCalendarsStayApart() = runBlocking {
        val hour = 3_600_000L
        val now = System.currentTimeMillis() / hour * hour
        val local = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        // A copy of the local calendar with id 0, a different caldavUrl and isVisible false;
        // insert returns the id it was stored under.
        val hidden = db.calendarsDao().insert(db.calendarsDao().getById(local)!!.copy(id = 0, caldavUrl = "local://hidden", isVisible = false))
        suspend fun add(title: String, calendarId: Long, start: Long, rrule: String? = null) = writer.createEvent(
            Event(uid = "", calendarId = calendarId, title = title, startTs = start, endTs = start + hour, timezone = "UTC", rrule = rrule),
            isLocal = true, attendees = null)
        // Occurrences at now -50, -26, -2, +22 and +46 hours; the nearest past one is at -2 h and
        // the nearest upcoming one at +22 h.
        add("Standup", local, now - 50 * hour, "FREQ=DAILY;COUNT=5")
        add("Standup notes", local, now - 200 * hour)
        // Inside the range window of 29 to 31 hours from now, but in the hidden calendar.
        add("Standup offsite", hidden, now + 30 * hour)

        val today = DateTimeUtils.eventTsToDayCode(now, false)
        // first() takes only the flow's current result.
        val matches = EventReader(db).observeSearchMatches(SearchQuery.of("standup"), now, today, OccurrenceRange(now + 29 * hour, now + 31 * hour)).first()
        val calendars = db.calendarsDao().getAllOnce().associateBy { it.id }
        val outcome = SearchSplitter.split(matches, calendars, emptyList(), null, emptySet(), now, today, ZoneId.of("UTC"),
            TimeRange(now + 29 * hour, now + 31 * hour))

        // Daily from two days ago: the next one is tomorrow's, the last one yesterday's.
        assertEquals(listOf("Standup" to now + 22 * hour), outcome.upcoming.map { it.displayEvent.title to it.displayTs })
        // Past hits list the most recent first: the series' occurrence at -2 h, then the single
        // event at -200 h.
        assertEquals(listOf("Standup" to now - 2 * hour, "Standup notes" to now - 200 * hour), outcome.past.map { it.displayEvent.title to it.displayTs })
        assertEquals(listOf(true, false), outcome.past.map { it.isSeries })
        assertEquals(listOf("Standup offsite"), outcome.hiddenUpcoming.map { it.displayEvent.title })
        assertEquals(listOf("Standup offsite"), outcome.hiddenRange!!.map { it.displayEvent.title })
        // The only match in the window is hidden, so the visible range lane is empty while
        // hiddenRange holds that match.
        assertEquals(0, outcome.range!!.size)
    }
}
