/*
 * Each emitted flag is copied into the UI state's hasAnyDeviceCalendarPermission field, and all
 * other fields are left unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeviceCalendarDrawerStateCollector41(
    private val model: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._uiState.update { it.copy(hasAnyDeviceCalendarPermission = value) }
    }
}
