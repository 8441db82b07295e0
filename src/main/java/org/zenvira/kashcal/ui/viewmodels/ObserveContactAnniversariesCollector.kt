/*
 * Mirrors each emitted contact anniversaries enabled flag into the matching view model state
 * holder.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveContactAnniversariesCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(enabled: Boolean) {
        viewModel._contactAnniversariesEnabled.value = enabled
    }
}
