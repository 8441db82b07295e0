/*
 * Copies each contact-birthday reminder value the flow emits into the view model's matching state
 * field, unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ContactBirthdaysReminderCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(preference: Int) {
        viewModel._contactBirthdaysReminder.value = preference
    }
}
