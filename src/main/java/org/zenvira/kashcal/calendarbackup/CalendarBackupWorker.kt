/*
 * Runs one backup cycle when scheduled. The run kind comes from the input data, and a missing or
 * unrecognized name falls back to PERIODIC before it is handed to the runner. Every outcome except
 * cancellation returns success.
 */
package org.zenvira.kashcal.calendarbackup

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.RunKind

/**
 * WorkManager entry point for the calendar backup: runs one cycle via
 * [CalendarBackupRunner]. Failures are logged; the worker never retries.
 */
class CalendarBackupWorker(
    context: Context,
    params: WorkerParameters,
    private val runner: CalendarBackupRunner,
) : unnamed.WorkerDelegate(context, params) {

    companion object {
        private const val TAG = "CalendarBackupWorker"
        const val PERIODIC_WORK = "calendar_backup_periodic"
        const val ONE_TIME_WORK = "calendar_backup_now"
        const val KEY_RUN_KIND = "run_kind"
        const val TAG_CALENDAR_BACKUP = "calendar_backup"
    }

    override suspend fun doWork(): Result {
        val kind = inputData.getString(KEY_RUN_KIND)
            ?.let { raw -> RunKind.entries.firstOrNull { it.name == raw } }
            ?: RunKind.PERIODIC
        try {
            runner.backupCalendars(kind)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the exception class name is logged, never its message.
            Log.w(TAG, "Backup run failed: ${e.javaClass.simpleName}")
        }
        return Result.success()
    }
}
