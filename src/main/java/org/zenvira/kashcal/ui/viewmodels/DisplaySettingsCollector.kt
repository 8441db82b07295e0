package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects a display setting value and stores it in [HomeUiState]. */
internal class DisplaySettingsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    /**
     * Each emitted value replaces the previous one in UI state. Nothing is persisted here.
     */
    override suspend fun emit(value: String) {
        viewModel._uiState.update { it.copy(showEventDescription = value) }
    }
}
