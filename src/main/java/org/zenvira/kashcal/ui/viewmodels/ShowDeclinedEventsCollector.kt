/*
 * Copies each show-declined-events flag the flow emits into the view model's state, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ShowDeclinedEventsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(show: Boolean) { viewModel._showDeclinedEvents.value = show }
}
