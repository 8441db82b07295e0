/*
 * Keeps the enabled flag of an iCloud connection in the UI state in step with the account list a
 * flow emits. State changes only when the current connection is iCloud and its account id is found
 * in the list.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.data.db.entity.Account

internal class ICloudAccountEnabledCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<List<Account>> {
    override suspend fun emit(accounts: List<Account>) {
        viewModel._uiState.update { state ->
            val connection = state.connection
            if (connection is AccountSettingsConnection.ICloudConnection) {
                val account = accounts.find { it.id == connection.accountId }
                // A missing account or an unchanged flag returns the same state object, so no copy
                // is made.
                if (account != null && account.isEnabled != connection.enabled) {
                    state.copy(connection = connection.copy(enabled = account.isEnabled))
                } else {
                    state
                }
            } else {
                state
            }
        }
    }
}
