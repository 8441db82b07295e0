package org.zenvira.kashcal.reminder.worker

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import unnamed.WorkerDelegate

/**
 * Tops the reminders up: fills in missing occurrences, schedules the reminders of the coming
 * window and re-arms the pending ones, then re-picks the device-calendar reminders when those are
 * on. Enqueued at the app's start by `unnamed/ReminderRefresher` (tag "reminder_refresh") and daily
 * ([schedulePeriodicRefresh]), so the occurrences that come into the window get their reminders.
 */
@HiltWorker
class ReminderRefreshWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val reminderScheduler: ReminderScheduler,
    private val deviceCalendarReminderScheduler: DeviceCalendarReminderScheduler,
    private val dataStore: KashCalDataStore,
    private val eventCoordinator: EventCoordinator,
) : WorkerDelegate(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            val repaired = eventCoordinator.repairMissingOccurrences()
            val armed = reminderScheduler.refreshReminders()
            if (dataStore.getDeviceCalendarRemindersEnabled()) deviceCalendarReminderScheduler.rescheduleAll()
            Log.i(TAG, "Refreshed: $repaired occurrences filled in, $armed reminders armed")
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Reminder refresh failed", e)
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "ReminderRefreshWorker"
        const val PERIODIC_WORK_NAME = "reminder_refresh_periodic"

        /**
         * Queues the daily top-up, from a day on (the start queues an immediate run too); a schedule
         * already queued is kept.
         */
        fun schedulePeriodicRefresh(context: Context) {
            val request = PeriodicWorkRequest.Builder(ReminderRefreshWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS).addTag("reminder_refresh").build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
