/*
 * Each emitted flag goes into the UI state's displayEventTimezone field, and update reapplies the
 * copy if the state changes concurrently.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector11(
    private val model: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._uiState.update { it.copy(displayEventTimezone = value) }
    }
}
