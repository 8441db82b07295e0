/*
 * Routes a reminder notification intent by its action string. Snooze and dismiss go to the
 * receiver for the given reminder id, and any other action is only logged.
 */
package unnamed

import android.content.Intent
import android.util.Log
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver

/** Dispatches a reminder notification action to the receiver. */
class ReminderActionLambda(
    private val intent: Intent,
    private val receiver: ReminderActionReceiver,
    private val reminderId: Long,
) {
    suspend operator fun invoke() = when (intent.action) {
        "org.zenvira.kashcal.SNOOZE_REMINDER" -> {
            // A snooze intent without this extra falls back to 15 minutes.
            val durationMinutes = intent.getIntExtra(
                "snooze_duration_minutes",
                15,
            )
            receiver.handleSnooze(reminderId, durationMinutes)
        }
        "org.zenvira.kashcal.DISMISS_REMINDER" -> receiver.handleDismiss(reminderId)
        else -> Log.w("ReminderActionReceiver", "Unknown action: ${intent.action}")
    }
}
