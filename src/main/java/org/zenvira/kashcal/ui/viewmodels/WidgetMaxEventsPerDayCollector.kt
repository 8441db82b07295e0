/*
 * Copies each widget maximum events-per-day count the flow emits into the view model's state,
 * unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class WidgetMaxEventsPerDayCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        viewModel._widgetMaxEventsPerDay.value = count
    }
}
