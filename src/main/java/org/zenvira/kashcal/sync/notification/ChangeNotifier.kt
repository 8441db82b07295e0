package org.zenvira.kashcal.sync.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.ui.components.RecentChangeFormatter
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Builds and posts the single update notification for the changes detected
 * in one sync batch.
 *
 * Changes in muted calendars are skipped, as are changes whose event already
 * got an invite notification since the sync started.
 */
@Singleton
class ChangeNotifier @Inject constructor(
    @ApplicationContext private val context: Context,
    private val channels: ChangeNotificationChannels,
    private val dataStore: KashCalDataStore,
    private val eventReader: EventReader,
    private val inviteNotifier: InviteNotifier
) {
    /**
     * Posts the notification for the batch stamped [batchAt].
     *
     * @param syncStartedAt invites notified at or after this instant suppress
     *   the change rows of the same events.
     * @return false when disabled or the batch is empty, true otherwise.
     */
    suspend fun notify(batchAt: Long, syncStartedAt: Long): Boolean {
        // Both switches are checked before any database read, so a disabled setting or blocked
        // channel costs no queries.
        if (!dataStore.changeNotificationsEnabled.first()) return false
        if (!channels.canPost()) return false

        // Keep only the rows detected in this batch.
        val batch = eventReader.observeRecentChanges(batchAt).first()
            .filter { it.detectedAt == batchAt }
        // Besides the two checks above, this is the only false return.
        if (batch.isEmpty()) return false

        // Muted calendars never notify.
        val mutedIds = eventReader.getNotificationMutedCalendarIds()
        val candidates = batch.filter { it.calendarId !in mutedIds }
        // Returns true without posting: the batch had changes, but every one was in a muted
        // calendar.
        if (candidates.isEmpty()) return true

        // Rows with a null eventId are not queried and never match below, so they stay visible.
        val notifiedEventIds = inviteNotifier.eventsNotifiedSince(
            candidates.mapNotNull { it.eventId },
            syncStartedAt
        )
        // An event already announced by an invite notification during this sync is not announced
        // again.
        val visible = candidates.filterNot { it.eventId in notifiedEventIds }
        if (visible.isEmpty()) return true

        val use24h = DateFormat.is24HourFormat(context)
        val resources = context.resources
        // Combines the app's time-format preference with the system 24-hour setting.
        val timeFormat = DateTimeUtils.getTimePattern(dataStore.getTimeFormat(), use24h)
        val formatter = RecentChangeFormatter(resources, timeFormat)
        val content = buildChangeNotificationContent(
            rows = visible,
            resources = context.resources,
            formatter = formatter,
            now = System.currentTimeMillis()
        )
        // The notification goes into the single fixed slot, so only the latest batch is shown.
        channels.post(build(content))
        return true
    }

    private fun build(content: ChangeNotificationContent): Notification {
        // Lockscreen version shows only the channel name.
        val publicVersion = NotificationCompat.Builder(context, ChangeNotificationChannels.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.channel_calendar_updates))
            .build()

        // Empty lines mark a single change or a batch above MAX_LISTED_CHANGES, which use BigText.
        val expanded = if (content.lines.isNotEmpty()) {
            // Small batch: one line per change.
            NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
                content.lines.forEach { addLine(it) }
            }
        } else {
            // Single change or large batch: expand the body text.
            NotificationCompat.BigTextStyle()
                .bigText(content.text)
        }

        return NotificationCompat.Builder(context, ChangeNotificationChannels.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setSubText(content.subText)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setAutoCancel(true)
            .setShowWhen(false)
            .setPublicVersion(publicVersion)
            .setContentIntent(openIntent(content.singleRowId))
            .setStyle(expanded)
            .build()
    }

    private fun openIntent(rowId: Long?): PendingIntent {
        val open = Intent(context, MainActivity::class.java).apply {
            action = ACTION_SHOW_CHANGES
            // Intent extras cannot hold a null Long, so null travels as NO_ROW and parseTap turns
            // it back into null.
            putExtra(EXTRA_RECENT_CHANGE_ID, rowId ?: NO_ROW)
            // Reuse an existing activity instance instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The fixed request code and FLAG_UPDATE_CURRENT reuse one PendingIntent and replace its
        // extras on each post, so a tap opens the latest batch. Apps targeting Android 12 or
        // higher must pass a mutability flag.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_OPEN,
            open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val ACTION_SHOW_CHANGES = "org.zenvira.kashcal.SHOW_RECENT_CHANGES"
        const val EXTRA_RECENT_CHANGE_ID = "recent_change_id"

        /** Batches up to this size get one body line per change. */
        const val MAX_LISTED_CHANGES = 3

        private const val NO_ROW = -1L
        private const val REQUEST_CODE_OPEN = 300

        /** Parse a tap handed back to the Activity; null when not an update tap. */
        fun parseTap(intent: Intent?): ChangeTap? {
            // Launcher and other intents lack this action, so they yield null.
            if (intent?.action != ACTION_SHOW_CHANGES) return null
            val id = intent.getLongExtra(EXTRA_RECENT_CHANGE_ID, NO_ROW)
            return ChangeTap(recentChangeId = if (id == NO_ROW) null else id)
        }
    }

}
