package org.zenvira.kashcal.reminder.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Event
import unnamed.ij3
import unnamed.jj3
import unnamed.kj3

/**
 * Manages notifications for calendar invites.
 *
 * Tapping the notification opens the event.
 */
@Singleton
class InviteNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val channels: InviteNotificationChannels
) {

    /**
     * Check if invite notifications are enabled.
     */
    fun isEnabled(): Boolean {
        // If this check fails, notifications are reported as disabled without looking at the
        // channel.
        if (!kj3(channels.context).a.areNotificationsEnabled()) return false
        val notificationManager = channels.notificationManagerLazy.value
        val channel = notificationManager.getNotificationChannel(InviteNotificationChannels.CHANNEL_ID)
        // A missing channel and a channel set to IMPORTANCE_NONE both count as disabled.
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Show notification for a new calendar invite.
     *
     * @param event The invite event
     * @param organizerName Display name or email of the organizer
     * @param notificationSeed Seed for the notification ID
     */
    fun showInviteNotification(event: Event, organizerName: String, notificationSeed: Long) {
        if (!isEnabled()) return

        // Example: seed 123456 gives 3456 + 12000 = 15456. Seeds that match modulo 10000 replace
        // each other's notification. A negative seed keeps its sign under %, so it lands below
        // 12000.
        val notificationId = (notificationSeed % 10000L + 12000L).toInt()

        val body = context.getString(R.string.invite_notification_body, organizerName)

        // Intent to open the event
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "org.zenvira.kashcal.SHOW_REMINDER_EVENT"
            data = Uri.fromParts("kashcal-invite", event.id.toString(), null)
            putExtra("reminder_event_id", event.id)
            putExtra("reminder_occurrence_ts", event.startTs)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Request code derived from the event id
        val intentRequestCode = (event.id % 5000L + 17000L).toInt()
        // Example: event id 42 gives 17042. The event id in the intent data keeps ids that match
        // modulo 5000 on separate PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            context,
            intentRequestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = jj3(context, InviteNotificationChannels.CHANNEL_ID)
        builder.v.icon = R.drawable.ic_notification
        builder.e = jj3.c(event.title)
        builder.f = jj3.c(body)
        val bigTextStyle = ij3(0.toByte())
        bigTextStyle.c = jj3.c(body)
        builder.e(bigTextStyle)
        // Default priority
        builder.h = 0
        builder.o = "event"
        builder.d(Notification.FLAG_AUTO_CANCEL)
        builder.r = true
        builder.g = pendingIntent
        val notification = builder.b()

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(notificationId, notification)
    }
}
