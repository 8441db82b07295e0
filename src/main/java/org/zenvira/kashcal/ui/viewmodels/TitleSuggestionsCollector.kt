/*
 * Copies each title-suggestions flag emitted by the flow into the view model's matching state
 * field, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class TitleSuggestionsCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel._titleSuggestionsEnabled.value = enabled
    }
}
