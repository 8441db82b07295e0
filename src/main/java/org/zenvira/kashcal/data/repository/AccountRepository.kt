package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * Accounts (local, CalDAV, ICS, contacts). The interface the first commit lacks,
 * written from its callers. `getCredentials` and `accountsWithCounts` are joined with
 * AccountRepositoryImpl when the credential part lands (their types live there).
 */
interface AccountRepository {
    suspend fun getAccountById(id: Long): Account?
    suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String): Account?
    suspend fun getAllAccounts(): List<Account>
    fun getAllAccountsFlow(): Flow<List<Account>>
    suspend fun getAllEnabledAccounts(): List<Account>
    suspend fun setAccountEnabled(id: Long, enabled: Boolean)
    /** Stores a new account; returns its id. */
    suspend fun createAccount(account: Account): Long
    /** Deletes the account with its calendars, events and queued operations. */
    suspend fun deleteAccount(id: Long)
}
