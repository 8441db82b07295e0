package org.zenvira.kashcal.ui.viewmodels

import android.util.Log

import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.sync.scheduler.SyncStatus
import org.zenvira.kashcal.ui.components.SyncBannerState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for sync status updates.
 * Drives the syncing flags and the sync banner state.
 */
internal class SyncStatusCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<SyncStatus> {

    override suspend fun emit(status: SyncStatus) {
        // Read before any state update, so every branch uses the banner flag as it was when this
        // status arrived.
        val wasShowingBanner = viewModel.syncScheduler.showBannerForSync.value
        Log.d("HomeViewModel", "Sync status changed: $status (showBanner=$wasShowingBanner)")

        // Only Running counts as running. Enqueued also sets isSyncing but leaves syncWorkRunning
        // false.
        val isEffectivelyRunning = status is SyncStatus.Running

        // Track whether sync work is currently running
        viewModel.syncWorkRunning = isEffectivelyRunning

        when {
            // RUNNING: mark as syncing
            isEffectivelyRunning -> {
                viewModel._uiState.update { it.copy(
                    isSyncing = true,
                    showSyncBanner = wasShowingBanner,
                    syncBannerState = SyncBannerState.Syncing,
                    errorBarMessage = null
                ) }
            }
            // ENQUEUED: work accepted but not yet running
            status is SyncStatus.Enqueued -> {
                viewModel._uiState.update { it.copy(
                    isSyncing = true,
                    showSyncBanner = wasShowingBanner,
                    syncBannerState = SyncBannerState.Preparing,
                    errorBarMessage = null
                ) }
            }
            // SUCCEEDED: state-dependent exit timing
            status is SyncStatus.Succeeded -> {
                viewModel.occurrenceRepairDone = false
                val hasPartialError = status.errorMessage != null

                // Clear syncing and spinner flags even if no RUNNING state reset them.
                // Partial errors are surfaced with the PartialError banner state.
                viewModel._uiState.update { it.copy(
                    isSyncing = false,
                    showRefreshSpinner = false,
                    showSyncBanner = wasShowingBanner || hasPartialError,
                    syncBannerState = when {
                        // A partial error takes priority over Success and forces the banner on
                        // even if it was not showing.
                        hasPartialError -> SyncBannerState.PartialError
                        else -> SyncBannerState.Success
                    },
                    errorBarMessage = null
                ) }

                // Refresh UI from DB immediately so user sees synced data
                // before the success banner auto-hides.
                viewModel.reloadCurrentView()

                viewModel.evaluateRemindersOffBanner()

                // Don't reset here — syncScheduler._showBannerForSync must remain true
                // until after auto-hide delay so the UI recomposition cycle picks up
                // the Success state.
                if (wasShowingBanner || hasPartialError) {
                    // Quick fade: 2s for success, 3s for partial error
                    val duration = if (!hasPartialError) 2000L else 3000L
                    // Flow collection is sequential, so this delay holds back the next status
                    // until the banner hides. A status that arrives meanwhile is handled only
                    // after this reset.
                    delay(duration)
                    viewModel._uiState.update { it.copy(
                        showSyncBanner = false
                    ) }
                    viewModel.syncScheduler.resetBannerFlag()
                }
            }
            // FAILED: state-dependent exit timing
            status is SyncStatus.Failed -> {
                // A visible refresh spinner marks a pull-to-refresh. Its failure goes to
                // showError, not to the banner.
                val hasPullToRefreshSpinner = viewModel._uiState.value.showRefreshSpinner

                if (hasPullToRefreshSpinner) {
                    // Pull-to-refresh: transient error
                    viewModel._uiState.update { it.copy(
                        isSyncing = false,
                        showRefreshSpinner = false,
                        showSyncBanner = false,
                        syncBannerState = SyncBannerState.Syncing,
                        errorBarMessage = null
                    ) }
                    viewModel.syncScheduler.resetBannerFlag()
                    // Falls back to "Sync failed" when the status carries no message.
                    viewModel.showError(
                        CalendarError.Unknown(status.errorMessage ?: "Sync failed")
                    )
                    viewModel.evaluateRemindersOffBanner()
                } else {
                    // Otherwise: error banner
                    viewModel._uiState.update { it.copy(
                        isSyncing = false,
                        showRefreshSpinner = false,
                        showSyncBanner = wasShowingBanner,
                        syncBannerState = SyncBannerState.Error,
                        errorBarMessage = status.errorMessage
                    ) }
                    viewModel.evaluateRemindersOffBanner()
                    if (wasShowingBanner) {
                        // The banner stays 3000 ms on error, against 2000 ms on success. The error
                        // bar message is not cleared when the banner hides.
                        delay(3000L) // Longer for error visibility
                        viewModel._uiState.update { it.copy(
                            showSyncBanner = false
                        ) }
                        viewModel.syncScheduler.resetBannerFlag()
                    }
                }
            }
            // IDLE/CANCELLED/BLOCKED: sync not running
            status is SyncStatus.Idle || status is SyncStatus.Cancelled ||
            status is SyncStatus.Blocked -> {
                // These statuses hide the banner at once and leave errorBarMessage untouched, so
                // an earlier error message stays.
                viewModel._uiState.update { it.copy(
                    isSyncing = false,
                    showRefreshSpinner = false,
                    showSyncBanner = false,
                    syncBannerState = SyncBannerState.Syncing
                ) }
                viewModel.evaluateRemindersOffBanner()
            }
            else -> {
                // Reached only by a status type with no branch above. Any new SyncStatus type
                // needs its own branch here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
