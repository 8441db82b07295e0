package org.zenvira.kashcal.sync.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.R
import org.zenvira.kashcal.SettingsActivity

/**
 * The error notification of a failed account sync: one per account (tag [TAG], id the account
 * id), replaced by each new failure and removed by the next successful sync.
 */
@Singleton
class SyncNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val channels: SyncNotificationChannels
) {
    /** [authFailed] replaces [message] with the ask to sign in again. */
    fun showSyncError(accountId: Long, accountName: String, message: String, authFailed: Boolean = false) {
        channels.createChannels()
        val text = if (authFailed) context.getString(R.string.notification_sync_auth_failed) else message
        val notification = NotificationCompat.Builder(context, SyncNotificationChannels.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notification_sync_failed_title, accountName))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            // A tap opens the settings, where the account is signed in again.
            .setContentIntent(PendingIntent.getActivity(context, accountId.toInt(), Intent(context, SettingsActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build()
        channels.notificationManager.notify(TAG, accountId.toInt(), notification)
    }

    fun cancelSyncError(accountId: Long) {
        channels.notificationManager.cancel(TAG, accountId.toInt())
    }

    companion object {
        const val TAG = "sync_error"
    }
}
