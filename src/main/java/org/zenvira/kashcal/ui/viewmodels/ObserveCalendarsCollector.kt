/*
 * Splits each emitted pair into the calendar list and its grouping, then writes both to separate
 * view model state holders, calendars first and groups second.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.Calendar

internal class ObserveCalendarsCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Pair<List<Calendar>, List<CalendarGroup>>> {

    override suspend fun emit(pair: Pair<List<Calendar>, List<CalendarGroup>>) {
        val list = pair.component1()
        val list2 = pair.component2()
        viewModel._calendars.value = list
        viewModel._calendarGroups.value = list2
    }
}
