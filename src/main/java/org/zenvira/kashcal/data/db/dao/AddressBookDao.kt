package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import org.zenvira.kashcal.data.db.entity.AddressBook

/**
 * Written here (the first commit lacks it; no caller is in the first commit): the CardDAV address
 * books of accounts.
 */
@Dao
interface AddressBookDao {
    suspend fun insert(addressBook: AddressBook): Long
    suspend fun getByAccountId(accountId: Long): List<AddressBook>
    suspend fun updateSyncToken(id: Long, syncToken: String?, ctag: String?)
    suspend fun deleteByAccountId(accountId: Long)
}
