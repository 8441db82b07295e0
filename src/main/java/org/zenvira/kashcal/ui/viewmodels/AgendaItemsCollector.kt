package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AgendaItems

/** Maps each upstream agenda result to a loaded [AgendaUiState]. */
class AgendaItemsCollector(
    private val downstream: FlowCollector<AgendaUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-AgendaItems upstream value throws here and fails the flow.
        val items = value as AgendaItems
        downstream.emit(AgendaUiState(items, false))
    }
}
