/*
 * Declares reads and writes on occurrence rows, selected by event id, by timestamp range, or by an
 * Int day value. Several reads come in pairs with the same arguments: a suspend call returning a
 * list and a non-suspending call returning a Flow. Examples are getInRange with getInRangeOnce,
 * getForCalendarInRange with getForCalendarInRangeOnce, and getForDay with getForDayOnce. The
 * WithEvents variants return OccurrenceWithEventData instead of bare Occurrence rows.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData

/**
 * The occurrences table, with the members OccurrencesDao_Impl implements.
 */
@Dao
interface OccurrencesDao {
    suspend fun insert(occurrence: Occurrence): Long
    suspend fun insertAll(occurrences: List<Occurrence>)
    fun getInRange(startTs: Long, endTs: Long): Flow<List<Occurrence>>
    suspend fun getInRangeOnce(startTs: Long, endTs: Long): List<Occurrence>
    fun getForCalendarInRange(calendarId: Long, startTs: Long, endTs: Long): Flow<List<Occurrence>>
    suspend fun getForCalendarInRangeOnce(calendarId: Long, startTs: Long, endTs: Long): List<Occurrence>
    suspend fun getForCalendarOnDay(calendarId: Long, day: Int): List<Occurrence>
    /**
     * markCancelled and unmarkCancelled take the same (eventId, occurrenceTime) pair.
     * markCancelledByException instead identifies its rows through the exception event id alone.
     */
    suspend fun markCancelled(eventId: Long, occurrenceTime: Long)
    suspend fun markCancelledByException(exceptionEventId: Long)
    suspend fun unmarkCancelled(eventId: Long, occurrenceTime: Long)
    suspend fun unlinkException(exceptionEventId: Long)
    suspend fun linkException(masterEventId: Long, occurrenceTime: Long, exceptionEventId: Long)
    suspend fun deleteById(id: Long)
    suspend fun deleteForEvent(eventId: Long)
    suspend fun deleteForCalendar(calendarId: Long)
    suspend fun getForEvent(eventId: Long): List<Occurrence>
    suspend fun getByEventIdAndStartTs(eventId: Long, startTs: Long): Occurrence?
    suspend fun getByExceptionEventId(exceptionEventId: Long): Occurrence?
    suspend fun getOccurrenceAtTime(eventId: Long, startTs: Long): Occurrence?
    suspend fun getOccurrenceNearTime(eventId: Long, occurrenceTime: Long): Occurrence?
    suspend fun getForEvents(eventIds: List<Long>): List<Occurrence>
    /**
     * Returns only start timestamps, not Occurrence rows, for one event between fromMs and toMs.
     */
    suspend fun getStartTsInRange(eventId: Long, fromMs: Long, toMs: Long): List<Long>
    suspend fun updateCalendarIdForEvent(eventId: Long, newCalendarId: Long)
    suspend fun getTotalCount(): Int
    /**
     * The Long? result means callers must handle null as well as a timestamp;
     * getEarliestRuleStartTs has the same shape.
     */
    suspend fun getLatestRuleStartTs(eventId: Long): Long?
    suspend fun getEarliestRuleStartTs(eventId: Long): Long?
    suspend fun getCountForEvent(eventId: Long): Int
    suspend fun getForDayOnce(day: Int): List<Occurrence>
    fun getForDay(day: Int): Flow<List<Occurrence>>
    suspend fun getByIds(ids: List<Long>): List<Occurrence>
    suspend fun hasOccurrencesInRange(startTs: Long, endTs: Long): Boolean
    suspend fun getNextOccurrence(eventId: Long, now: Long): Occurrence?
    suspend fun getRecurringEventsNeedingExtension(targetTs: Long): List<Long>
    /**
     * These three calls return bare event ids as List<Long>, not occurrence rows.
     */
    suspend fun getRecurringEventsNeedingPastExtension(targetTs: Long): List<Long>
    suspend fun getRecurringEventsWithNoOccurrences(): List<Long>
    suspend fun deleteForEventAfter(eventId: Long, afterTs: Long)
    fun getOccurrencesWithEventsInRange(startTs: Long, endTs: Long): Flow<List<OccurrenceWithEventData>>
    suspend fun getOccurrencesWithEventsForInsights(startTs: Long, endTs: Long): List<OccurrenceWithEventData>
    fun getOccurrencesWithEventsForDay(day: Int): Flow<List<OccurrenceWithEventData>>
    /**
     * Each new bound is passed twice, as a Long timestamp and as an Int day value. The caller
     * computes both, and the call returns an Int.
     */
    suspend fun updateOccurrenceForException(masterEventId: Long, occurrenceTime: Long, exceptionEventId: Long, newStartTs: Long, newEndTs: Long, newStartDay: Int, newEndDay: Int): Int
}
