package org.zenvira.kashcal.domain.reader

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** Device-calendar events merged with the app's own into the views' lists, by day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DisplayEventRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val hour = 3_600_000L
    /**
     * Tomorrow's date; every event below is placed relative to 09:00 local time on this day.
     */
    private val day = LocalDate.now().plusDays(1)
    private val nine = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 9 * hour
    /**
     * The day as a yyyyMMdd integer: 14 March 2026 gives 2026*10000 + 3*100 + 14 = 20260314, the
     * key form that the grouped result is read with.
     */
    private val code = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth

    @After fun close() = db.close()

    /**
     * Inserts straight into the provider; a null selfStatus is put as a null column value.
     */
    private fun deviceEvent(calendarId: Long, title: String, start: Long, end: Long, selfStatus: Int? = null) {
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.SELF_ATTENDEE_STATUS, selfStatus)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
        })
    }

    @Test
    fun deviceEventsOfEnabledCalendarsJoinTheDays() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        for ((id, name) in listOf(1L to "Phone", 2L to "Other")) {
            app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars._ID, id)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
                put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
            })
        }
        deviceEvent(1L, "Dentist", nine + hour, nine + 2 * hour)
        // Calendar 2 is left out of the enabled id set below, so this event never appears.
        deviceEvent(2L, "Not enabled", nine, nine + hour)
        // Declined: shown only under "Show declined events".
        deviceEvent(1L, "Declined", nine + 2 * hour, nine + 3 * hour, CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED)
        // Two days long: listed under both days.
        deviceEvent(1L, "Trip", nine + 3 * hour, nine + 27 * hour)
        // Device events are shown only with the master switch on and the calendar's id, as a
        // string, in the enabled set.
        app.settingsDataStore.edit {
            it[booleanPreferencesKey("device_calendars_enabled")] = true
            it[stringSetPreferencesKey("enabled_device_calendar_ids")] = setOf("1")
        }

        val dataStore = KashCalDataStore(app)
        val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), dataStore)
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        // Daily with COUNT=2 at 09:00, so there is one occurrence on each of the two days read
        // below.
        EventWriter(db, generator).createEvent(
            Event(uid = "", calendarId = calendarId, title = "Standup", startTs = nine, endTs = nine + hour,
                timezone = "UTC", rrule = "FREQ=DAILY;COUNT=2"),
            isLocal = true, attendees = null,
        )
        val provider = AndroidCalendarProviderRepository(app.contentResolver)
        val manager = CalendarProviderManager(app, dataStore, DeviceCalendarReminderScheduler(app, provider, dataStore),
            WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, dataStore))
        val repository = DisplayEventRepository(EventReader(db), provider, manager, dataStore,
            db.attendeesDao(), db.accountsDao(), generator)

        // Both bounds are day codes, and both days come back as keys.
        val byDay = repository.getDisplayEventsGroupedByDayOnce(code, code + 1)

        // Within a day, entries follow their start: Standup at 09:00, Dentist at 10:00, Trip at
        // 12:00, with Declined (11:00) filtered out.
        assertEquals(listOf("Standup", "Dentist", "Trip"), byDay.getValue(code).map { it.title })
        // Trip runs from 12:00 to 12:00 the next day; having started the day before, it sorts
        // ahead of Standup's 09:00 occurrence.
        assertEquals(listOf("Trip", "Standup"), byDay.getValue(code + 1).map { it.title })
        // Dentist and Trip are the first day's Device entries, so the last of them is Trip.
        val trip = byDay.getValue(code).filterIsInstance<DisplayEvent.Device>().last()
        assertEquals("Phone", trip.calendarName)
        // Trip ends on the following day, so its endDay is that day's code.
        assertEquals(code + 1, trip.endDay)
        dataStore.setShowDeclinedEvents(true)
        // A fresh read through the same repository now places Declined at 11:00, between Dentist
        // and Trip.
        assertEquals(listOf("Standup", "Dentist", "Declined", "Trip"), repository.getDisplayEventsGroupedByDayOnce(code, code).getValue(code).map { it.title })

        // Device calendars turned off: only the app's own events are left.
        app.settingsDataStore.edit { it[booleanPreferencesKey("device_calendars_enabled")] = false }
        assertEquals(listOf("Standup"), repository.getDisplayEventsGroupedByDayOnce(code, code).getValue(code).map { it.title })
    }
}
