package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.IcsSubscription

/**
 * Subscribed ICS feeds.
 */
@Dao
interface IcsSubscriptionsDao {
    suspend fun insert(subscription: IcsSubscription): Long
    suspend fun update(subscription: IcsSubscription)
    suspend fun deleteById(id: Long)
    fun getAll(): Flow<List<IcsSubscription>>
    suspend fun getAllOnce(): List<IcsSubscription>
    suspend fun getById(id: Long): IcsSubscription?
    suspend fun getEnabled(): List<IcsSubscription>
    suspend fun getCount(): Int
    suspend fun updateSyncResult(id: Long, lastSync: Long, etag: String?, lastModified: String?, lastError: String?)
    /** Forgets every feed's ETag and Last-Modified, so the next fetch downloads in full. */
    suspend fun clearAllValidators()
}
