/*
 * Drives QuickAddViewModel against an in-memory database and the app's settings DataStore. Text is
 * parsed relative to a fixed reference time, and save() writes the event through the coordinator
 * and returns a Result. The cases cover the stored fields and occurrence, the default reminders,
 * the default-duration setting, a device default calendar that makes save fail, and blank input.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import androidx.room.Room
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.datastore.preferences.core.edit
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore

/** Typed (or shared) text is parsed against the reference time and saved as an event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val services = HomeTestServices(app, db)
    /**
     * With Dispatchers.Unconfined the model's coroutines start on the caller's thread instead of a
     * background pool.
     */
    private val model = QuickAddViewModel(services.coordinator, services.store, Dispatchers.Unconfined)

    @After fun close(): Unit = runBlocking {
        db.close()
        app.settingsDataStore.edit { it.remove(KashCalDataStore.DEFAULT_CALENDAR); it.remove(KashCalDataStore.DEFAULT_EVENT_DURATION) } // the store outlives the test
    }

    @Test
    fun sharedTextIsSavedOnTheLocalCalendarAtTheParsedTime() = runBlocking {
        model.resetState()
        model.setReferenceTime(LocalDateTime.of(2026, 3, 2, 9, 0)) // a Monday
        model.seedInput("Lunch with Sam 3/3 1pm", location = "Cafe")

        val saved = model.save().getOrThrow()

        val start = LocalDateTime.of(2026, 3, 3, 13, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val stored = db.eventsDao().getById(saved.id)!!
        // With no end in the text and no duration setting, the end lands one hour after the start:
        // start + 3_600_000 ms.
        assertEquals(listOf("Lunch with Sam", "Cafe", start, start + 3_600_000L),
            listOf(stored.title, stored.location, stored.startTs, stored.endTs))
        // A single non-recurring event gets exactly one occurrence row, at its start.
        assertEquals(listOf(start), db.occurrencesDao().getForEvent(saved.id).map { it.startTs })
    }

    @Test
    fun savedEventTakesTheDefaultReminders() = runBlocking {
        model.setReferenceTime(LocalDateTime.of(2026, 3, 2, 9, 0))
        model.parseInput("Dentist 3/3 1pm")
        val timed = model.save().getOrThrow()
        // Text with a date but no time saves as an all-day event, which takes a different default
        // reminder list than the timed one.
        model.parseInput("Holiday 4/3")
        val allDay = model.save().getOrThrow()

        assertEquals(listOf(listOf("-PT15M"), listOf("-PT-540M")), listOf(timed, allDay).map { db.eventsDao().getById(it.id)!!.reminders })
    }

    @Test
    fun eventTypedWithoutAnEndLastsTheDefaultDuration() {
        // A 30-minute setting gives 30 × 60_000 = 1_800_000 ms between start and end.
        runBlocking { app.settingsDataStore.edit { it[KashCalDataStore.DEFAULT_EVENT_DURATION] = 30 } }
        model.setReferenceTime(LocalDateTime.of(2026, 3, 2, 9, 0))
        model.parseInput("Dentist 3/3 1pm")
        // The setting is read on the main thread.
        awaitMain { model.toCalendarIntentData().let { it.endTimeMillis!! - it.startTimeMillis!! } == 1_800_000L }

        val saved = runBlocking { model.save().getOrThrow() }
        assertEquals(1_800_000L, saved.endTs - saved.startTs)
    }

    @Test
    fun deviceDefaultCalendarFailsSoTheFullFormOpensWithTheParsedFields() = runBlocking {
        // With the default calendar set to a device calendar key, save() returns a failure holding
        // DeviceCalendarException. toCalendarIntentData still carries the parsed title and all-day
        // span for the full form.
        app.settingsDataStore.edit { it[KashCalDataStore.DEFAULT_CALENDAR] = "device:7" }
        model.setReferenceTime(LocalDateTime.of(2026, 3, 2, 9, 0))
        model.parseInput("Dentist 20/3")

        assertTrue(model.save().exceptionOrNull() is DeviceCalendarException)
        val data = model.toCalendarIntentData()
        assertEquals(listOf("Dentist", true), listOf(data.title, data.isAllDay))
        // An all-day event spans one day: end = start + 86_400_000 ms.
        assertEquals(data.startTimeMillis!! + 86_400_000L, data.endTimeMillis)
    }

    @Test
    fun blankInputIsNotSaved() = runBlocking {
        // save() rejects whitespace-only text as a failed Result, and nothing lands in calendar 1.
        model.parseInput("   ")
        assertTrue(model.save().isFailure)
        assertEquals(0, db.eventsDao().getAllMasterEventsForCalendar(1).size)
    }
}
