/*
 * Each emitted pair of a permission flag and a calendar ID set is turned into the enabled device
 * calendars, and both are stored in the model's UI state.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeviceCalendarDrawerStateCollector12(
    private val model: HomeViewModel,
) : FlowCollector<Pair<Boolean, Set<Long>>> {
    override suspend fun emit(value: Pair<Boolean, Set<Long>>) {
        val hasPermission = value.first
        val calendarIds = value.second
        // This suspending lookup finishes before the state update, so the permission flag and the
        // calendar list change together in one copy.
        val enabledDeviceCalendars = model.deviceEventReader.getEnabledDeviceCalendars(hasPermission, calendarIds)
        model._uiState.update { it.copy(hasDeviceCalendarPermission = hasPermission, deviceCalendars = enabledDeviceCalendars.toImmutableList()) }
    }
}
