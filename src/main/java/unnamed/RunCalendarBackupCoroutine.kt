package unnamed

import org.zenvira.kashcal.KashCalApplication

/**
 * Run calendar backup reconciliation.
 */
private suspend fun KashCalApplication.runCalendarBackup() {
    // Suspends until reconciliation finishes; any exception propagates to the caller.
    calendarBackupReconciler.reconcile()
}
