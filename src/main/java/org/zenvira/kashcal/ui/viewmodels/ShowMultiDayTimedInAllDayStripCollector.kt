/*
 * Copies each flag for showing multi-day timed events in the all-day strip into the view model's
 * state.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ShowMultiDayTimedInAllDayStripCollector(private val viewModel: AccountSettingsViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._showMultiDayTimedInAllDayStrip.value = enabled
    }
}
