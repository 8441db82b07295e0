package org.zenvira.kashcal.reminder.device

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.util.EventIntentRouter

/**
 * Each test builds its own objects from the Robolectric application and shares no fields with the
 * other.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceReminderScheduleTest {

    @Test
    fun armsTheNextReminderWhoseAlarmPostsItAndWhoseSnoozeReArmsIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The app has no setters for these two settings; write them into its settings store.
        app.settingsDataStore.edit {
            it[booleanPreferencesKey("device_calendars_enabled")] = true
            it[booleanPreferencesKey("device_calendar_reminders_enabled")] = true
            // The enabled set holds "1" as a string, matching the _ID 1L given to the calendar
            // inserted below.
            it[stringSetPreferencesKey("enabled_device_calendar_ids")] = setOf("1")
        }

        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val resolver = app.contentResolver
        resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        })
        // One hour ahead, so the 15-minute reminder falls 45 minutes from now.
        val begin = System.currentTimeMillis() + 3_600_000L
        val event = resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L)
            put(CalendarContract.Events.TITLE, "Dentist")
            put(CalendarContract.Events.DTSTART, begin)
        })!!
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, event.lastPathSegment!!.toLong())
            // Fifteen minutes before begin gives the expected trigger time of begin - 900_000 ms.
            put(CalendarContract.Reminders.MINUTES, 15)
        })
        val scheduler = DeviceCalendarReminderScheduler(app, AndroidCalendarProviderRepository(resolver), KashCalDataStore(app))

        // The argument is the current time, from which the scheduler looks for the next reminder.
        assertTrue(scheduler.scheduleNext(System.currentTimeMillis()))

        // Returns the earliest recorded alarm. The !! fails the test if none was armed.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(begin - 15 * 60_000L, alarm.triggerAtTime)
        // The intent saved in the alarm's PendingIntent is the one the system would deliver to the
        // receiver.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(DeviceCalendarAlarmReceiver::class.java.name, intent.component!!.className)
        // The alarm intent carries the event title, and the posted notification is later checked
        // for the same title.
        assertEquals("Dentist", intent.getStringExtra(DeviceCalendarReminderScheduler.EXTRA_TITLE))

        // The alarm fires (the receiver as the system calls it) and posts the reminder; its Snooze re-arms it.
        DeviceCalendarAlarmReceiver().onReceive(app, intent)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        var posted: android.app.Notification? = null
        // Polls on the main thread until exactly one notification exists, because posting can
        // finish after onReceive returns. The also block keeps that notification in posted.
        awaitMain { shown.allNotifications.singleOrNull().also { posted = it } != null }
        assertEquals("Dentist", posted!!.extras.getString(android.app.Notification.EXTRA_TITLE))
        // Taken before the action runs, so the snooze time can be bounded from both sides.
        val before = System.currentTimeMillis()
        // The first action's saved intent is sent to the action receiver, just as a tap on Snooze
        // would send it.
        DeviceCalendarReminderActionReceiver().onReceive(app, shadowOf(posted!!.actions[0].actionIntent).savedIntent)
        assertTrue(shown.allNotifications.isEmpty())
        val snoozed = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The snooze is expected 15 minutes after the action. With before = T and the action
        // finishing at T', the trigger must fall within T + 900_000 to T' + 900_000.
        assertTrue(snoozed.triggerAtTime in before + 15 * 60_000L..System.currentTimeMillis() + 15 * 60_000L)
    }

    /** A device reminder's tap opens the app (MainActivity) on the event's quick view at its occurrence. */
    @Test
    fun aDeviceRemindersTapOpensItsEventsQuickView() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The first two arguments, 7L and 1_800_000_000_000L, are the values the quick-view action
        // below is expected to carry.
        DeviceCalendarReminderNotificationManager(app, ReminderNotificationChannels(app), KashCalDataStore(app))
            .postReminderNotification(7L, 1_800_000_000_000L, "Dentist", null, false, 0, 1L, 0L)
        // The notification's content intent is what a tap on it sends.
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // EventIntentRouter.route turns the tap intent back into the pending action that opens the
        // quick view.
        assertEquals(PendingAction.ShowDeviceEventQuickView(7L, 1_800_000_000_000L), EventIntentRouter.route(tap))
    }
}
