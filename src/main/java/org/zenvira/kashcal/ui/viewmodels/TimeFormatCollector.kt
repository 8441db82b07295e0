/*
 * Copies each time-format preference string emitted by the flow into the view model's state,
 * unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class TimeFormatCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<String> {
    override suspend fun emit(preference: String) {
        viewModel._timeFormat.value = preference
    }
}
