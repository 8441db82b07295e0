package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.contacts.ContactEventSyncWorker

/**
 * Toggle contact birthdays on/off.
 *
 * For enable: calls enableContactBirthdays first, then triggers a sync via EventCoordinator.
 * For disable: cleans up events in background and disables calendar creation.
 */
fun AccountSettingsViewModel.onToggleContactBirthdays(enabled: Boolean) {
    // Both branches run in viewModelScope, so their steps run in the order written and are
    // cancelled if the ViewModel is cleared.
    viewModelScope.launch {
        Log.i("AccountSettingsVM", "Toggle contact birthdays: enabled=$enabled")
        if (enabled) {
            // Enable calendar creation in EventCoordinator first
            eventCoordinator.enableContactBirthdays(_contactBirthdaysColor.value)

            // Trigger full sync
            eventCoordinator.syncContactBirthdays()

            // Persist the setting
            dataStore.setContactBirthdaysEnabled(true)

            contactEventManager.startObserving()

            // Schedule background sync
            ContactEventSyncWorker.scheduleNow(contactEventManager.context)

            // Refresh counts to update UI
            refreshContactEventCounts()
        } else {
            // Disabling saves the flag first, while enabling saves it only after the sync call.
            dataStore.setContactBirthdaysEnabled(false)
            // Reset last sync timestamp so re-enabling triggers a fresh sync
            dataStore.setContactBirthdaysLastSync(0)
            // Run cleanup before disabling creation
            val cleanup = contactEventManager.scope.launch {
                // Launched on contactEventManager.scope and joined before the counts are read, so
                // creation is disabled at once and the counts come after cleanup.
                contactEventManager.cleanupContactBirthdays()
            }

            // Then prevent new calendar creation
            eventCoordinator.disableContactBirthdays()

            // Refresh counts to update UI
            cleanup.join()
            refreshContactEventCounts()
        }
    }
}
