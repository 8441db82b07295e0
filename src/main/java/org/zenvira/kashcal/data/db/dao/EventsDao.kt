/*
 * Declares the events-table contract as a flat set of calls: suspend functions for one-shot reads
 * and writes, and a few non-suspending functions that return a Flow for callers that observe
 * results over time. Many update calls take a `now` value from the caller instead of reading a
 * clock, so several writes in one pass can share one timestamp. Search is the one place where the
 * caller builds the SQL itself and passes it in as a SupportSQLiteQuery.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

/**
 * The events table. Members follow EventsDao_Impl.11's
 * list; where the pieces with real code (.5, .6, .7, .8, .10) return other types, those are kept.
 */
@Dao
interface EventsDao {
    /**
     * Takes the same calendar id and URL prefix as getByCalendarIdAndCaldavUrlPrefix, but answers
     * with a Boolean instead of the matching rows.
     */
    suspend fun anyByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String): Boolean
    suspend fun clearAllEtags()
    suspend fun clearSyncError(id: Long, now: Long)
    suspend fun countUserEventsInCalendar(calendarId: Long): Int
    suspend fun delete(event: Event)
    suspend fun deleteByCalendarId(calendarId: Long)
    suspend fun deleteById(id: Long)
    suspend fun deleteDuplicateMasterEvents(): Int
    suspend fun deleteOutsideLookback(cutoffTs: Long): Int
    suspend fun deleteSyncedByCalendarId(calendarId: Long)
    suspend fun existingIds(ids: List<Long>): List<Long>
    suspend fun findAllByUid(uid: String, calendarId: Long): List<Event>
    suspend fun findByImportId(importId: String, calendarId: Long): Event?
    suspend fun getAllMasterEventsForCalendar(calendarId: Long): List<Event>
    /** Events whose categories column holds [text] (SQLite LIKE: any ASCII case); the caller filters exactly. */
    suspend fun getWithCategoriesLike(text: String): List<Event>
    suspend fun getByCaldavUrl(caldavUrl: String): Event?
    fun getByCalendarId(calendarId: Long): Flow<List<Event>>
    suspend fun getByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String): List<Event>
    suspend fun getByCalendarIdInRange(calendarId: Long, startTs: Long, endTs: Long): List<Event>
    suspend fun getById(id: Long): Event?
    fun getByIdFlow(id: Long): Flow<Event?>
    suspend fun getByIds(ids: List<Long>): List<Event>
    suspend fun getByUid(uid: String): List<Event>
    suspend fun getCountByCalendar(calendarId: Long): Int
    /**
     * Three etag reads return EtagEntry rows. This one and getEtagsByCalendarIdInRange take a time
     * range and return once. getEtagsByCalendarId takes only the calendar and returns a Flow.
     */
    suspend fun getEtagMapForCalendar(calendarId: Long, rangeStart: Long, rangeEnd: Long): List<EtagEntry>
    fun getEtagsByCalendarId(calendarId: Long): Flow<List<EtagEntry>>
    suspend fun getEtagsByCalendarIdInRange(calendarId: Long, rangeStart: Long, rangeEnd: Long): List<EtagEntry>
    suspend fun getEventsWithCaldavUrl(calendarId: Long): List<Event>
    suspend fun getEventsWithRemindersInRange(fromTime: Long, toTime: Long): List<EventWithOccurrenceAndColor>
    suspend fun getEventsWithSyncErrors(): List<Event>
    suspend fun getExceptionByUidAndInstanceTime(uid: String, calendarId: Long, originalInstanceTime: Long): Event?
    suspend fun getExceptionForOccurrence(masterId: Long, originalStartTs: Long): Event?
    suspend fun getExceptionsForMaster(masterId: Long): List<Event>
    suspend fun getExceptionsForMasters(masterIds: List<Long>): List<Event>
    suspend fun getICloudEventUrls(): List<EventUrlProjection>
    suspend fun getInRange(startTs: Long, endTs: Long): List<Event>
    suspend fun getMasterByUidAndCalendar(uid: String, calendarId: Long): Event?
    fun getMasterEventsWithFutureOccurrenceFlow(hardDeleteCutoff: Long): Flow<List<EventWithNextOccurrence>>
    suspend fun getMasterRecurringEvents(): List<Event>
    suspend fun getMasterRecurringEventsByCalendar(calendarId: Long): List<Event>
    suspend fun getPendingCreateEvents(): List<Event>
    suspend fun getPendingDeleteEvents(): List<Event>
    suspend fun getPendingForCalendar(calendarId: Long): List<Event>
    fun getPendingSyncCount(): Flow<Int>
    suspend fun getPendingSyncEvents(): List<Event>
    suspend fun getPendingUpdateEvents(): List<Event>
    suspend fun getSyncStatus(eventId: Long): SyncStatus?
    suspend fun getTotalCount(): Int
    suspend fun getUtcSeriesRepairCandidates(): List<Event>
    suspend fun insert(event: Event): Long
    /**
     * The WithCopy variants of markCreatedOnServer and markSynced take an extra rawIcal string
     * alongside the etag. This lets the stored copy be written in the same call as the sync state.
     */
    suspend fun markCreatedOnServer(id: Long, caldavUrl: String, etag: String?, now: Long)
    suspend fun markCreatedOnServerWithCopy(id: Long, caldavUrl: String, etag: String?, rawIcal: String, now: Long)
    suspend fun markForDeletion(id: Long, now: Long)
    suspend fun markPendingUpdate(id: Long, now: Long)
    suspend fun markSynced(id: Long, etag: String?, now: Long)
    suspend fun markSyncedWithCopy(id: Long, etag: String?, rawIcal: String, now: Long)
    /**
     * observeSearchMatches and searchMatches take the same kind of prebuilt SupportSQLiteQuery.
     * The caller owns both the SQL text and its bound arguments, and the selected columns must fit
     * SearchMatchRow. The first returns a Flow; the second returns a single list.
     */
    fun observeSearchMatches(query: SupportSQLiteQuery): Flow<List<SearchMatchRow>>
    suspend fun recordSyncError(id: Long, error: String, now: Long)
    suspend fun searchMatches(query: SupportSQLiteQuery): List<SearchMatchRow>
    suspend fun setTimezoneIfUnset(id: Long, timezone: String, rawIcal: String): Int
    /**
     * Takes a time window from sinceMs to untilMs, a minimum frequency and a result cap, and
     * returns bare strings instead of events.
     */
    suspend fun suggestTitlesByPrefix(prefix: String, sinceMs: Long, untilMs: Long, minFreq: Int, limit: Int): List<String>
    suspend fun uidExistsInCalendar(calendarId: Long, uid: String): Boolean
    suspend fun update(event: Event)
    suspend fun updateCaldavUrl(id: Long, caldavUrl: String)
    suspend fun updateCalendarIdForExceptions(masterEventId: Long, newCalendarId: Long, now: Long): Int
    suspend fun updateEtag(id: Long, etag: String?)
    suspend fun updateExdate(id: Long, exdate: String, now: Long)
    suspend fun updateOrganizerScheduleStatus(id: Long, status: String)
    suspend fun updateReminders(id: Long, remindersJson: String, now: Long)
    suspend fun updateRemindersAndAlarmCount(id: Long, remindersJson: String, alarmCount: Int, now: Long)
    /**
     * Here etag is a non-null String, while updateEtag and the mark calls accept null. A caller
     * moving a resource must therefore have an etag in hand.
     */
    suspend fun updateResourceCopy(seriesId: Long, oldUrl: String, newUrl: String, etag: String, rawIcal: String)
    suspend fun updateResourceUrl(seriesId: Long, oldUrl: String, newUrl: String)
    suspend fun updateRrule(id: Long, rrule: String, now: Long)
    suspend fun updateSyncStatus(id: Long, syncStatus: SyncStatus, now: Long)
    suspend fun upsert(event: Event): Long
}
