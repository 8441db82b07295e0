/*
 * Runs a restore by asking the calendar provider manager held on the view model to perform it,
 * suspending until that call returns.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager

internal class ConfirmRestoreAction(
    private val viewModel: AccountSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val calendarProviderManager: CalendarProviderManager = viewModel.calendarProviderManager
        calendarProviderManager.performRestore()
    }
}
