/*
 * Replaces the view model's hidden device-calendar id set with each id set the flow emits.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class HiddenDeviceCalendarIdsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Set<Long>> {
    override suspend fun emit(ids: Set<Long>) {
        viewModel._hiddenDeviceCalendarIds.value = ids
    }
}
