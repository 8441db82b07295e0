/*
 * Passes this receiver's scheduler, notification manager and reminder id on to handleAlarm.
 */
package unnamed

import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver

/**
 * Alarm handling coroutine.
 */
suspend fun ReminderAlarmReceiver.reminderAlarmCoroutine(reminderId: Long) {
    handleAlarm(reminderScheduler, notificationManager, reminderId)
}
