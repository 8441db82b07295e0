/*
 * Reads the row id from the alarm's intent and, with goAsync holding the broadcast open, handles
 * it on an IO coroutine. handleAlarm shows a notification only when fireReminder hands back a row.
 */
package org.zenvira.kashcal.reminder.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import unnamed.reminderAlarmCoroutine

/**
 * Fired by the alarm [ReminderScheduler] arms for a reminder row: shows its notification.
 */
@AndroidEntryPoint
class ReminderAlarmReceiver : Hilt_ReminderAlarmReceiver() {

    @Inject lateinit var reminderScheduler: ReminderScheduler

    @Inject lateinit var notificationManager: ReminderNotificationManager

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later alarms.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val reminderId = intent.getLongExtra(ReminderScheduler.EXTRA_REMINDER_ID, -1L)
        // -1 is the default when the extra is missing; then nothing runs and goAsync is never
        // called.
        if (reminderId == -1L) return
        // Null when onReceive is called outside a broadcast.
        val pendingResult: PendingResult? = goAsync()
        scope.launch {
            try {
                reminderAlarmCoroutine(reminderId)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling alarm for reminder $reminderId", e)
            } finally {
                // Runs after success and failure alike, so the broadcast is released once the work
                // ends.
                pendingResult?.finish()
            }
        }
    }

    suspend fun handleAlarm(
        reminderScheduler: ReminderScheduler,
        notificationManager: ReminderNotificationManager,
        reminderId: Long,
    ) {
        // Null (row gone, neither PENDING nor SNOOZED, or calendar muted) ends here with no
        // notification.
        val reminder = reminderScheduler.fireReminder(reminderId) ?: return
        notificationManager.showReminderNotification(reminder)
    }

    private companion object {
        const val TAG = "ReminderAlarmReceiver"
    }
}
