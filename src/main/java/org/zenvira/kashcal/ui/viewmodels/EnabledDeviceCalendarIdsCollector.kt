/*
 * Replaces the view model's enabled device-calendar id set with each set the flow emits; an empty
 * set clears it.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledDeviceCalendarIdsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Set<Long>> {
    override suspend fun emit(ids: Set<Long>) {
        viewModel._enabledDeviceCalendarIds.value = ids
    }
}
