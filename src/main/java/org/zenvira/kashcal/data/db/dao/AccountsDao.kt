/*
 * Declares the account operations: lookups by id, provider, email and home-set URL; per-field
 * updates that take an account id plus the new values; and sync bookkeeping through
 * recordSyncSuccess, recordSyncFailure and updateLastSyncAt. Flow members return streams, and
 * suspend members return a single result.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * The accounts table, with the members AccountsDao_Impl implements.
 */
@Dao
interface AccountsDao {
    suspend fun insert(account: Account): Long
    suspend fun update(account: Account)
    suspend fun delete(account: Account)
    fun getAll(): Flow<List<Account>>
    suspend fun getAllOnce(): List<Account>
    suspend fun getById(id: Long): Account?
    fun getByIdFlow(id: Long): Flow<Account?>
    suspend fun getEnabledAccounts(): List<Account>
    /**
     * Provider arguments are AccountProvider values, which Converters stores and reads by constant
     * name.
     */
    suspend fun getByProvider(provider: AccountProvider): List<Account>
    suspend fun getByProviderAndEmail(provider: AccountProvider, email: String): Account?
    suspend fun getByProviderEmailAndHomeSetUrl(provider: AccountProvider, email: String, homeSetUrl: String): Account?
    fun getByProviderFlow(provider: AccountProvider): Flow<List<Account>>
    fun getAccountCountByProvider(provider: AccountProvider): Flow<Int>
    suspend fun updateCalDavUrls(id: Long, principalUrl: String?, homeSetUrl: String?)
    /**
     * The addresses are a List<String>, a type that Converters writes as a JSON array.
     */
    suspend fun updateCalendarUserAddresses(id: Long, addresses: List<String>)
    suspend fun updateScheduleOutboxUrl(id: Long, outboxUrl: String?)
    suspend fun deleteById(id: Long)
    suspend fun updateLastSyncAt(id: Long, timestamp: Long)
    suspend fun setEnabled(id: Long, enabled: Boolean)
    suspend fun setContactSyncEnabled(id: Long, enabled: Boolean)
    suspend fun recordSyncSuccess(id: Long, timestamp: Long)
    suspend fun recordSyncFailure(id: Long, timestamp: Long)
    suspend fun getAccountsWithSyncErrors(): List<Account>
    suspend fun countByDisplayName(displayName: String, excludeAccountId: Long?): Int
}
