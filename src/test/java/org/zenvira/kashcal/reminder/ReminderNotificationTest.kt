/*
 * Runs the reminder path end to end under Robolectric. ReminderScheduler arms an AlarmManager
 * alarm for a row in an in-memory ScheduledRemindersDao, and the alarm's intent goes to
 * ReminderAlarmReceiver, which posts a notification through ReminderNotificationManager. The
 * notification's Snooze action then reaches ReminderActionReceiver. The test application stands in
 * for Hilt's component, so both receivers get the scheduler and notification manager built in
 * init. Alarms and notifications are read from the shadow system services, and background results
 * are polled with waitFor.
 */
package org.zenvira.kashcal.reminder

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.ReminderStatus
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver_GeneratedInjector
import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver
import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver_GeneratedInjector
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.util.EventIntentRouter

/** An event's reminder is armed, fires a notification, its Snooze action re-arms it; a refresh re-arms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReminderNotificationTest.App::class)
class ReminderNotificationTest {

    /** The app's component is not built yet: this one injects what the receivers' injectors name. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Set in the test's init, before any receiver is created; reading them earlier throws.
         */
        lateinit var scheduler: ReminderScheduler
        lateinit var notifications: ReminderNotificationManager
        /**
         * The receivers' generated injection fetches this component from the application and calls
         * the matching inject method on it.
         */
        override fun generatedComponent(): Any =
            object : ReminderAlarmReceiver_GeneratedInjector, ReminderActionReceiver_GeneratedInjector {
                override fun injectReminderAlarmReceiver(r: ReminderAlarmReceiver) {
                    r.reminderScheduler = scheduler; r.notificationManager = notifications
                }
                override fun injectReminderActionReceiver(r: ReminderActionReceiver) {
                    r.reminderScheduler = scheduler; r.notificationManager = notifications
                }
            }
    }

    /** scheduled_reminders in memory, for the members this path uses. */
    class Rows : ScheduledRemindersDao by unused() {
        /**
         * Insertion-ordered; ids start at 1 and follow insert order, so the first reminder in each
         * test is row 1.
         */
        val rows = linkedMapOf<Long, ScheduledReminder>()
        /**
         * A duplicate event, occurrence time and offset returns -1 and leaves the existing row
         * alone.
         */
        override suspend fun insertIfAbsent(reminder: ScheduledReminder): Long =
            if (rows.values.any { it.eventId == reminder.eventId && it.occurrenceTime == reminder.occurrenceTime && it.reminderOffset == reminder.reminderOffset }) -1L
            else (rows.size + 1L).also { rows[it] = reminder.copy(id = it) }
        override suspend fun updateDisplayForEvent(eventId: Long, title: String, location: String?, isAllDay: Boolean, calendarColor: Int) {}
        override suspend fun getById(id: Long) = rows[id]
        override suspend fun dismissIfCalendarMuted(ids: List<Long>) {}
        override suspend fun updateStatus(id: Long, status: ReminderStatus) { rows[id] = rows.getValue(id).copy(status = status) }
        /**
         * Fired and dismissed rows are dropped, while any other status triggering after afterTime
         * is kept.
         */
        override suspend fun getAllPendingAfter(afterTime: Long) = rows.values.filter { it.triggerTime > afterTime && it.status != ReminderStatus.FIRED && it.status != ReminderStatus.DISMISSED }
        override suspend fun updateTriggerTime(id: Long, triggerTime: Long) { rows[id] = rows.getValue(id).copy(triggerTime = triggerTime) }
        /**
         * Moves the trigger, marks the row SNOOZED and counts one more snooze.
         */
        override suspend fun snooze(id: Long, newTriggerTime: Long) {
            val r = rows.getValue(id)
            rows[id] = r.copy(triggerTime = newTriggerTime, status = ReminderStatus.SNOOZED, snoozeCount = r.snoozeCount + 1)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val dao = Rows()
    /**
     * Shadow views of the system services, from which the scheduled alarms and posted
     * notifications are read.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val shownNotifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    init {
        // EventReader, the attendee/account/calendar/occurrence DAOs are not reached on this path.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val channels = ReminderNotificationChannels(app)
        // Every call on this DAO returns an empty list.
        val noOccurrences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OccurrencesDao::class.java)) { _, _, _ -> emptyList<Any>() } as OccurrencesDao
        // The three unused() arguments throw UnsupportedOperationException, naming the method, if
        // the scheduler calls them.
        app.scheduler = ReminderScheduler(app, dao, unsafe.allocateInstance(EventReader::class.java) as EventReader, channels, unused(), unused(), unused(), noOccurrences)
        app.notifications = ReminderNotificationManager(app, channels, KashCalDataStore(app))
    }

    private fun firedNotification(): Notification {
        // Delivers the single armed alarm's intent to the receiver directly, in place of
        // AlarmManager going off.
        ReminderAlarmReceiver().onReceive(app, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent)
        return waitFor { shownNotifications.allNotifications.singleOrNull() }
    }

    @Test
    fun reminderFiresANotificationWithTitleAndLocation() = runBlocking {
        val start = System.currentTimeMillis() + 2 * HOUR
        val event = Event(id = 7, uid = "u7", calendarId = 1, title = "Dentist", location = "Main St 4",
            startTs = start, endTs = start + HOUR, reminders = listOf("-PT15M"))
        app.scheduler.scheduleReminders(event, listOf(Occurrence(eventId = 7, calendarId = 1, startTs = start, endTs = start + HOUR, startDay = 0, endDay = 0)), 0)
        // The ISO-8601 duration -PT15M means fifteen minutes before the start.
        assertEquals(start - 15 * MINUTE, alarms.scheduledAlarms.single().triggerAtMs)

        val n = firedNotification()
        assertEquals("Dentist", n.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("Main St 4"))
        // The row inserted for this reminder is id 1, and firing marks it FIRED.
        assertEquals(ReminderStatus.FIRED, dao.rows.getValue(1).status)
        // Tapping it opens MainActivity on the event's quick view.
        assertEquals(PendingAction.ShowEventQuickView(7, start, PendingAction.ShowEventQuickView.Source.REMINDER),
            EventIntentRouter.route(shadowOf(n.contentIntent).savedIntent))
    }

    @Test
    fun snoozeReArmsFifteenMinutesLater() = runBlocking {
        val start = System.currentTimeMillis() + HOUR
        val event = Event(id = 8, uid = "u8", calendarId = 1, title = "Call", startTs = start, endTs = start + HOUR, reminders = listOf("-PT30M"))
        app.scheduler.scheduleReminders(event, listOf(Occurrence(eventId = 8, calendarId = 1, startTs = start, endTs = start + HOUR, startDay = 0, endDay = 0)), 0)
        val armed = alarms.scheduledAlarms.single().triggerAtMs
        // The first action of the fired notification is snooze.
        val snooze = firedNotification().actions[0].actionIntent
        // Registered at runtime for ACTION_SNOOZE, so the PendingIntent's broadcast reaches a
        // receiver inside this test.
        app.registerReceiver(ReminderActionReceiver(), IntentFilter(ReminderNotificationManager.ACTION_SNOOZE), Context.RECEIVER_NOT_EXPORTED)

        val before = System.currentTimeMillis()
        snooze.send()
        // Runs the queued broadcast on the main looper.
        shadowOf(app.mainLooper).idle()
        waitFor { dao.rows.getValue(1).takeIf { it.status == ReminderStatus.SNOOZED } }
        // The fired alarm stays listed until the snooze arms the row's alarm again.
        val trigger = waitFor { alarms.scheduledAlarms.singleOrNull()?.triggerAtMs?.takeIf { it != armed } }
        // Fifteen minutes after the moment the receiver handled the snooze, between the send and now.
        assertTrue(trigger in before + 15 * MINUTE..System.currentTimeMillis() + 15 * MINUTE)
        // Snoozing also removes the shown notification.
        assertTrue(shownNotifications.allNotifications.isEmpty())
    }

    /** After a time-zone change (or a reboot) the refresh re-arms; all-day reminders follow local midnight. */
    @Test
    fun refreshMovesAllDayReminderToTheNewZone() = runBlocking {
        val zone = TimeZone.getDefault()
        try {
            // The scheduler reads local time from this JVM default zone.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            val day = LocalDate.now().plusDays(3)
            // All-day events are stored at UTC midnight of their day.
            val utcMidnight = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            val event = Event(id = 9, uid = "u9", calendarId = 1, title = "Holiday", isAllDay = true,
                startTs = utcMidnight, endTs = utcMidnight + 24 * HOUR, reminders = listOf("-PT15H"))
            app.scheduler.scheduleReminders(event, listOf(Occurrence(eventId = 9, calendarId = 1, startTs = utcMidnight, endTs = utcMidnight + 24 * HOUR, startDay = 0, endDay = 0)), 0)
            // Fifteen hours before local midnight of the day is 09:00 on the previous day in zone
            // z.
            val nineBefore = { z: String -> day.minusDays(1).atTime(9, 0).atZone(ZoneId.of(z)).toInstant().toEpochMilli() }
            assertEquals(nineBefore("Europe/Berlin"), alarms.scheduledAlarms.single().triggerAtMs)

            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            // Re-arms every pending row against the new default zone.
            app.scheduler.refreshReminders()
            assertEquals(nineBefore("America/New_York"), alarms.scheduledAlarms.single().triggerAtMs)
            // The stored trigger time moves as well, not only the alarm.
            assertEquals(nineBefore("America/New_York"), dao.rows.getValue(1).triggerTime)
        } finally {
            // Restores the JVM-wide default, so later tests see the original zone.
            TimeZone.setDefault(zone)
        }
    }

    private companion object {
        const val MINUTE = 60_000L
        const val HOUR = 60 * MINUTE

        /**
         * A proxy for any interface whose every method throws, naming the method; it fills
         * dependencies this path does not reach.
         */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

        /** The receivers work on a background dispatcher. */
        fun <T : Any> waitFor(value: () -> T?): T {
            // Keeps the last non-null value seen by the poll, which is returned once awaitMain
            // stops.
            var found: T? = null
            awaitMain { value().also { found = it } != null }
            return found ?: error("timed out")
        }
    }
}
