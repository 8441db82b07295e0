package org.zenvira.kashcal.reminder.device

import android.content.Context
import android.content.Intent
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AlarmHandleLambda

/**
 * Fired by the alarm [DeviceCalendarReminderScheduler] arms: posts the reminder and, unless it
 * was a snooze, arms the next one.
 */
@AndroidEntryPoint
class DeviceCalendarAlarmReceiver : Hilt_DeviceCalendarAlarmReceiver() {

    @Inject lateinit var scheduler: DeviceCalendarReminderScheduler

    @Inject lateinit var notificationManager: DeviceCalendarReminderNotificationManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val reminder = DeviceCalendarReminderScheduler.reminderFrom(intent) ?: return
        val isSnooze = intent.getBooleanExtra(DeviceCalendarReminderScheduler.EXTRA_IS_SNOOZE, false)
        val pendingResult: PendingResult? = goAsync()
        scope.launch {
            try {
                AlarmHandleLambda(this@DeviceCalendarAlarmReceiver, reminder.eventId, reminder.occurrenceStartTs,
                    reminder.title, reminder.location, reminder.isAllDay, reminder.calendarColor,
                    reminder.calendarId, reminder.triggerTime, isSnooze)(this)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling device reminder alarm for event ${reminder.eventId}", e)
            } finally {
                pendingResult?.finish()
            }
        }
    }

    suspend fun handleAlarm(
        scheduler: DeviceCalendarReminderScheduler,
        notificationManager: DeviceCalendarReminderNotificationManager,
        eventId: Long,
        occurrenceTs: Long,
        title: String,
        location: String?,
        isAllDay: Boolean,
        calendarColor: Int,
        calendarId: Long,
        triggerTime: Long,
        isSnooze: Boolean,
    ) {
        notificationManager.postReminderNotification(eventId, occurrenceTs, title, location, isAllDay,
            calendarColor, calendarId, triggerTime)
        if (!isSnooze) scheduler.scheduleNext(triggerTime)
    }

    private companion object {
        const val TAG = "DeviceCalAlarmReceiver"
    }
}
