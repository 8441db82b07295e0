package org.zenvira.kashcal.sync.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import org.zenvira.kashcal.sync.contacts.ContactSyncWorker
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.domain.changes.RecentChangeEntry
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.worker.CalDavSyncWorker

/**
 * Its callers: [syncAccount] (the event coordinator, sign-in) and the
 * periodic sync (account settings); the banner flag and the changes of the home view model's
 * collectors. The etag-cache and sync-state members the settings view model names come with its
 * state types.
 *
 * A sync of one account runs as unique work, so a second request while one is queued is kept
 * rather than doubled.
 */
@Singleton
class SyncScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val changeNotificationChannels: ChangeNotificationChannels,
) {
    private val workManager: WorkManager get() = WorkManager.getInstance(context)

    private val _showBannerForSync = MutableStateFlow(false)

    /** True from a sync asked for now ([syncAccount] expedited) until the home banner hides. */
    val showBannerForSync: StateFlow<Boolean> = _showBannerForSync.asStateFlow()

    private val _syncChanges = MutableStateFlow<List<RecentChangeEntry>>(emptyList())

    /** The changes of the last sync not yet shown in the home snackbar. */
    val syncChanges: StateFlow<List<RecentChangeEntry>> = _syncChanges.asStateFlow()

    /**
     * The state of the sync work, as the home's SyncStatusCollector reads it: running while a run
     * runs, enqueued while one waits (the periodic schedule only while it runs), else how the
     * newest finished run ended (by its [KEY_FINISHED_AT]; a success carries the error of the
     * calendars that failed).
     */
    val syncStatus: Flow<SyncStatus>
        get() = workManager.getWorkInfosByTagFlow(TAG_SYNC).map { infos ->
            val runs = infos.filter { it.periodicityInfo == null || it.state == WorkInfo.State.RUNNING }
            val newest = runs.filter { it.state.isFinished }.maxByOrNull { it.outputData.getLong(KEY_FINISHED_AT, 0L) }
            when {
                runs.any { it.state == WorkInfo.State.RUNNING } -> SyncStatus.Running
                runs.any { it.state == WorkInfo.State.ENQUEUED } -> SyncStatus.Enqueued
                runs.any { it.state == WorkInfo.State.BLOCKED } -> SyncStatus.Blocked
                newest?.state == WorkInfo.State.FAILED -> SyncStatus.Failed(newest.outputData.getString(KEY_ERROR))
                newest?.state == WorkInfo.State.SUCCEEDED -> SyncStatus.Succeeded(newest.outputData.getString(KEY_ERROR))
                newest?.state == WorkInfo.State.CANCELLED -> SyncStatus.Cancelled
                else -> SyncStatus.Idle
            }
        }.distinctUntilChanged()

    fun resetBannerFlag() {
        _showBannerForSync.value = false
    }

    fun clearSyncChanges() {
        _syncChanges.value = emptyList()
    }

    /** The sync worker hands on the changes a sync pulled; they wait here for the home snackbar. */
    fun addSyncChanges(changes: List<RecentChange>) {
        _syncChanges.update { shown -> shown + changes.map {
            RecentChangeEntry(it.calendarId, it.eventUid, it.instanceTs, it.eventId, it.changeType, it.title, it.startTs, it.endTs,
                it.isAllDay, it.isRecurring, it.changedFields, it.previousStartTs, it.previousIsAllDay)
        } }
    }

    /** Queues a sync of [accountId] when a network is there; [expedited] asks to run it at once. */
    fun syncAccount(accountId: Long, expedited: Boolean = false) {
        if (expedited) _showBannerForSync.value = true
        val request = OneTimeWorkRequest.Builder(CalDavSyncWorker::class.java)
            .setConstraints(networkConstraints())
            .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
            .addTag(TAG_SYNC)
            .apply { if (expedited) setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
            .build()
        workManager.enqueueUniqueWork(accountWorkName(accountId), ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Queues a sync of every enabled account, asked for now, when a network is there; with
     * [fullSync] each calendar is read in full instead of only its changes.
     */
    fun syncAllAccounts(fullSync: Boolean = false) {
        _showBannerForSync.value = true
        val request = OneTimeWorkRequest.Builder(CalDavSyncWorker::class.java)
            .setConstraints(networkConstraints())
            .setInputData(workDataOf(KEY_FULL_SYNC to fullSync))
            .addTag(TAG_SYNC)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        workManager.enqueueUniqueWork(ALL_ACCOUNTS_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Syncs every enabled account each [intervalMinutes] (WorkManager's minimum is 15) while a
     * network is there; a new interval replaces the old schedule.
     */
    fun schedulePeriodicSync(intervalMinutes: Long) {
        val request = PeriodicWorkRequest.Builder(CalDavSyncWorker::class.java, intervalMinutes, TimeUnit.MINUTES)
            .setConstraints(networkConstraints())
            .addTag(TAG_SYNC)
            .build()
        workManager.enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun cancelPeriodicSync() {
        workManager.cancelUniqueWork(PERIODIC_WORK_NAME)
    }

    /** Syncs the contacts of [accountId] each [intervalMinutes] while a network is there. */
    fun scheduleContactSync(accountId: Long, intervalMinutes: Long) {
        val request = PeriodicWorkRequest.Builder(ContactSyncWorker::class.java, intervalMinutes, TimeUnit.MINUTES)
            .setConstraints(networkConstraints())
            .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
            .build()
        workManager.enqueueUniquePeriodicWork(contactWorkName(accountId), ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun cancelContactSync(accountId: Long) {
        workManager.cancelUniqueWork(contactWorkName(accountId))
    }

    private fun networkConstraints() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    companion object {
        const val PERIODIC_WORK_NAME = "caldav_sync_periodic"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_FULL_SYNC = "full_sync"
        /** A run's output: the error of the first calendar that failed. */
        const val KEY_ERROR = "error"
        /** A run's output: when it ended (epoch ms), so the newest finished run tells the sync status. */
        const val KEY_FINISHED_AT = "finished_at"
        const val ALL_ACCOUNTS_WORK_NAME = "caldav_sync_all"
        const val TAG_SYNC = "caldav_sync"

        fun accountWorkName(accountId: Long): String = "caldav_sync_account_$accountId"
        fun contactWorkName(accountId: Long): String = "contact_sync_account_$accountId"
    }
}
