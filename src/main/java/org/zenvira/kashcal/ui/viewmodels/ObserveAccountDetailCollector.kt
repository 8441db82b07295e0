/*
 * Turns each emitted account into a detail model on the view model's UI state, or clears that
 * detail when the account is null. For a present account it looks up the calendar count and, for
 * CalDAV accounts only, whether stored credentials are missing. It then builds the model and
 * writes it with an atomic state update that leaves other fields unchanged.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import unnamed.AccountDetailUiModel
import unnamed.ReminderUtils

internal class ObserveAccountDetailCollector(
    private val viewModel: AccountSettingsViewModel,
    private val accountId: Long
) : FlowCollector<Account?> {

    override suspend fun emit(account: Account?) {
        val calendarCount: Int
        val credentialsMissing: Boolean
        if (account == null) {
            // Returning early means no calendar count or credential lookup runs for an absent
            // account.
            viewModel._uiState.update { it.copy(accountDetail = null) }
            return
        }
        calendarCount = viewModel.eventCoordinator.getCalendarCountForAccount(accountId)
        // Only CalDAV accounts are checked for stored credentials, so every other provider reports
        // them present.
        if (account.provider != AccountProvider.CALDAV) {
            credentialsMissing = false
        } else {
            credentialsMissing = try {
                viewModel.accountRepository.getCredentials(accountId) == null
            } catch (e: IllegalArgumentException) {
                // Credentials that cannot be loaded count as missing
                true
            }
        }
        val accountDetailUiModel = AccountDetailUiModel(
            account.id,
            account.provider,
            account.displayName ?: account.provider.displayName,
            ReminderUtils.maskEmailAddress(account.email),
            account.principalUrl,
            calendarCount,
            account.isEnabled,
            account.contactSyncEnabled,
            account.lastSuccessfulSyncAt,
            account.consecutiveSyncFailures,
            credentialsMissing
        )
        viewModel._uiState.update { it.copy(accountDetail = accountDetailUiModel) }
    }
}
