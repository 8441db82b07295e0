/*
 * Wraps an untyped upstream flow so that collectors receive loaded agenda states.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgendaItemsFlow(
    private val upstream: Flow<*>
) : Flow<AgendaUiState> {
    override suspend fun collect(collector: FlowCollector<AgendaUiState>) {
        // Each upstream value must be AgendaItems, or the cast in AgendaItemsCollector throws.
        upstream.collect(AgendaItemsCollector(collector))
    }
}
