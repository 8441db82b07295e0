/*
 * Reacts to lists of changes found by a sync. A non-empty list becomes a snackbar whose action
 * opens recent changes, and then the scheduler's sync changes are cleared. An empty list does
 * nothing.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log

import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeEntry
import org.zenvira.kashcal.ui.components.generateSnackbarMessage

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for sync changes notification.
 * Shows snackbar notification after calendar refresh.
 */
internal class SyncChangesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<RecentChangeEntry>> {

    override suspend fun emit(changes: List<RecentChangeEntry>) {
        if (changes.isNotEmpty()) {
            // Show snackbar with change summary
            val resources = viewModel.context.resources
            val message = changes.generateSnackbarMessage(resources)
            // A null message skips the snackbar, but clearSyncChanges below still runs.
            if (message != null) {
                Log.d("HomeViewModel", "Sync changes notification: ${changes.size} changes")
                // The lambda runs later, and only if the user taps the view action.
                viewModel.showSnackbar(
                    message = message,
                    actionLabel = viewModel.context.getString(R.string.action_view),
                    onAction = {
                        viewModel.openRecentChanges()
                    }
                )
            }
            // Clear the flow after showing
            viewModel.syncScheduler.clearSyncChanges()
        }
    }
}
