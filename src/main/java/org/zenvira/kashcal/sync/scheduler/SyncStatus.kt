package org.zenvira.kashcal.sync.scheduler

/**
 * The state of the sync work as the home screen sees it (SyncStatusCollector drives the sync
 * banner from it). The WorkManager states of a run, a finished run carrying the error message
 * of the calendars that failed (a partial error when it succeeded otherwise).
 */
sealed class SyncStatus {
    data object Idle : SyncStatus()
    data object Enqueued : SyncStatus()
    data object Running : SyncStatus()
    data object Blocked : SyncStatus()
    data object Cancelled : SyncStatus()
    data class Succeeded(val errorMessage: String? = null) : SyncStatus()
    data class Failed(val errorMessage: String? = null) : SyncStatus()
}
