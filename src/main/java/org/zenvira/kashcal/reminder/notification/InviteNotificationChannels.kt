package org.zenvira.kashcal.reminder.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.R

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

    /** Creates the invitations channel (the application's start); user changes to an existing channel are kept. */
    fun createChannels() {
        notificationManagerLazy.value.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.channel_invitations), NotificationManager.IMPORTANCE_DEFAULT)
        )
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
