/*
 * Each emitted locale string is written into the UI state as it is, with no parsing or checking
 * here.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector21(
    private val model: HomeViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model._uiState.update { it.copy(locale = value) }
    }
}
