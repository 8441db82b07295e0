/*
 * Records a chosen contact-anniversary color in the view model's state, then passes it to the
 * event coordinator.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel.Companion.TAG

/**
 * Applies a new color to contact anniversaries.
 */
internal class OnContactAnniversariesColorChange(
    private val model: AccountSettingsViewModel,
    private val color: Int
) {
    suspend fun run() {
        Log.i(TAG, "Contact anniversaries color change: $color")
        // The state flow is updated before the suspending coordinator call.
        model._contactAnniversariesColor.value = color
        model.eventCoordinator.updateContactAnniversariesColor(color)
    }
}
