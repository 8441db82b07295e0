/*
 * Copies each widget detailed-rows flag emitted by the flow into the view model's state,
 * unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class WidgetDetailedRowsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._widgetDetailedRows.value = enabled
    }
}
