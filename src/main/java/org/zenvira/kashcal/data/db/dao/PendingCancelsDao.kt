/*
 * Declares five suspending calls on pending_cancels rows: add one, list them per event or all at
 * once, remove one, and bump its attempt counter.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import org.zenvira.kashcal.data.db.entity.PendingCancel

/**
 * CANCEL messages still owed to removed attendees.
 */
@Dao
interface PendingCancelsDao {
    suspend fun insert(cancel: PendingCancel): Long
    suspend fun getForEvent(eventId: Long): List<PendingCancel>
    suspend fun getAll(): List<PendingCancel>
    suspend fun deleteById(id: Long)
    suspend fun incrementAttempt(id: Long)
}
