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
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent

/** J16/J20/J21 on the real database: a weekly series, read, moved once, cut this-and-following. */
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
    private val base = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS).toEpochMilli() + 9 * hour

    @After fun close() = db.close()

    private suspend fun weekly(): Event {
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        val event = Event(uid = "", calendarId = calendarId, title = "Standup", startTs = base, endTs = base + hour,
            timezone = "UTC", rrule = "FREQ=WEEKLY")
        return writer.createEvent(event, isLocal = true, attendees = null)
    }

    private suspend fun shown() = reader.getOccurrencesWithEventsInRange(base - hour, base + 4 * week - hour).first()
        .map { it.occurrence.startTs to it.event.id }

    @Test
    fun weeklySeriesReadMovedAndCut() = runBlocking {
        val series = weekly()
        assertEquals(listOf(base, base + week, base + 2 * week, base + 3 * week), shown().map { it.first })

        val movedTo = base + week + 24 * hour + hour
        val exception = writer.editSingleOccurrence(series.id, base + week, isLocal = true) {
            it.copy(startTs = movedTo, endTs = movedTo + hour)
        }
        assertEquals(listOf(base to series.id, movedTo to exception.id, base + 2 * week to series.id, base + 3 * week to series.id), shown())

        writer.deleteThisAndFuture(series.id, base + 2 * week, isLocal = true)
        generator.ensureCovered(base - hour, base + 8 * week)
        assertEquals(listOf(base to series.id, movedTo to exception.id), shown())
        assertTrue(db.eventsDao().getById(series.id)!!.rrule!!.contains("UNTIL="))
    }

    @Test
    fun rewritingSeriesKeepsDeletedAndMovedInstances() = runBlocking {
        val series = weekly()
        val movedTo = base + week + 2 * hour
        val exception = writer.editSingleOccurrence(series.id, base + week, isLocal = true) {
            it.copy(startTs = movedTo, endTs = movedTo + hour)
        }
        writer.deleteSingleOccurrence(series.id, base + 2 * week, isLocal = true)
        writer.updateEvent(db.eventsDao().getById(series.id)!!.copy(title = "Daily sync"), isLocal = true)
        assertEquals(listOf(base to series.id, movedTo to exception.id, base + 3 * week to series.id), shown())
    }
}
