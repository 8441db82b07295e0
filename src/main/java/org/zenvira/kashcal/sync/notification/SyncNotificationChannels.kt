/*
 * Registers the low-importance sync-error channel and exposes the system NotificationManager,
 * which SyncNotificationManager uses to post and cancel under this channel's id.
 */
package org.zenvira.kashcal.sync.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.R

/**
 * The "Sync problems" channel.
 */
@Singleton
class SyncNotificationChannels @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Resolved on first use, so building this singleton does not touch the system service.
     */
    val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** Idempotent; user changes to an existing channel are kept by the system. */
    fun createChannels() {
        // Runs before each post; re-creating an existing channel only refreshes its name, so this
        // is cheap to repeat.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.channel_sync_errors),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    companion object {
        /**
         * Changing this id creates a new channel, and the old one stays with its user settings.
         */
        const val CHANNEL_ID = "sync_errors"
    }
}
