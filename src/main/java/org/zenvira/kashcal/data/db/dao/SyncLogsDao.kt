/*
 * Declares the sync-log insert, two pruning calls and two newest-first reads that come back as
 * Flows and emit again when the table changes.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.SyncLog

/**
 * The sync history.
 */
@Dao
interface SyncLogsDao {
    suspend fun insert(log: SyncLog): Long
    fun getRecent(limit: Int): Flow<List<SyncLog>>
    fun getRecentFailures(limit: Int): Flow<List<SyncLog>>
    suspend fun pruneOld(cutoff: Long)
    suspend fun keepNewest(count: Int)
}
