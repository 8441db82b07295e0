/*
 * Replaces the view model's muted device-calendar id set with each id set the flow emits.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class MutedDeviceCalendarIdsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Set<Long>> {
    override suspend fun emit(ids: Set<Long>) {
        viewModel._mutedDeviceCalendarIds.value = ids
    }
}
