/*
 * Mirrors each emitted device-calendar reminders flag into the view model's state field, replacing
 * the previous value.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceCalendarRemindersCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._deviceCalendarRemindersEnabled.value = enabled
    }
}
