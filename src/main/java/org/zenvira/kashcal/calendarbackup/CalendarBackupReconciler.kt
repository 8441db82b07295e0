/*
 * Brings the periodic backup work in line with stored settings: under a mutex it reads the current
 * settings, schedules work at their interval when configured, and cancels it otherwise. Exceptions
 * other than cancellation are logged and not rethrown.
 */
package org.zenvira.kashcal.calendarbackup

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CalendarBackupScheduler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Schedules or cancels the periodic backup work so that it matches the stored settings.
 */
@Singleton
class CalendarBackupReconciler @Inject constructor(
    private val store: CalendarBackupStore,
    private val scheduler: CalendarBackupScheduler
) {
    // Serializes concurrent calls.
    private val mutex = Mutex()

    suspend fun reconcile() {
        mutex.withLock {
            try {
                // Read inside the lock, so a call that waited behind another still acts on the
                // latest settings.
                val desired = store.settingsState.value
                if (desired.isConfigured) {
                    scheduler.schedulePeriodicBackup(intervalHours = desired.intervalHours)
                } else {
                    scheduler.cancelPeriodicBackup()
                }
            } catch (ce: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged as a
                // failure.
                throw ce
            } catch (e: Exception) {
                Log.w("CalendarBackupReconciler", "Could not reconcile automatic backup: ${e.javaClass.simpleName}")
            }
        }
    }
}
