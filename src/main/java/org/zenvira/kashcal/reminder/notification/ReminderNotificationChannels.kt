package org.zenvira.kashcal.reminder.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.R

/**
 * Singleton holding a lazily created notification manager for reminders.
 */
@Singleton
class ReminderNotificationChannels @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Resolved on the first read of value and then cached for the life of this singleton.
     */
    val notificationManagerLazy: Lazy<NotificationManager> = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** The reminders' channel, made at start; idempotent, user changes to it are kept by the system. */
    fun createChannels() {
        notificationManagerLazy.value.createNotificationChannel(NotificationChannel(
            ReminderNotificationManager.CHANNEL_ID, context.getString(R.string.channel_reminders), NotificationManager.IMPORTANCE_HIGH))
    }

}
