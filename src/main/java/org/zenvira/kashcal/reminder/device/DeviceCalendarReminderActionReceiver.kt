package org.zenvira.kashcal.reminder.device

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager

/**
 * The Snooze and Dismiss actions of a device-calendar reminder notification.
 */
@AndroidEntryPoint
class DeviceCalendarReminderActionReceiver : Hilt_DeviceCalendarReminderActionReceiver() {

    @Inject lateinit var notificationManager: DeviceCalendarReminderNotificationManager

    @Inject lateinit var scheduler: DeviceCalendarReminderScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val reminder = DeviceCalendarReminderScheduler.reminderFrom(intent) ?: return
        notificationManager.cancelNotification(reminder.eventId, reminder.occurrenceStartTs)
        if (intent.action == ReminderNotificationManager.ACTION_SNOOZE) {
            // Snooze length defaults to 15 minutes when the intent carries no duration extra.
            scheduler.snooze(reminder, intent.getIntExtra("snooze_duration_minutes", 15))
        }
    }
}
