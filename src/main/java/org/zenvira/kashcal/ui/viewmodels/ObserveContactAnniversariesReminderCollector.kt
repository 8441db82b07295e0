/*
 * Stores each emitted contact anniversaries reminder value in the view model's matching state
 * holder, replacing the previous one.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveContactAnniversariesReminderCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Int> {

    override suspend fun emit(i: Int) {
        viewModel._contactAnniversariesReminder.value = i
    }
}
