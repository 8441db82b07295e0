/*
 * Copies each emitted CalDAV account count into the view model's UI state, leaving every other
 * state field as it was.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveCalDavAccountCountCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Int> {

    override suspend fun emit(count: Int) {
        viewModel._uiState.update { it.copy(caldavAccountCount = count) }
    }
}
