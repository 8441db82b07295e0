package org.zenvira.kashcal.reminder.device

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Re-picks the next device-calendar reminder when the device calendar changes.
 */
@AndroidEntryPoint
class DeviceCalendarChangeJobService : Hilt_DeviceCalendarChangeJobService() {
    /** Per-start-job scope so a stopped/displaced run cancels only its own re-pick. */
    private val runs = LinkedHashMap<JobParameters, CoroutineScope>()

    @Inject lateinit var scheduler: DeviceCalendarReminderScheduler
    @Inject lateinit var watcher: DeviceCalendarChangeWatcher

    override fun onStartJob(params: JobParameters): Boolean {
        Log.i(TAG, "Device calendar changed, re-picking the next reminder")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        synchronized(runs) { runs[params] = scope }
        scope.launch { repickNextReminder(params) }
        return true // repicking is in flight; jobFinished is signalled asynchronously
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Remove under the lock but cancel outside it. Whichever of this and finish runs second
        // finds no entry.
        val scope = synchronized(runs) { runs.remove(params) }
        scope?.cancel()
        // Returning true asks the scheduler to run the job again after a stop.
        return true
    }

    private suspend fun repickNextReminder(params: JobParameters) {
        // This stays false on failure or timeout, so an errored run is never rescheduled.
        var reschedule = false
        try {
            withTimeout(REPICK_TIMEOUT_MS) {
                // Choose the time to re-pick from: the watcher's recorded change time,
                // else its elapsed-arrival time, else its configured floor, else `now`.
                val destructiveReadAt = watcher.consumeLastChangeAt()
                val arrived = watcher.consumeArrivedAtElapsed()
                val floor = watcher.dueAtFloorMs.get()
                val safeSinceMs = when {
                    destructiveReadAt != null ->
                        destructiveReadAt - DeviceCalendarChangeWatcher.MIN_REPICK_AGE_MS
                    arrived > 0L ->
                        System.currentTimeMillis() - (System.nanoTime() -
                            arrived * 1_000_000L) / 1_000_000L
                    floor > 0L -> floor
                    else -> System.currentTimeMillis()
                }
                reschedule = scheduler.scheduleNext(safeSinceMs)

                // Budget and window checks run only when scheduleNext reports more work due.
                if (reschedule) {
                    scheduler.enforceBudget()
                    scheduler.warnIfMoreDueInWindow()
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to re-pick device reminder", t)
        } finally {
            finish(params, reschedule)
        }
    }

    /** Always complete the job; reschedule if more work is due. */
    private fun finish(params: JobParameters, reschedule: Boolean) {
        synchronized(runs) { runs.remove(params) }
        jobFinished(params, reschedule)
    }

    companion object {
        /**
         * 30 seconds for the whole re-pick, including the budget and window checks.
         */
        private const val REPICK_TIMEOUT_MS = 30000L
        private const val TAG = "DeviceCalChangeJob"
    }
}
