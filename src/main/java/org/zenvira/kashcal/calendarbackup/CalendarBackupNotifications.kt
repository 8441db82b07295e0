package org.zenvira.kashcal.calendarbackup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import org.zenvira.kashcal.R
import unnamed.BackupNotifications
import unnamed.PermissionStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Production [BackupNotifications] that reads the OS state of the
 * `calendar_backup` notification channel and surfaces a three-way
 * [PermissionStatus].
 */
@Singleton
class CalendarBackupNotifications @Inject constructor(
    @ApplicationContext val context: Context
) : BackupNotifications {

    /**
     * The system service is looked up on first use.
     */
    val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** The `calendar_backup` channel, made at start; idempotent, user changes to it are kept by the system. */
    fun createChannel() {
        notificationManager.createNotificationChannel(NotificationChannel(
            "calendar_backup", context.getString(R.string.calendar_backup_title), NotificationManager.IMPORTANCE_DEFAULT))
    }

    override fun getPermissionStatus(): PermissionStatus {
        val appEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Checked first, so APP_OFF wins over any channel state.
        if (!appEnabled) return PermissionStatus.APP_OFF

        // A missing channel counts as turned off.
        val existing = notificationManager.getNotificationChannel("calendar_backup")
        // IMPORTANCE_NONE means the channel is blocked in system settings.
        if (existing == null || existing.importance == NotificationManager.IMPORTANCE_NONE) {
            return PermissionStatus.CHANNEL_OFF
        }
        return PermissionStatus.ON
    }
}
