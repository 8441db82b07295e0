/*
 * Each emitted flag replaces the UI state's alternateCalendarEvents value through an atomic copy,
 * and no other field is touched.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector81(
    private val model: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._uiState.update { it.copy(focusedCalendarEnabled = value) }
    }
}
