package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector41(
    private val model: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Unlike weekStartDay, this flag never triggers a planner reanchor.
        model._uiState.update { it.copy(showWeekNumbers = value) }
    }
}
