package org.zenvira.kashcal.sync.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.R

/**
 * The "Calendar Updates" channel and its one fixed notification
 * (tag [NOTIFICATION_TAG], id [NOTIFICATION_ID]). Every post replaces the
 * same slot, so at most one update notification is visible.
 *
 * [canPost] requires both app-level notifications and this channel to be enabled.
 */
@Singleton
class ChangeNotificationChannels @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** Idempotent; user changes to an existing channel are kept by the system. */
    fun createChannels() {
        val change = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.channel_calendar_updates),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // Private visibility hides the content on a secure lockscreen; the system then shows
            // the public version that ChangeNotifier attaches.
            description = context.getString(R.string.settings_change_notifications_info)
            setShowBadge(true)
            enableVibration(false)
            enableLights(false)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        notificationManager.createNotificationChannel(change)
    }

    fun areAppNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isChannelEnabled(): Boolean {
        // A channel that was never created, or was deleted, counts as disabled.
        val channel = notificationManager.getNotificationChannel(CHANNEL_ID) ?: return false
        // The system reports IMPORTANCE_NONE when the user switches this channel off in settings.
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Blocking all app notifications leaves the channel's importance untouched, so both checks are
     * needed.
     */
    fun canPost(): Boolean = areAppNotificationsEnabled() && isChannelEnabled()

    fun post(notification: Notification) {
        // Uses the same tag and id as cancel, so a new post replaces the visible one instead of
        // adding another.
        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)
    }

    /** Removes the visible update notification. */
    fun cancel() {
        notificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_ID)
    }

    companion object {
        const val CHANNEL_ID = "calendar_updates"

        /** Fixed tag and id: every post replaces the same notification. */
        const val NOTIFICATION_TAG = "calendar_updates"
        const val NOTIFICATION_ID = 1
    }
}
