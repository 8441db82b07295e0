/*
 * Copies each emitted list of recent changes into the UI state as an immutable list, replacing the
 * previous one.
 */
package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.changes.RecentChangeItem

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector for recent changes; stores them in [HomeUiState]. */
internal class RecentChangesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<RecentChangeItem>> {

    override suspend fun emit(changes: List<RecentChangeItem>) {
        // The conversion keeps the stored list immutable inside the UI state.
        viewModel._uiState.update { it.copy(recentChanges = changes.toImmutableList()) }
    }
}
