/*
 * Turns each emitted list of stored ICS subscriptions into UI items and publishes them, then
 * checks whether a pending subscription deletion has gone through. Once the pending id is absent
 * from the new list, the pending id and the snackbar are cleared.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.data.db.entity.IcsSubscription

internal class IcsSubscriptionsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<List<IcsSubscription>> {
    override suspend fun emit(entities: List<IcsSubscription>) {
        // Update raw subscriptions first
        val mapped = entities.map { sub ->
            IcsSubscriptionItem(
                id = sub.id,
                url = sub.url,
                name = sub.name,
                color = sub.color,
                enabled = sub.enabled,
                lastSync = sub.lastSync,
                calendarId = sub.calendarId,
                lastError = sub.lastError,
                syncIntervalHours = sub.syncIntervalHours
            )
        }
        // Published before the pending check, so the list refreshes even while a deletion is
        // pending.
        viewModel._subscriptionsRaw.value = mapped

        // Check if pending deletion id is gone from list
        val pendingId = viewModel._pendingSubscriptionDeletionId.value
        if (pendingId != null) {
            val stillExists = mapped.any { it.id == pendingId }
            // Example: pending id 7 with emitted ids 3 and 5 means the deletion landed; if 7 is
            // present, nothing else changes.
            if (!stillExists) {
                // Deletion confirmed, clear pending state
                viewModel._pendingSubscriptionDeletionId.value = null
                viewModel._uiState.update { it.copy(snackbarMessage = null) }
                viewModel.clearSnackbar()
            }
            // If still exists, keep pending state and don't update UI
            return
        }
    }
}
