package org.zenvira.kashcal.reminder.device

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import unnamed.AwaitHelper
import unnamed.CounterHolder

/**
 * Device-calendar change watcher: a single content-URI job on
 * CalendarContract.CONTENT_URI, delayed so a burst of writes collapses
 * into one run.
 */
@Singleton
class DeviceCalendarChangeWatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataStore: KashCalDataStore
) {
    companion object {
        private const val TAG = "DeviceCalChangeWatcher"
        /**
         * One fixed ID, so every schedule call replaces the earlier job rather than adding
         * another.
         */
        private const val JOB_ID = Int.MAX_VALUE - 1
        /**
         * The job runs once changes pause for 6 s. With writes every 2 s, it still runs at most 60
         * s after the first change.
         */
        private const val UPDATE_DELAY_MS = 6_000L
        private const val MAX_DELAY_MS = 60_000L
        /** The re-pick looks back this far from the change, for reminders the change moved. */
        const val MIN_REPICK_AGE_MS = MAX_DELAY_MS

        val calendarUriTrigger = JobInfo.TriggerContentUri(
            CalendarContract.CONTENT_URI,
            // also fires for changes under descendant URIs
            JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
        )
        /** [calendarUriTrigger] under the name the Java `UpdateJobContinuation` reads. */
        @JvmField val contentTriggerUri = calendarUriTrigger
    }

    /** When the device calendars last changed (wall clock), taken once by the change job. */
    private val lastChangeAt = AtomicReference<Long?>(null)
    /** When that change arrived, on the [System.nanoTime] clock in ms; taken once by the change job. */
    private val arrivedAtElapsed = AtomicLong(0L)
    /** The earliest time a re-pick looks from when no change was recorded; 0 when unset. */
    val dueAtFloorMs = AtomicLong(0L)

    /** Records a change of the device calendars for the next job run. */
    fun recordChange() {
        lastChangeAt.set(System.currentTimeMillis())
        arrivedAtElapsed.set(System.nanoTime() / 1_000_000L)
    }

    fun consumeLastChangeAt(): Long? = lastChangeAt.getAndSet(null)

    fun consumeArrivedAtElapsed(): Long = arrivedAtElapsed.getAndSet(0L)

    private val jobSchedulerWrapper = CounterHolder(context, 25.toByte())
    private val serviceComponent =
        ComponentName(context, DeviceCalendarChangeJobService::class.java)

    fun buildJobInfo(): JobInfo {
        return JobInfo.Builder(JOB_ID, serviceComponent)
            .addTriggerContentUri(calendarUriTrigger)
            .setTriggerContentUpdateDelay(UPDATE_DELAY_MS)
            .setTriggerContentMaxDelay(MAX_DELAY_MS)
            .build()
    }

    /**
     * True when a scheduled job matches the watcher job's service,
     * trigger URIs and delays.
     */
    fun matchesJobInfo(info: JobInfo): Boolean {
        if (info.service != serviceComponent) return false

        val infoTriggers = info.triggerContentUris
        // A job with no trigger URIs keeps null, which never equals the expected set, so it gets
        // rescheduled. The set ignores order and duplicates.
        val infoTriggersSet: Set<JobInfo.TriggerContentUri>? = when {
            infoTriggers == null -> null
            else -> infoTriggers.toSet()
        }
        val expectedSet = setOf(calendarUriTrigger)

        return infoTriggersSet == expectedSet &&
            info.triggerContentUpdateDelay == UPDATE_DELAY_MS &&
            info.triggerContentMaxDelay == MAX_DELAY_MS
    }

    /**
     * True when device calendars and their reminders are enabled and the
     * calendar read permission is granted.
     */
    suspend fun isWatchingEnabled(): Boolean {
        return dataStore.getDeviceCalendarsEnabled() &&
            dataStore.getDeviceCalendarRemindersEnabled() &&
            AwaitHelper.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Cancels, keeps or reschedules the job depending on whether watching is enabled. */
    suspend fun updateJob(forceReschedule: Boolean) {
        try {
            val enabled = isWatchingEnabled()
            val jobScheduler = jobSchedulerWrapper.service as JobScheduler
            if (!enabled) {
                // Disabling always removes the job, whether or not it was scheduled.
                jobScheduler.cancel(JOB_ID)
                return
            }
            // Scheduling with an existing ID replaces that job and restarts its delays, so a
            // matching pending job is left alone unless a reschedule is forced.
            if (!forceReschedule) {
                val pending = jobScheduler.getPendingJob(JOB_ID)
                if (pending != null && matchesJobInfo(pending)) return
            }
            val result = jobScheduler.schedule(buildJobInfo())
            // A refusal is only logged and is not retried here.
            if (result != JobScheduler.RESULT_SUCCESS) {
                Log.e(TAG, "JobScheduler refused the device calendar change job")
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being logged as an
            // ordinary failure below.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Couldn't update the device calendar change job", e)
        }
    }
}
