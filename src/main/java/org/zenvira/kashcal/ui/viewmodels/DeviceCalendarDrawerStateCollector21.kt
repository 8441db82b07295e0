/*
 * Each emitted set of enabled device calendar IDs replaces the one in the model's UI state, stored
 * as an immutable set.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeviceCalendarDrawerStateCollector21(
    private val model: HomeViewModel,
) : FlowCollector<Set<Long>> {
    override suspend fun emit(value: Set<Long>) {
        model._uiState.update { it.copy(enabledDeviceCalendarIds = value.toImmutableSet()) }
    }
}
