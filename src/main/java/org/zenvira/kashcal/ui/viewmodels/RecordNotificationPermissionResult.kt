/*
 * Records a notification permission answer in user preferences inside viewModelScope.
 */
package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccountSettingsViewModel.recordNotificationPermissionResult(granted: Boolean) {
    viewModelScope.launch {
        if (granted) {
            userPreferences.resetNotificationPermissionDeniedCount()
        } else {
            userPreferences.incrementNotificationPermissionDeniedCount()
        }
        // Marked done on both grant and denial, after the count update.
        userPreferences.setNotificationAskDone()
    }
}
