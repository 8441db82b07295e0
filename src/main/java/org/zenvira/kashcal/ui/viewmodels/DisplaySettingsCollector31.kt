/*
 * Each emitted week start day is stored, and the planner is re-anchored if it currently has an
 * anchor day.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector31(
    private val model: HomeViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._uiState.update { it.copy(weekStartDay = value) }

        // Checked after the update, so reanchorPlanner runs only once the new weekStartDay is
        // already in state.
        if (model._uiState.value.plannerAnchorDayCode != null) {
            model.reanchorPlanner()
        }
    }
}
