package org.zenvira.kashcal.data.repository

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.auth.Credentials

/**
 * Accounts (local, CalDAV, ICS, contacts).
 */
interface AccountRepository {
    suspend fun getAccountById(id: Long): Account?
    suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String): Account?
    suspend fun getAllAccounts(): List<Account>
    fun getAllAccountsFlow(): Flow<List<Account>>
    suspend fun getAllEnabledAccounts(): List<Account>
    suspend fun setAccountEnabled(id: Long, enabled: Boolean)
    suspend fun renameAccount(id: Long, displayName: String)
    suspend fun setContactSyncEnabled(id: Long, enabled: Boolean)
    /** Stores a new account; returns its id. */
    suspend fun createAccount(account: Account): Long
    /** Deletes the account with its calendars, events and queued operations. */
    suspend fun deleteAccount(id: Long)

    /** Every account with the number of its calendars and of those shown. */
    val accountsWithCounts: Flow<List<AccountWithCounts>>

    /** Stores a new account and its credentials; returns the account's id. */
    suspend fun createAccount(account: Account, credentials: Credentials): Long
    suspend fun getCredentials(accountId: Long): Credentials?
    /** Replaces the stored credentials of [accountId] (signing in again); false when they could not be kept. */
    suspend fun saveCredentials(accountId: Long, credentials: Credentials): Boolean
    /** Whether another account than [excludeAccountId] already has [displayName]. */
    suspend fun isDisplayNameTaken(displayName: String, excludeAccountId: Long?): Boolean
    suspend fun recordSyncSuccess(accountId: Long, timestamp: Long)
    suspend fun recordSyncFailure(accountId: Long, timestamp: Long)
}

/** An account with the number of its calendars and of its visible calendars. */
data class AccountWithCounts(
    val account: Account,
    val calendarCount: Int,
    val visibleCalendarCount: Int
)
