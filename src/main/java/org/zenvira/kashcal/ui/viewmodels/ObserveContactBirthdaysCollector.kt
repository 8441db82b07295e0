/*
 * Mirrors each emitted contact birthdays enabled flag into the view model's matching state holder.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveContactBirthdaysCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(enabled: Boolean) {
        viewModel._contactBirthdaysEnabled.value = enabled
    }
}
