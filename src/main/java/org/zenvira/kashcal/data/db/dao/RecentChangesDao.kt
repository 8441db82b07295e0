/*
 * Declares the five calls on recent_changes. Dismissing stamps rows with a time rather than
 * deleting them, so restore can bring them back, and only deleteOlderThan removes rows.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.db.entity.RecentChangeWithCalendar

/**
 * Changes detected by sync, shown as "what's new" until dismissed.
 */
@Dao
interface RecentChangesDao {
    suspend fun insertAll(changes: List<RecentChange>)
    fun getActiveWithCalendars(): Flow<List<RecentChangeWithCalendar>>
    suspend fun dismiss(ids: List<Long>, at: Long)
    suspend fun restore(ids: List<Long>)
    suspend fun deleteOlderThan(cutoff: Long)
}
