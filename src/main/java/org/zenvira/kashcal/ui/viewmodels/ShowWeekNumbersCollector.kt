/*
 * Copies each show-week-numbers flag emitted by the flow into the view model's state, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ShowWeekNumbersCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._showWeekNumbers.value = enabled
    }
}
