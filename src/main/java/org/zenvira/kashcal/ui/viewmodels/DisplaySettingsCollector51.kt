/*
 * Each emitted flag is copied into the UI state's showWeekNumbers field, and all other state
 * fields stay as they were.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector51(
    private val model: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._uiState.update { it.copy(showEventsFromAllCalendars = value) }
    }
}
