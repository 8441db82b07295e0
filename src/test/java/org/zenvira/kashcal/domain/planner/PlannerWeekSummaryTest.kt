/*
 * Creates a five-day daily series in UTC for next week through EventWriter and moves its second
 * occurrence to Thursday afternoon. It then reads the week's occurrences with EventReader as
 * DisplayEvent.Room values. Fed the week's day codes and those events grouped by start day,
 * differentThisWeek must report one MOVED item, on Thursday. movedCue must point back to Tuesday
 * as the day that occurrence left.
 */
package org.zenvira.kashcal.domain.planner

import android.app.Application
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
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
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent

/** The planner's "different this week" lists a moved occurrence, with the day it moved from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerWeekSummaryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun movedOccurrenceIsListedOnceWithItsOriginalDay() = runBlocking {
        val utc = ZoneId.of("UTC")
        // plusWeeks(1) then with(MONDAY) gives the Monday of next week's ISO week, so all five
        // occurrences lie ahead of now.
        val monday = LocalDate.now(utc).plusWeeks(1).with(java.time.DayOfWeek.MONDAY)
        val start = monday.atTime(9, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
        val day = 86_400_000L
        val writer = EventWriter(db, OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), KashCalDataStore(context)))
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        val series = writer.createEvent(Event(uid = "", calendarId = calendarId, title = "Run", startTs = start,
            endTs = start + 3_600_000, timezone = "UTC", rrule = "FREQ=DAILY;COUNT=5"), isLocal = true, attendees = null)
        // Moves Tuesday's occurrence (start + 1 day) to start + 3 days + 5h, that is Thursday
        // 14:00–15:00.
        writer.editSingleOccurrence(series.id, start + day, isLocal = true) { it.copy(startTs = start + 3 * day + 18_000_000, endTs = start + 3 * day + 21_600_000) }

        val reader = EventReader(db)
        // The range begins a day before Monday and ends a week after it, covering every occurrence
        // of the series.
        val shown = reader.getOccurrencesWithEventsInRange(start - day, start + 7 * day).first()
            .map { DisplayEvent.Room(it.event, it.occurrence, it.calendar, zone = utc) }
        // Each day code is year × 10000 + month × 100 + day, an eight-digit number.
        val week = (0..6).map { monday.plusDays(it.toLong()).let { d -> d.year * 10000 + d.monthValue * 100 + d.dayOfMonth } }
        val items = differentThisWeek(week, shown.groupBy { it.startDay }, week.first(), false, reader.lookUpRoomSeriesAllDay(shown), utc)

        // The moved occurrence is listed once, on Thursday (week[3]), and not again on Tuesday.
        assertEquals(listOf(PlannerSummaryKind.MOVED to week[3]), items.map { it.kind to it.firstDayCode })
        assertEquals(MovedCue.Day(week[1]), movedCue(items.single().event, mapOf(series.id to false), week, utc))
    }
}
