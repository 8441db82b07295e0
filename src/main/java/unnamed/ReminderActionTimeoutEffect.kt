package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import android.util.Log
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver

/**
 * Handles a reminder action with a 9 second timeout. The broadcast is
 * always finished, whether the action completed, timed out or failed.
 */
internal suspend fun reminderActionTimeoutEffect(
    reminderId: Long,
    pendingResult: BroadcastReceiver.PendingResult,
    intent: Intent,
    receiver: ReminderActionReceiver,
) {
    try {
        // Returns null when the 9000 ms limit is hit, and handling is cancelled at that point.
        val outcome = kotlinx.coroutines.withTimeoutOrNull(9000L) {
            receiver.handleReminderAction(intent, reminderId)
        }
        if (outcome == null) {
            Log.w(
                "ReminderActionReceiver",
                "Action handling timed out for reminder $reminderId",
            )
        }
    } catch (e: Exception) {
        Log.e("ReminderActionReceiver", "Error handling action for reminder $reminderId", e)
    } finally {
        // Runs on every path, including cancellation, so the pending broadcast is always released.
        pendingResult.finish()
    }
}
