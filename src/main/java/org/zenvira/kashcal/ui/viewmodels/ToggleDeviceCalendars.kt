package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Toggle device calendars enabled state.
 */
fun AccountSettingsViewModel.onToggleDeviceCalendars(enabled: Boolean) {
    viewModelScope.launch {
        Log.i("AccountSettingsVM", "Toggle device calendars: enabled=$enabled")
        // The setting is saved before observation starts or stops, for both values.
        dataStore.setDeviceCalendarsEnabled(enabled)

        if (!enabled) {
            // Clear device calendars when disabled
            calendarProviderManager.stopObserving()
            // While disabled, the list is empty rather than null.
            _deviceCalendars.value = emptyList()
        } else {
            // Start observing and load calendars when enabled
            calendarProviderManager.startObserving()
            loadDeviceCalendars()
        }
    }
}
