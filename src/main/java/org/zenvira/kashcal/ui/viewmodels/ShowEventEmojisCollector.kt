/*
 * Copies each show-event-emojis flag the flow emits into the view model's state, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ShowEventEmojisCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._showEventEmojis.value = enabled
    }
}
