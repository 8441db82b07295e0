/*
 * Copies each first-day-of-week value emitted by the flow into the view model's state, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class FirstDayOfWeekCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(firstDay: Int) {
        viewModel._firstDayOfWeek.value = firstDay
    }
}
