/*
 * Each emitted list of enabled calendar IDs is written into the UI state as an immutable list that
 * keeps the emitted order and duplicates.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DisplaySettingsCollector101(
    private val model: HomeViewModel,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        model._uiState.update { it.copy(enabledCalendarIds = value.toImmutableList()) }
    }
}
