/*
 * Declares the calls on pending_operations rows: insert, update and delete; lookups by id, by
 * event or by readiness time; state changes that take a caller-supplied now; and counts.
 * getPendingCount and getFailedCount return Flow<Int>, and every other member is a suspend call.
 * Many of the state changes return an Int rather than Unit.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.PendingOperation

/**
 * The pending_operations queue, with the members PendingOperationsDao_Impl implements.
 */
@Dao
interface PendingOperationsDao {
    suspend fun insert(operation: PendingOperation): Long
    suspend fun update(operation: PendingOperation)
    suspend fun deleteById(id: Long)
    suspend fun deleteForEvent(eventId: Long)
    suspend fun deleteLinkedDelete(linkedMoveId: String)
    suspend fun deleteAll()
    suspend fun deleteOldFailed(cutoff: Long)
    /**
     * Here getAll and getAllOnce have identical signatures, both suspending and returning a list.
     * This differs from IcsSubscriptionsDao, where getAll returns a Flow.
     */
    suspend fun getAll(): List<PendingOperation>
    suspend fun getAllOnce(): List<PendingOperation>
    suspend fun getReadyOperations(now: Long): List<PendingOperation>
    suspend fun getById(id: Long): PendingOperation?
    fun getPendingCount(): Flow<Int>
    fun getFailedCount(): Flow<Int>
    suspend fun getTotalCount(): Int
    suspend fun updateTargetUrl(id: Long, targetUrl: String)
    suspend fun resetToPending(id: Long, now: Long)
    suspend fun completeMoveAsUpdate(id: Long, now: Long): Int
    suspend fun resetAllFailed(now: Long): Int
    suspend fun autoResetOldFailed(failedBefore: Long, lifetimeCutoff: Long, now: Long): Int
    suspend fun hasPendingForEvent(eventId: Long): Boolean
    /**
     * Takes the operation as a String, so callers pass its stored text form; operationExists takes
     * the same pair of arguments.
     */
    suspend fun hasActiveOperation(eventId: Long, operation: String): Boolean
    suspend fun hasActiveOperationForAny(eventIds: List<Long>): Boolean
    suspend fun hasActiveAnswer(eventIds: List<Long>): Boolean
    suspend fun hasActiveAttendeeCancel(masterId: Long): Boolean
    suspend fun operationExists(eventId: Long, operation: String): Boolean
    suspend fun convertPendingMoveToDelete(eventId: Long, now: Long): Int
    suspend fun getForEvent(eventId: Long): List<PendingOperation>
    suspend fun consolidateOperations(eventId: Long): Int
    suspend fun unlinkPendingMoveDelete(eventId: Long, now: Long): Int
    suspend fun refreshOperationLifetime(eventId: Long, now: Long)
    suspend fun getExpiredOperations(cutoff: Long): List<PendingOperation>
    suspend fun markInProgress(id: Long, now: Long)
    suspend fun markFailed(id: Long, error: String, now: Long)
    /**
     * scheduleRetry takes the next retry time together with the error, whereas markFailed takes
     * the error without any retry time.
     */
    suspend fun scheduleRetry(id: Long, nextRetryAt: Long, error: String, now: Long)
    suspend fun resetStaleInProgress(cutoff: Long, now: Long): Int
    suspend fun getConflictOperationsForCalendar(calendarId: Long): List<PendingOperation>
    suspend fun retargetConvertedDelete(id: Long, url: String, calendarId: Long, now: Long): Int
    suspend fun abandonOperation(id: Long, reason: String, now: Long): Int
    suspend fun advanceToCreatePhase(id: Long, now: Long)
}
