package org.zenvira.kashcal.reminder.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler

/**
 * Posts the notification of a fired reminder: the event title, the time (or the date of an
 * all-day event) and the location, with Snooze and Dismiss actions. Tapping it opens the event
 * (`SHOW_REMINDER_EVENT`, the same extras the invite notification uses).
 */
@Singleton
class ReminderNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val channels: ReminderNotificationChannels,
    private val dataStore: KashCalDataStore,
) {

    suspend fun showReminderNotification(reminder: ScheduledReminder) {
        val notificationManager = channels.notificationManagerLazy.value
        val text = listOfNotNull(formatWhen(reminder), reminder.eventLocation?.takeIf { it.isNotBlank() })
            .joinToString(" · ")

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(reminder.eventTitle)
            .setContentText(text)
            .setColor(reminder.calendarColor)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setAutoCancel(true)
            .setContentIntent(openIntent(reminder))
            .addAction(0, context.getString(R.string.action_snooze), actionIntent(ACTION_SNOOZE, reminder.id))
            .addAction(0, context.getString(R.string.action_dismiss), actionIntent(ACTION_DISMISS, reminder.id))
            .build()
        notificationManager.notify(ReminderScheduler.NOTIFICATION_TAG, reminder.id.toInt(), notification)
    }

    fun cancelNotification(reminderId: Long) {
        channels.notificationManagerLazy.value.cancel(ReminderScheduler.NOTIFICATION_TAG, reminderId.toInt())
    }

    private suspend fun formatWhen(reminder: ScheduledReminder): String {
        if (reminder.isAllDay) {
            // All-day occurrences start at UTC midnight of their date.
            return Instant.ofEpochMilli(reminder.occurrenceTime).atOffset(ZoneOffset.UTC).toLocalDate()
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }
        val format = when (dataStore.getTimeFormat()) {
            "12h" -> SimpleDateFormat("h:mm a")
            "24h" -> SimpleDateFormat("HH:mm")
            else -> DateFormat.getTimeFormat(context)
        }
        return format.format(Date(reminder.occurrenceTime))
    }

    private fun openIntent(reminder: ScheduledReminder): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = ACTION_SHOW_EVENT
            putExtra("reminder_event_id", reminder.eventId)
            putExtra("reminder_occurrence_ts", reminder.occurrenceTime)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        return PendingIntent.getActivity(
            context,
            reminder.id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun actionIntent(action: String, reminderId: Long): PendingIntent {
        val intent = Intent(context, ReminderActionReceiver::class.java)
            .setAction(action)
            .putExtra(ReminderScheduler.EXTRA_REMINDER_ID, reminderId)
        return PendingIntent.getBroadcast(
            context,
            reminderId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val CHANNEL_ID = "event_reminders"
        const val ACTION_SNOOZE = "org.zenvira.kashcal.SNOOZE_REMINDER"
        const val ACTION_DISMISS = "org.zenvira.kashcal.DISMISS_REMINDER"
        const val ACTION_SHOW_EVENT = "org.zenvira.kashcal.SHOW_REMINDER_EVENT"
    }
}
