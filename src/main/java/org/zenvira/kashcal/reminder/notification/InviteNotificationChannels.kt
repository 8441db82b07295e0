package org.zenvira.kashcal.reminder.notification

import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the notification manager used for calendar invite notifications.
 */
@Singleton
class InviteNotificationChannels @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Resolved on the first read of value and then reused for the life of this singleton.
     */
    val notificationManagerLazy: Lazy<NotificationManager> = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * isEnabled looks up this ID; if no channel exists under it, invite notifications count as
     * disabled.
     */
    companion object {
        /** Notification channel ID for calendar invitations */
        const val CHANNEL_ID = "event_invitations"
    }

}
