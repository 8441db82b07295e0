/*
 * Stores each emitted device-calendars flag in the view model, then reloads device calendars only
 * when the flag is true and read-calendar permission is already held.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceCalendarsEnabledCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._deviceCalendarsEnabled.value = enabled
        if (enabled && viewModel._hasReadCalendarPermission.value) {
            viewModel.loadDeviceCalendars()
        }
    }
}
