/*
 * Declares the address-book operations keyed by account id, plus an insert that returns a Long and
 * a sync-token update.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import org.zenvira.kashcal.data.db.entity.AddressBook

/**
 * The CardDAV address books of accounts.
 */
@Dao
interface AddressBookDao {
    suspend fun insert(addressBook: AddressBook): Long
    suspend fun getByAccountId(accountId: Long): List<AddressBook>
    suspend fun updateSyncToken(id: Long, syncToken: String?, ctag: String?)
    suspend fun deleteByAccountId(accountId: Long)
}
