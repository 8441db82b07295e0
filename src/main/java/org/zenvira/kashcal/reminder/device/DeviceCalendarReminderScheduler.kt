package org.zenvira.kashcal.reminder.device

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import unnamed.RecurringEventSplitter
import unnamed.UpcomingDeviceReminder

/**
 * Keeps one alarm armed for the next device-calendar reminder; [DeviceCalendarAlarmReceiver]
 * posts it and arms the one after. Snoozed reminders get alarms of their own.
 */
@Singleton
class DeviceCalendarReminderScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: RecurringEventSplitter,
    private val dataStore: KashCalDataStore,
) {
    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Arms the alarm of the first reminder triggering after [sinceMs]; true when one was armed. */
    suspend fun scheduleNext(sinceMs: Long): Boolean {
        if (!dataStore.getDeviceCalendarsEnabled() || !dataStore.getDeviceCalendarRemindersEnabled()) {
            cancelAll()
            return false
        }
        val next = repository.nextUpcomingReminder(dataStore.getEnabledDeviceCalendarIds(), sinceMs)
        if (next == null) {
            cancelAll()
            return false
        }
        arm(next.triggerTime, alarmIntent(reminderIntent(next, false), NEXT_REQUEST_CODE))
        return true
    }

    suspend fun rescheduleAll() {
        scheduleNext(System.currentTimeMillis())
    }

    /** Cancels the next-reminder alarm. */
    suspend fun cancelAll() {
        alarmManager.cancel(alarmIntent(Intent(context, DeviceCalendarAlarmReceiver::class.java), NEXT_REQUEST_CODE))
    }

    /** Arms the reminder again [minutes] from now. */
    fun snooze(reminder: UpcomingDeviceReminder, minutes: Int) {
        val trigger = System.currentTimeMillis() + minutes * 60_000L
        val intent = reminderIntent(reminder, true).putExtra(EXTRA_TRIGGER_TIME, trigger)
        arm(trigger, alarmIntent(intent, notificationId(reminder.eventId, reminder.occurrenceStartTs)))
    }

    /**
     * Keeps the device reminders showing within [NOTIFICATION_BUDGET]: the oldest posted ones are
     * withdrawn first, so that the system's per-app cap never drops a new one.
     */
    fun enforceBudget() {
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        val posted = notificationManager.activeNotifications
            .filter { it.tag == DeviceCalendarReminderNotificationManager.NOTIFICATION_TAG }
            .sortedBy { it.postTime }
        posted.take(maxOf(0, posted.size - NOTIFICATION_BUDGET)).forEach { notificationManager.cancel(it.tag, it.id) }
    }

    /** Logs when more than one reminder is due within [BURST_WINDOW_MS]: one alarm serves them one after another. */
    suspend fun warnIfMoreDueInWindow() {
        val now = System.currentTimeMillis()
        val due = (repository as? AndroidCalendarProviderRepository ?: return)
            .getEventsBetween(dataStore.getEnabledDeviceCalendarIds(), now - MAX_LEAD_MS, now + MAX_LEAD_MS)
            .count { it.triggerTime in now..now + BURST_WINDOW_MS }
        if (due > 1) Log.w("DeviceReminderScheduler", "$due device reminders due within ${BURST_WINDOW_MS / 1000}s")
    }

    private fun arm(triggerTime: Long, pendingIntent: PendingIntent) {
        // Without the exact-alarm permission the alarm may come a little late, but it comes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    private fun reminderIntent(reminder: UpcomingDeviceReminder, isSnooze: Boolean): Intent =
        Intent(context, DeviceCalendarAlarmReceiver::class.java)
            .putExtra(EXTRA_EVENT_ID, reminder.eventId)
            .putExtra(EXTRA_OCCURRENCE_TS, reminder.occurrenceStartTs)
            .putExtra(EXTRA_TITLE, reminder.title)
            .putExtra(EXTRA_LOCATION, reminder.location)
            .putExtra(EXTRA_ALL_DAY, reminder.isAllDay)
            .putExtra(EXTRA_CALENDAR_COLOR, reminder.calendarColor)
            .putExtra(EXTRA_CALENDAR_ID, reminder.calendarId)
            .putExtra(EXTRA_TRIGGER_TIME, reminder.triggerTime)
            .putExtra(EXTRA_IS_SNOOZE, isSnooze)

    private fun alarmIntent(intent: Intent, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        private const val NEXT_REQUEST_CODE = 0
        /** Device reminder notifications kept at once (the system allows an app about 50). */
        private const val NOTIFICATION_BUDGET = 24
        private const val BURST_WINDOW_MS = 60_000L
        /** The longest lead a reminder is looked for with: a week before its event. */
        private const val MAX_LEAD_MS = 7 * 24 * 60 * 60_000L
        const val EXTRA_EVENT_ID = "device_event_id"
        const val EXTRA_OCCURRENCE_TS = "device_occurrence_ts"
        const val EXTRA_TITLE = "device_title"
        const val EXTRA_LOCATION = "device_location"
        const val EXTRA_ALL_DAY = "device_all_day"
        const val EXTRA_CALENDAR_COLOR = "device_calendar_color"
        const val EXTRA_CALENDAR_ID = "device_calendar_id"
        const val EXTRA_TRIGGER_TIME = "device_trigger_time"
        const val EXTRA_IS_SNOOZE = "device_is_snooze"

        /** One notification (and snooze alarm) per event occurrence. */
        fun notificationId(eventId: Long, occurrenceTs: Long): Int = (eventId * 31 + occurrenceTs).hashCode()

        /** The reminder an alarm or notification-action intent carries. */
        fun reminderFrom(intent: Intent): UpcomingDeviceReminder? {
            val eventId = intent.getLongExtra(EXTRA_EVENT_ID, -1L)
            if (eventId == -1L) return null
            return UpcomingDeviceReminder(
                eventId,
                intent.getLongExtra(EXTRA_OCCURRENCE_TS, 0L),
                intent.getStringExtra(EXTRA_TITLE) ?: "",
                intent.getStringExtra(EXTRA_LOCATION),
                intent.getBooleanExtra(EXTRA_ALL_DAY, false),
                0,
                intent.getLongExtra(EXTRA_TRIGGER_TIME, 0L),
                intent.getIntExtra(EXTRA_CALENDAR_COLOR, 0),
                intent.getLongExtra(EXTRA_CALENDAR_ID, -1L)
            )
        }
    }
}
