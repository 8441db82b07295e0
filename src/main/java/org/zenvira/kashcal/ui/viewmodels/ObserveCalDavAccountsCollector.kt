/*
 * Maps each emitted list of accounts to CalDAV account items in the same order and replaces the
 * caldavAccounts field of the view model's UI state with them. Each item carries the account's
 * calendar count, looked up one account at a time, so a list of three accounts makes three lookups
 * before the single state update.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.data.db.entity.Account
import unnamed.CalDavAccountItem

internal class ObserveCalDavAccountsCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<List<Account>> {

    override suspend fun emit(list: List<Account>) {
        val accountItems = ArrayList<CalDavAccountItem>(list.size)
        val it = list.iterator()
        while (it.hasNext()) {
            val account = it.next()
            val value = CalDavAccountItem(
                account.id,
                account.email,
                account.displayName ?: "CalDAV",
                viewModel.eventCoordinator.getCalendarCountForAccount(account.id),
                account.consecutiveSyncFailures,
                account.lastSuccessfulSyncAt,
                account.isEnabled
            )
            accountItems.add(value)
        }
        viewModel._uiState.update { state -> state.copy(caldavAccounts = accountItems) }
    }
}
