/*
 * Schedules calendar backups through WorkManager: one unique periodic job whose interval is set up
 * or changed, one unique "back up now" job, and a flow that reports whether any backup is running.
 * The three calls that change work each hold one mutex, so each read-then-enqueue step finishes
 * before another begins. Both requests carry the same tag, which the flow watches, and a run_kind
 * input value that tells the worker which kind of run it is.
 */
package org.zenvira.kashcal.calendarbackup

import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkManagerCalendarBackupScheduler @Inject constructor(
    @param:ApplicationContext private val appContext: Context
) : CalendarBackupScheduler {

    private val mutex = Mutex()
    private val workManager: WorkManager
        get() = WorkManager.getInstance(appContext)

    override suspend fun schedulePeriodicBackup(frequencyHours: Int) {
        mutex.withLock {
            // Values outside 1..720 fall back to the default, so 0 or 1000 both become 12 hours.
            val frequency = if (frequencyHours in 1..720) frequencyHours.toLong() else DEFAULT_FREQUENCY_HOURS
            // first() takes one current snapshot, and only unfinished work counts as an existing
            // schedule.
            val existing = workManager.getWorkInfosForUniqueWorkFlow(PERIODIC_WORK_NAME)
                .first()
                .firstOrNull { !it.state.isFinished }
            val request = PeriodicWorkRequestBuilder<CalendarBackupWorker>(frequency, TimeUnit.HOURS)
                .setInitialDelay(frequency, TimeUnit.HOURS)
                .setInputData(workDataOf("run_kind" to "PERIODIC"))
                .addTag("calendar_backup")
                .build()

            if (existing == null) {
                Log.i(TAG, "Arming automatic backup every $frequency hours")
                workManager.enqueueUniquePeriodicWork(
                    PERIODIC_WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                ).result.await()
                return
            }

            val activeInterval = existing.periodicityInfo?.repeatIntervalMillis
            // If the interval already matches, nothing is enqueued and the running schedule stays
            // as it is; for 24 hours the check compares against 86,400,000 ms. A missing
            // periodicityInfo never matches, so it leads to an update.
            if (activeInterval == TimeUnit.HOURS.toMillis(frequency)) return
            Log.i(TAG, "Moving automatic backup to every $frequency hours")
            // UPDATE applies the new interval to the existing unique work, where KEEP would have
            // ignored it.
            workManager.enqueueUniquePeriodicWork(
                PERIODIC_WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            ).result.await()
        }
    }

    override suspend fun cancelPeriodicBackup() {
        mutex.withLock {
            workManager.cancelUniqueWork(PERIODIC_WORK_NAME).result.await()
        }
    }

    override suspend fun enqueueOneTimeBackup() {
        mutex.withLock {
            val activeStates = workManager.getWorkInfosForUniqueWorkFlow(ONE_TIME_WORK_NAME)
                .first()
                .map { it.state }
            val policy = when {
                // A pending run will already pick up the latest data, so a second request is not
                // added.
                activeStates.any { it == WorkInfo.State.ENQUEUED || it == WorkInfo.State.BLOCKED } -> return
                // A run already in progress gets a new run queued behind it rather than being
                // dropped or replaced.
                activeStates.any { it == WorkInfo.State.RUNNING } -> ExistingWorkPolicy.APPEND_OR_REPLACE
                else -> ExistingWorkPolicy.KEEP
            }
            val request = OneTimeWorkRequestBuilder<CalendarBackupWorker>()
                .setInputData(workDataOf("run_kind" to "ONE_TIME"))
                .addTag("calendar_backup")
                .build()
            // Awaiting the result inside the lock means the next locked call sees this enqueue.
            workManager.enqueueUniqueWork(ONE_TIME_WORK_NAME, policy, request).result.await()
        }
    }

    /** True while a run (periodic or "back up now", both tagged) is running. */
    override fun observeBackupRunning(): Flow<Boolean> =
        workManager.getWorkInfosByTagFlow("calendar_backup").map { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }

    private companion object {
        const val TAG = "CalendarBackupScheduler"
        const val PERIODIC_WORK_NAME = "calendar_backup_periodic"
        const val ONE_TIME_WORK_NAME = "calendar_backup_now"
        const val DEFAULT_FREQUENCY_HOURS = 12L
    }
}
