package org.zenvira.kashcal.sync.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels

/**
 * The class the first commit lacks, written from its factory (Context and the change
 * notification channels) and its callers; only [syncAccount] is joined yet (the event coordinator's
 * call). The periodic sync, etag and banner members its settings/home callers use come with the
 * sync core.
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

    /** Queues a sync of [accountId] when a network is there; [expedited] asks to run it at once. */
    fun syncAccount(accountId: Long, expedited: Boolean = false) {
        // The worker is named as the Hilt worker factory map names it; its class is not in the
        // build yet (CalDavSyncWorker.kt holds only its helpers).
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(CAL_DAV_SYNC_WORKER) as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
            .addTag(TAG_SYNC)
            .apply { if (expedited) setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
            .build()
        workManager.enqueueUniqueWork(accountWorkName(accountId), ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        const val CAL_DAV_SYNC_WORKER = "org.zenvira.kashcal.sync.worker.CalDavSyncWorker"
        const val KEY_ACCOUNT_ID = "account_id"
        const val TAG_SYNC = "caldav_sync"

        fun accountWorkName(accountId: Long): String = "caldav_sync_account_$accountId"
    }
}
