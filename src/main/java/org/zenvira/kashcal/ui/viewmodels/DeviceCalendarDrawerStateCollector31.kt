/*
 * Each emitted set replaces the UI state's enabled mirror IDs, converted to an immutable set,
 * while every other state field is kept by copy.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeviceCalendarDrawerStateCollector31(
    private val model: HomeViewModel,
) : FlowCollector<Set<Long>> {
    override suspend fun emit(value: Set<Long>) {
        model._uiState.update { it.copy(enabledMirrorIds = value.toImmutableSet()) }
    }
}
