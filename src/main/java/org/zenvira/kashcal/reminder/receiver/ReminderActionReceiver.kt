package org.zenvira.kashcal.reminder.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import unnamed.ReminderActionLambda
import unnamed.reminderActionTimeoutEffect

/**
 * The Snooze and Dismiss actions of a reminder notification
 * (`org.zenvira.kashcal.SNOOZE_REMINDER` / `DISMISS_REMINDER`, extra `reminder_id`).
 */
@AndroidEntryPoint
class ReminderActionReceiver : Hilt_ReminderActionReceiver() {

    @Inject lateinit var reminderScheduler: ReminderScheduler

    @Inject lateinit var notificationManager: ReminderNotificationManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val reminderId = intent.getLongExtra(ReminderScheduler.EXTRA_REMINDER_ID, -1L)
        if (reminderId == -1L) return
        val pendingResult = goAsync()
        scope.launch { reminderActionTimeoutEffect(reminderId, pendingResult, intent, this@ReminderActionReceiver) }
    }

    suspend fun handleReminderAction(intent: Intent, reminderId: Long): Any =
        ReminderActionLambda(intent, this, reminderId)()

    /** Takes the notification down and arms the reminder again [durationMinutes] from now. */
    suspend fun handleSnooze(reminderId: Long, durationMinutes: Int) {
        notificationManager.cancelNotification(reminderId)
        reminderScheduler.snoozeReminder(reminderId, durationMinutes)
    }

    suspend fun handleDismiss(reminderId: Long) {
        notificationManager.cancelNotification(reminderId)
        reminderScheduler.dismissReminder(reminderId)
    }
}
