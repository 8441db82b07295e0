/*
 * Checks that boot recovery arms the reminder alarm of an event already stored in Room. The test
 * writes a timed event with a ten-minute reminder into an in-memory database and confirms that no
 * alarm exists yet. It then runs BootRecoveryHandler.recover with the Room reminder scheduler, the
 * device-calendar scheduler, the widget manager and the change watcher. Finally it reads
 * Robolectric's shadow AlarmManager for an alarm ten minutes before the event's start. Every
 * collaborator is built from the same Robolectric application and database.
 */
package org.zenvira.kashcal.reminder

import android.app.AlarmManager
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.receiver.BootRecoveryHandler
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** After a reboot a stored event's reminder alarm is armed again (the refresh work's run: ReminderRefreshTest). */
@RunWith(RobolectricTestRunner::class)
class ReminderRecoveryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Room throws on queries made on the main thread; this allows them, because runBlocking runs
     * them on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val dataStore = KashCalDataStore(app)
    private val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), dataStore)
    private val reminders = ReminderScheduler(app, db.scheduledRemindersDao(), EventReader(db), ReminderNotificationChannels(app),
        db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
    private val deviceReminders = DeviceCalendarReminderScheduler(app, AndroidCalendarProviderRepository(app.contentResolver), dataStore)
    /**
     * The shadow records every alarm set through the app's AlarmManager, so the assertions can
     * read scheduledAlarms.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Rounds the current time down to a whole hour and adds three hours, so the start lies between
     * two and three hours ahead. For example, 10:20 becomes 13:00, and the 10-minute reminder then
     * falls at 12:50, at least 110 minutes in the future.
     */
    private val start = (System.currentTimeMillis() / 3_600_000L + 3) * 3_600_000L

    /**
     * Each test gets its own in-memory database, and this discards it afterwards.
     */
    @After fun close() = db.close()

    /** A stored event with a 10-minute reminder; no alarm is armed yet (as after a reboot). */
    private fun storedEvent() = runBlocking {
        // The calendar id is whatever ensureLocalCalendarExists returns. "-PT10M" is an ISO-8601
        // duration of minus ten minutes, which is why the test expects start - 600_000.
        EventWriter(db, generator).createEvent(Event(uid = "", calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists(),
            title = "Gym", startTs = start, endTs = start + 3_600_000L, reminders = listOf("-PT10M")), isLocal = true, attendees = null)
        // Creating the event must not arm anything itself. Otherwise the later assertion could not
        // show that recovery armed the alarm.
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun bootRecoveryArmsTheReminder() = runBlocking {
        storedEvent()
        // Any alarm at the reminder time passes, since recovery can also arm other alarms, such as
        // the widgets' one.
        BootRecoveryHandler(reminders, deviceReminders, WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, dataStore)).recover()
        // Beside the widgets' midnight alarm.
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtMs == start - 600_000L })
    }
}
