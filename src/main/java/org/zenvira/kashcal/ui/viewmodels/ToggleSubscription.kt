/*
 * Enables or disables one subscription by id through the event coordinator in viewModelScope.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Toggle subscription enabled/disabled.
 */
fun AccountSettingsViewModel.onToggleSubscription(subscriptionId: Long, enabled: Boolean) {
    viewModelScope.launch {
        // Logged first, so the entry appears even if the coordinator call throws.
        Log.i("AccountSettingsVM", "Toggle subscription: $subscriptionId, enabled=$enabled")
        eventCoordinator.setIcsSubscriptionEnabled(subscriptionId, enabled)
    }
}
