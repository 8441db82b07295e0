package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Update subscription properties (name, sync interval, color).
 *
 * @param subscriptionId Subscription ID to update
 * @param name New display name
 * @param syncIntervalHours Sync interval in hours
 * @param color New color in ARGB format
 */
fun AccountSettingsViewModel.onUpdateSubscription(
    subscriptionId: Long,
    name: String,
    syncIntervalHours: Int,
    color: Int
) {
    viewModelScope.launch {
        Log.i("AccountSettingsVM", "Updating subscription: $subscriptionId, name=$name, interval=${syncIntervalHours}h")
        // Named arguments are used because color and syncIntervalHours come in a different order
        // than in this function.
        eventCoordinator.updateIcsSubscriptionSettings(
            subscriptionId = subscriptionId,
            name = name,
            color = color,
            syncIntervalHours = syncIntervalHours
        )
    }
}
