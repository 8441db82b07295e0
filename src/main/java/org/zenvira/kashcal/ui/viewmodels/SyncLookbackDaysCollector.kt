/*
 * Copies each sync lookback day count emitted by the flow into the view model's state, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class SyncLookbackDaysCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(days: Int) {
        viewModel._syncLookbackDays.value = days
    }
}
