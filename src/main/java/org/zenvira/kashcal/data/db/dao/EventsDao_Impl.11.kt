/*
 * Implements the EventsDao contract against a Room database by turning each call into SQL run on
 * an SQLite connection that Room supplies. One-shot reads go through performSuspending as
 * read-only with no transaction. Writes go through performSuspending in a writable transaction.
 * Observable reads use createFlow, which re-runs the query whenever one of the named tables
 * changes. Most methods pass their arguments, often with a trailing number, to a small block
 * object that runs the statement. The rest build SQL here, either IN lists sized with
 * appendPlaceholders or fixed statements in private helpers that map each SELECT * row into an
 * Event by column position.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.entity.Classification
import org.zenvira.kashcal.`data`.db.entity.Event
import org.zenvira.kashcal.`data`.db.entity.EventStatus
import org.zenvira.kashcal.`data`.db.entity.EventType
import org.zenvira.kashcal.`data`.db.entity.SyncStatus
import unnamed.CalendarRangeBlock
import unnamed.CalendarTimeBlock
import unnamed.EventEntityBlock
import unnamed.EventIdBlock
import unnamed.EventIdListBlock
import unnamed.EventListBlock
import unnamed.EventTextBlock
import unnamed.EventTimeRangeBlock
import unnamed.EventsTableBlock
import unnamed.IdBlock
import unnamed.IdListBlock
import unnamed.IdTextBlock
import unnamed.ReminderUpdateBlock
import unnamed.ResourceCopyBlock
import unnamed.SearchMatchBlock
import unnamed.StatementBlock
import unnamed.SyncResultBlock
import unnamed.SyncStateBlock
import unnamed.TextColumnUpdateBlock
import unnamed.TextUpdateBlock
import unnamed.TitleSuggestionBlock
import unnamed.UidCalendarBlock

/**
 * Room-backed EventsDao whose only state is the database handle. Each method opens its own
 * connection scope through performSuspending or createFlow, so nothing carries over from one call
 * to the next. The suppressions silence compiler warnings without changing any behaviour.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  /**
   * Every performSuspending and createFlow call takes this handle, and the connection, transaction
   * and table-change tracking all come from it.
   */
  private val __db: RoomDatabase = __db

  /**
   * The true/false pair after __db is Room's isReadOnly and inTransaction flags, and every
   * suspending read below passes the same pair. IdTextBlock gets the calendar id first and the
   * prefix second, while updateCaldavUrl, updateEtag and updateOrganizerScheduleStatus pass the
   * text first, so the argument order depends on the call.
   */
  public override suspend fun anyByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String):
      Boolean = performSuspending(__db, true, false, IdTextBlock(calendarId, urlPrefix, 9))

  /**
   * Writes flip the pair to isReadOnly false and inTransaction true, so the statement runs inside
   * a transaction that is rolled back if it throws. StatementBlock takes only a number here, and
   * getPendingSyncCount and getICloudEventUrls use the same class with other numbers.
   */
  public override suspend fun clearAllEtags() {
    performSuspending(__db, false, true, StatementBlock(28))
  }

  /**
   * SyncStateBlock takes a number, then the timestamp, then the row id. clearSyncError,
   * markForDeletion and markPendingUpdate differ only in that first number. now and id are both
   * Long, so swapping them still compiles and aims the update at the row whose id equals the
   * timestamp.
   */
  public override suspend fun clearSyncError(id: Long, now: Long) {
    performSuspending(__db, false, true, SyncStateBlock(7, now, id))
  }

  /**
   * IdBlock serves this count, getCountByCalendar, getEtagsByCalendarId and the four deletes, with
   * only the trailing number telling them apart. Changing that number changes which operation
   * runs, even though the compiler sees the same types.
   */
  public override suspend fun countUserEventsInCalendar(calendarId: Long): Int =
      performSuspending(__db, true, false, IdBlock(calendarId, 23))

  /**
   * The same EventEntityBlock class serves upsert with a different trailing number, and both
   * receive this DAO along with the entity.
   */
  public override suspend fun delete(event: Event) {
    performSuspending(__db, false, true, EventEntityBlock(this, event, 0))
  }

  /**
   * Runs in a write transaction, so any changes the block makes for this calendar commit together
   * or not at all.
   */
  public override suspend fun deleteByCalendarId(calendarId: Long) {
    performSuspending(__db, false, true, IdBlock(calendarId, 21))
  }

  /**
   * The id goes through the same IdBlock slot that the calendar-based deletes use. The number
   * alone separates deleting one row from deleting a calendar's rows.
   */
  public override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true, IdBlock(id, 24))
  }

  /**
   * Takes no arguments and returns the Int the block produces. getTotalCount uses the same
   * EventsTableBlock class with number 1, but as a read.
   */
  public override suspend fun deleteDuplicateMasterEvents(): Int =
      performSuspending(__db, false, true, EventsTableBlock(0))

  /**
   * cutoffTs travels through the IdBlock slot that other methods use for ids. The Int the block
   * yields is handed straight back to the caller.
   */
  public override suspend fun deleteOutsideLookback(cutoffTs: Long): Int =
      performSuspending(__db, false, true, IdBlock(cutoffTs, 22))

  /**
   * Shares IdBlock with deleteByCalendarId and takes the same calendarId argument. Only the
   * trailing number separates the two operations.
   */
  public override suspend fun deleteSyncedByCalendarId(calendarId: Long) {
    performSuspending(__db, false, true, IdBlock(calendarId, 25))
  }

  /**
   * Builds the SQL on each call because SQLite needs one bound placeholder per value in an IN
   * list. The finished SQL goes to IdListBlock together with the same list it was sized from.
   */
  public override suspend fun existingIds(ids: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM events WHERE id IN (")
    // For ids [4, 9, 12], appendPlaceholders writes three comma-separated question marks, giving
    // SELECT id FROM events WHERE id IN (?,?,?). With an empty list nothing is appended and the
    // clause reads IN ().
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Only ids that have a row can come back. A duplicate in ids gets its own placeholder, but the
    // matching row still appears once, because IN only tests membership.
    return performSuspending(__db, true, false, IdListBlock(_sql, ids, 1))
  }

  /**
   * findAllByUid, findByImportId and getMasterByUidAndCalendar share UidCalendarBlock with the
   * text argument first and the calendar second, and differ only in the trailing number.
   */
  public override suspend fun findAllByUid(uid: String, calendarId: Long): List<Event> =
      performSuspending(__db, true, false, UidCalendarBlock(uid, calendarId, this, 3))

  /**
   * importId fills the same text slot that uid fills in findAllByUid, and the nullable return type
   * differs from that method's list.
   */
  public override suspend fun findByImportId(importId: String, calendarId: Long): Event? =
      performSuspending(__db, true, false, UidCalendarBlock(importId, calendarId, this, 2))

  /**
   * EventIdBlock serves many calendar, id and timestamp reads here. The Long argument's role, and
   * whether a list, one Event or a SyncStatus comes back, follow from the trailing number.
   */
  public override suspend fun getAllMasterEventsForCalendar(calendarId: Long): List<Event> =
      performSuspending(__db, true, false, EventIdBlock(calendarId, this, 8))

  /**
   * EventTextBlock also serves getByUid. The only difference is the number, 0 here and 1 there, so
   * the text argument is a URL here and a uid there.
   */
  public override suspend fun getByCaldavUrl(caldavUrl: String): Event? =
      performSuspending(__db, true, false, EventTextBlock(caldavUrl, this, 0))

  /**
   * Returns a Flow rather than suspending. createFlow runs EventIdBlock again each time the events
   * table is invalidated, so any write in this DAO that touches events makes collectors receive a
   * fresh list.
   */
  public override fun getByCalendarId(calendarId: Long): Flow<List<Event>> = createFlow(__db, false,
      arrayOf("events"), EventIdBlock(calendarId, this, 6))

  /**
   * This UidCalendarBlock overload takes the calendar id first and has no trailing number, unlike
   * the uid-first calls. Overload resolution, not a number, picks it.
   */
  public override suspend fun getByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String):
      List<Event> = performSuspending(__db, true, false, UidCalendarBlock(calendarId, urlPrefix, this))

  /**
   * The range arrives as calendarId, startTs and endTs in that order. All three are Long, so the
   * compiler does not catch a mix-up between start and end.
   */
  public override suspend fun getByCalendarIdInRange(
    calendarId: Long,
    startTs: Long,
    endTs: Long,
  ): List<Event> = performSuspending(__db, true, false, CalendarRangeBlock(calendarId, startTs, endTs,
      this))

  /**
   * Single-row read by primary key. getByIdFlow uses the same EventIdBlock class with number 5 for
   * the observed version.
   */
  public override suspend fun getById(id: Long): Event? = performSuspending(__db, true, false,
      EventIdBlock(id, this, 1))

  /**
   * Invalidation is tracked per table, not per row, so an unrelated change to another event also
   * re-runs this lookup and emits again for this id.
   */
  public override fun getByIdFlow(id: Long): Flow<Event?> = createFlow(__db, false,
      arrayOf("events"), EventIdBlock(id, this, 5))

  /**
   * Uses the same placeholder expansion as existingIds but selects whole rows. With no ORDER BY,
   * SQLite decides the order, and it need not follow the order of ids.
   */
  public override suspend fun getByIds(ids: List<Long>): List<Event> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM events WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false, EventIdListBlock(_sql, ids, this, 0))
  }

  /**
   * A uid lookup across all calendars, unlike getMasterByUidAndCalendar, which also filters by
   * calendar.
   */
  public override suspend fun getByUid(uid: String): Event? = performSuspending(__db, true, false,
      EventTextBlock(uid, this, 1))

  /**
   * Another IdBlock read, number 20, returning an Int count for one calendar.
   */
  public override suspend fun getCountByCalendar(calendarId: Long): Int = performSuspending(__db,
      true, false, IdBlock(calendarId, 20))

  /**
   * CalendarTimeBlock serves this map, getEtagsByCalendarIdInRange and the write
   * updateCalendarIdForExceptions. Its three Long slots mean calendar, start and end here, but new
   * calendar, now and master id in that write.
   */
  public override suspend fun getEtagMapForCalendar(
    calendarId: Long,
    startTs: Long,
    endTs: Long,
  ): Map<String, String> = performSuspending(__db, true, false, CalendarTimeBlock(calendarId,
      startTs, endTs, 0))

  /**
   * Etags for a whole calendar, with no time filter. getEtagsByCalendarIdInRange is the ranged
   * form.
   */
  public override suspend fun getEtagsByCalendarId(calendarId: Long): List<String> =
      performSuspending(__db, true, false, IdBlock(calendarId, 19))

  /**
   * Same block class as getEtagMapForCalendar with number 2, returning a flat list instead of a
   * map.
   */
  public override suspend fun getEtagsByCalendarIdInRange(
    calendarId: Long,
    startTs: Long,
    endTs: Long,
  ): List<String> = performSuspending(__db, true, false, CalendarTimeBlock(calendarId, startTs,
      endTs, 2))

  /**
   * Yet another EventIdBlock read keyed by calendar. Number 0 separates it from
   * getAllMasterEventsForCalendar's 8 and getByCalendarId's 6.
   */
  public override suspend fun getEventsWithCaldavUrl(calendarId: Long): List<Event> =
      performSuspending(__db, true, false, EventIdBlock(calendarId, this, 0))

  /**
   * EventTimeRangeBlock also serves getInRange with 0 and getExceptionForOccurrence with 2. In the
   * last one the two Long slots carry masterEventId and instanceTime rather than a range.
   */
  public override suspend fun getEventsWithRemindersInRange(fromTime: Long, toTime: Long):
      List<Event> = performSuspending(__db, true, false, EventTimeRangeBlock(fromTime, toTime, this,
      1))

  /**
   * EventListBlock serves seven parameterless list reads in this class, numbered 0 to 6, so each
   * number here must stay paired with the method that uses it.
   */
  public override suspend fun getEventsWithSyncErrors(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 0))

  /**
   * The SQL lives in getExceptionByUidAndInstanceTimeLambda further down. The lambda only forwards
   * the arguments along with the connection that performSuspending opens.
   */
  public override suspend fun getExceptionByUidAndInstanceTime(
    uid: String,
    calendarId: Long,
    originalInstanceTime: Long,
  ): Event? = performSuspending(__db, true, false) { _connection ->
    getExceptionByUidAndInstanceTimeLambda(uid, calendarId, originalInstanceTime, _connection)
  }

  /**
   * The instance time goes into the second Long slot of EventTimeRangeBlock, and the block's
   * number, not the parameter names, decides how it is used.
   */
  public override suspend fun getExceptionForOccurrence(masterEventId: Long, instanceTime: Long):
      Event? = performSuspending(__db, true, false, EventTimeRangeBlock(masterEventId, instanceTime,
      this, 2))

  /**
   * Delegates to getExceptionsForMasterLambda, which returns every row linked to the master,
   * ordered by instance time.
   */
  public override suspend fun getExceptionsForMaster(masterEventId: Long): List<Event> =
      performSuspending(__db, true, false) { _connection ->
    getExceptionsForMasterLambda(masterEventId, _connection)
  }

  /**
   * Bulk form of getExceptionsForMaster, with one placeholder per master id in the IN list.
   */
  public override suspend fun getExceptionsForMasters(masterIds: List<Long>): List<Event> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM events WHERE original_event_id IN (")
    appendPlaceholders(_stringBuilder, masterIds.size)
    // ORDER BY follows the closing parenthesis, so the sort spans all masters together and their
    // exceptions interleave. Callers that want per-master lists must group the result by
    // originalEventId themselves.
    _stringBuilder.append(") ORDER BY original_instance_time ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false, EventIdListBlock(_sql, masterIds, this, 1))
  }

  /**
   * Parameterless read through StatementBlock 29, returning plain strings rather than Events.
   */
  public override suspend fun getICloudEventUrls(): List<String> = performSuspending(__db, true,
      false, StatementBlock(29))

  /**
   * Ranged read across every calendar. getByCalendarIdInRange is the single-calendar version.
   */
  public override suspend fun getInRange(startTs: Long, endTs: Long): List<Event> =
      performSuspending(__db, true, false, EventTimeRangeBlock(startTs, endTs, this, 0))

  /**
   * Same UidCalendarBlock class as findAllByUid, but with number 0 and a single nullable Event as
   * the result.
   */
  public override suspend fun getMasterByUidAndCalendar(uid: String, calendarId: Long): Event? =
      performSuspending(__db, true, false, UidCalendarBlock(uid, calendarId, this, 0))

  /**
   * Watches both occurrences and events, so a change to either table re-runs the query. now is
   * captured once when the Flow is created and is not refreshed between emissions.
   */
  public override fun getMasterEventsWithFutureOccurrenceFlow(now: Long): Flow<List<Event>> =
      createFlow(__db, false, arrayOf("occurrences", "events"), EventIdBlock(now, this, 9))

  /**
   * Parameterless EventListBlock read, number 2. getMasterRecurringEventsByCalendar is the
   * per-calendar form.
   */
  public override suspend fun getMasterRecurringEvents(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 2))

  /**
   * Per-calendar counterpart of getMasterRecurringEvents, routed through EventIdBlock with number
   * 2.
   */
  public override suspend fun getMasterRecurringEventsByCalendar(calendarId: Long): List<Event> =
      performSuspending(__db, true, false, EventIdBlock(calendarId, this, 2))

  /**
   * One of the pending-status list reads that differ only by EventListBlock number: create 3, sync
   * 4, update 5 and delete 6.
   */
  public override suspend fun getPendingCreateEvents(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 3))

  public override suspend fun getPendingDeleteEvents(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 6))

  /**
   * The calendar-scoped pending read goes through EventIdBlock rather than EventListBlock because
   * it needs a calendar id.
   */
  public override suspend fun getPendingForCalendar(calendarId: Long): List<Event> =
      performSuspending(__db, true, false, EventIdBlock(calendarId, this, 3))

  /**
   * Observed count that re-emits after any change to events. It shares StatementBlock with
   * clearAllEtags and getICloudEventUrls.
   */
  public override fun getPendingSyncCount(): Flow<Int> = createFlow(__db, false, arrayOf("events"),
      StatementBlock(27))

  public override suspend fun getPendingSyncEvents(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 4))

  public override suspend fun getPendingUpdateEvents(): List<Event> = performSuspending(__db, true,
      false, EventListBlock(this, 5))

  /**
   * EventIdBlock here yields a nullable SyncStatus instead of an Event, which shows that the
   * block's result type varies with its number.
   */
  public override suspend fun getSyncStatus(eventId: Long): SyncStatus? = performSuspending(__db,
      true, false, EventIdBlock(eventId, this, 7))

  /**
   * Counts through EventsTableBlock 1 as a read. The same class with 0 is the deleting write
   * deleteDuplicateMasterEvents.
   */
  public override suspend fun getTotalCount(): Int = performSuspending(__db, true, false,
      EventsTableBlock(1))

  /**
   * Parameterless list read through EventListBlock number 1.
   */
  public override suspend fun getUtcSeriesRepairCandidates(): List<Event> = performSuspending(__db,
      true, false, EventListBlock(this, 1))

  /**
   * Runs insertEvent in a write transaction and returns the row id from insertAndReturnId.
   * Conflict handling comes from the insert adapter, not from this method.
   */
  public override suspend fun insert(event: Event): Long = performSuspending(__db, false, true) {
      _connection ->
    insertEvent(event, _connection)
  }

  public override suspend fun markCreatedOnServer(
    id: Long,
    caldavUrl: String,
    etag: String,
    now: Long,
  ) {
    // SyncResultBlock takes the URL, etag, timestamp and id in that order. The two Strings and the
    // two Longs can each be swapped without a compile error.
    performSuspending(__db, false, true, SyncResultBlock(caldavUrl, etag, now, id, 1))
  }

  /**
   * Same result as markCreatedOnServer plus the raw_ical copy, but done with inline SQL in
   * markCreatedOnServerWithCopyBlock, which applies only to rows still in PENDING_CREATE.
   */
  public override suspend fun markCreatedOnServerWithCopy(
    id: Long,
    caldavUrl: String,
    etag: String,
    rawIcal: String,
    now: Long,
  ) {
    performSuspending(__db, false, true) { _connection ->
      markCreatedOnServerWithCopyBlock(caldavUrl, etag, rawIcal, now, id, _connection)
    }
  }

  /**
   * Shares SyncStateBlock and its now-then-id order with clearSyncError and markPendingUpdate,
   * using number 6.
   */
  public override suspend fun markForDeletion(id: Long, now: Long) {
    performSuspending(__db, false, true, SyncStateBlock(6, now, id))
  }

  /**
   * SyncStateBlock number 5. Like the other state changes, it passes the caller's now instead of
   * reading a clock here.
   */
  public override suspend fun markPendingUpdate(id: Long, now: Long) {
    performSuspending(__db, false, true, SyncStateBlock(5, now, id))
  }

  public override suspend fun markSynced(
    id: Long,
    etag: String,
    now: Long,
  ) {
    // TextColumnUpdateBlock takes the text, the timestamp, the id and a number. The text fills
    // whichever column that number selects: reminders 0, exdate 1, etag 2, rrule 3 and error 4,
    // judging by which method passes which text.
    performSuspending(__db, false, true, TextColumnUpdateBlock(etag, now, id, 2))
  }

  public override suspend fun markSyncedWithCopy(
    id: Long,
    etag: String,
    rawIcal: String,
    now: Long,
  ) {
    // Forwards to markSynedWithCopyBlock, whose WHERE clause decides whether the row changes at
    // all.
    performSuspending(__db, false, true) { _connection ->
      markSynedWithCopyBlock(id, etag, rawIcal, now, _connection)
    }
  }

  /**
   * copyFrom captures the caller's SQL and its bound arguments into a Room query, and
   * toRoomRawQuery wraps that for the connection API. The SQL text also goes to SearchMatchBlock
   * separately. The Flow watches events, occurrences and attendees only, so a search that reads
   * another table will not refresh when that table changes.
   */
  public override fun observeSearchMatches(query: SupportSQLiteQuery): Flow<List<Event>> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return createFlow(__db, false, arrayOf("events", "occurrences", "attendees"),
        SearchMatchBlock(_sql, _rawQuery, this, 0))
  }

  public override suspend fun recordSyncError(
    id: Long,
    error: String,
    now: Long,
  ) {
    // Stores the error text through TextColumnUpdateBlock number 4, using the same text, now, id
    // order as the other column updates.
    performSuspending(__db, false, true, TextColumnUpdateBlock(error, now, id, 4))
  }

  /**
   * One-shot version of observeSearchMatches. It runs the caller's SQL once as a read-only call,
   * with SearchMatchBlock number 1.
   */
  public override suspend fun searchMatches(query: SupportSQLiteQuery): List<Event> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false, SearchMatchBlock(_sql, _rawQuery, this, 1))
  }

  /**
   * Returns the Int the block yields. TextUpdateBlock also serves updateResourceUrl with number 4,
   * where the three arguments are newUrl, seriesId and oldUrl instead of timezone, id and rawIcal.
   */
  public override suspend fun setTimezoneIfUnset(
    id: Long,
    timezone: String,
    rawIcal: String,
  ): Int = performSuspending(__db, false, true, TextUpdateBlock(timezone, id, rawIcal, 3))

  /**
   * All five filter values go unchanged to TitleSuggestionBlock. Range checks on minFreq and
   * limit, if any, happen there.
   */
  public override suspend fun suggestTitlesByPrefix(
    prefix: String,
    sinceMs: Long,
    untilMs: Long,
    minFreq: Int,
    limit: Int,
  ): List<String> = performSuspending(__db, true, false, TitleSuggestionBlock(prefix, sinceMs,
      untilMs, minFreq, limit))

  /**
   * Same IdTextBlock class as anyByCalendarIdAndCaldavUrlPrefix, with calendar first and number
   * 13.
   */
  public override suspend fun uidExistsInCalendar(calendarId: Long, uid: String): Boolean =
      performSuspending(__db, true, false, IdTextBlock(calendarId, uid, 13))

  /**
   * Runs updateEvent in a write transaction. The changed-row count from the update adapter is
   * dropped, so updating an id that has no row gives no signal.
   */
  public override suspend fun update(event: Event) {
    performSuspending(__db, false, true) { _connection ->
      updateEvent(event, _connection)
    }
  }

  public override suspend fun updateCaldavUrl(id: Long, caldavUrl: String) {
    // The text comes first and the id second, the reverse of the IdTextBlock reads. Number 12
    // separates it from updateEtag's 10 and updateOrganizerScheduleStatus's 11.
    performSuspending(__db, false, true, IdTextBlock(caldavUrl, id, 12))
  }

  /**
   * Returns the Int from the block. Note the argument order newCalendarId, now, masterEventId,
   * which differs from the method's own parameter order.
   */
  public override suspend fun updateCalendarIdForExceptions(
    masterEventId: Long,
    newCalendarId: Long,
    now: Long,
  ): Int = performSuspending(__db, false, true, CalendarTimeBlock(newCalendarId, now,
      masterEventId, 1))

  public override suspend fun updateEtag(id: Long, etag: String) {
    // IdTextBlock number 10 writes the etag alone, unlike markSynced, which also stamps a time
    // through TextColumnUpdateBlock.
    performSuspending(__db, false, true, IdTextBlock(etag, id, 10))
  }

  public override suspend fun updateExdate(
    id: Long,
    exdate: String,
    now: Long,
  ) {
    // TextColumnUpdateBlock number 1, with the exdate text first, then now, then id.
    performSuspending(__db, false, true, TextColumnUpdateBlock(exdate, now, id, 1))
  }

  public override suspend fun updateOrganizerScheduleStatus(id: Long, status: String) {
    // Status text first and id second, with number 11. No timestamp is passed, unlike the
    // TextColumnUpdateBlock updates.
    performSuspending(__db, false, true, IdTextBlock(status, id, 11))
  }

  public override suspend fun updateReminders(
    id: Long,
    remindersJson: String,
    now: Long,
  ) {
    // TextColumnUpdateBlock number 0. updateRemindersAndAlarmCount is the variant that also writes
    // the alarm count.
    performSuspending(__db, false, true, TextColumnUpdateBlock(remindersJson, now, id, 0))
  }

  public override suspend fun updateRemindersAndAlarmCount(
    id: Long,
    remindersJson: String,
    alarmCount: Int,
    now: Long,
  ) {
    // ReminderUpdateBlock takes now first, then the JSON, the count and the id, an order unlike
    // the text-first column updates.
    performSuspending(__db, false, true, ReminderUpdateBlock(now, remindersJson, alarmCount, id))
  }

  public override suspend fun updateResourceCopy(
    seriesId: Long,
    oldUrl: String,
    newUrl: String,
    etag: String,
    rawIcal: String,
  ) {
    // ResourceCopyBlock takes the new URL, etag, raw text, series id and then the old URL, so
    // three Strings lead and only the Long separates them from the trailing oldUrl.
    performSuspending(__db, false, true, ResourceCopyBlock(newUrl, etag, rawIcal, seriesId, oldUrl))
  }

  public override suspend fun updateResourceUrl(
    seriesId: Long,
    oldUrl: String,
    newUrl: String,
  ) {
    // Shares TextUpdateBlock with setTimezoneIfUnset. Here the slots are newUrl, seriesId and
    // oldUrl, and unlike updateResourceCopy the result is not returned.
    performSuspending(__db, false, true, TextUpdateBlock(newUrl, seriesId, oldUrl, 4))
  }

  public override suspend fun updateRrule(
    id: Long,
    rrule: String,
    now: Long,
  ) {
    performSuspending(__db, false, true, TextColumnUpdateBlock(rrule, now, id, 3))
  }

  /**
   * Uses its own helper instead of a block because it binds the enum as text itself.
   */
  public override suspend fun updateSyncStatus(
    id: Long,
    syncStatus: SyncStatus,
    now: Long,
  ) {
    performSuspending(__db, false, true) { _connection ->
      updateSyncStatusBlock(id, syncStatus, now, _connection)
    }
  }

  /**
   * EventEntityBlock number 2 returns a Long, while delete uses the same class with 0 and returns
   * nothing.
   */
  public override suspend fun upsert(event: Event): Long = performSuspending(__db, false, true,
      EventEntityBlock(this, event, 2))

  /**
   * Sets sync_status and updated_at only. It leaves last_sync_at and the error column as they are,
   * unlike the mark-synced helpers. The changed-row count is never read, so an unknown id changes
   * nothing and reports nothing.
   */
  private fun updateSyncStatusBlock(
    id: Long,
    syncStatus: SyncStatus,
    now: Long,
    _connection: SQLiteConnection,
  ) {
    // trimMargin drops each line's indentation up to the | marker, and the blank line and spaces
    // that remain are whitespace SQLite ignores.
    val _sql: String = """
        |
        |        UPDATE events 
        |        SET sync_status = ?, updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    // use closes the prepared statement even if binding or step throws. Bind indexes start at 1
    // and must follow the order of the ? marks in the SQL: status, then now, then id.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The status is stored by its enum constant name, the same form SyncStatus.valueOf reads.
      val _tmpSyncStatus: String? = syncStatus.name
      if (_tmpSyncStatus == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSyncStatus)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, now)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      // step runs the UPDATE once. An UPDATE yields no result row, so the Boolean that step
      // returns is ignored.
      _stmt.step()
    }
  }

  /**
   * insertAndReturnId gives back the SQLite row id of the new row, which callers can use as the
   * Event id.
   */
  private fun insertEvent(entity: Event, _connection: SQLiteConnection): Long {
    val _result: Long = __insertAdapterOfEvent.insertAndReturnId(_connection, entity)
    return _result
  }

  /**
   * handle applies the adapter's UPDATE for this entity. Its count is discarded here.
   */
  private fun updateEvent(entity: Event, _connection: SQLiteConnection): Unit {
    __updateAdapterOfEvent.handle(_connection, entity)
  }

  /**
   * Marks a row SYNCED with the server etag and raw text, stamps both times and clears sync_error.
   * The WHERE guard limits this to rows still PENDING_UPDATE or PENDING_CREATE, or lacking
   * raw_ical. A row with id 7 in PENDING_UPDATE is updated, while the same row already SYNCED with
   * raw_ical set is left unchanged.
   */
  private fun markSynedWithCopyBlock(
    id: Long,
    etag: String,
    rawIcal: String,
    now: Long,
    _connection: SQLiteConnection,
  ) {
    // In a raw Kotlin string, ${'$'} emits a literal dollar sign, so SQLite receives the JSON path
    // $.sequence. COALESCE keeps the current sequence whenever json_extract returns NULL because
    // that path is absent.
    val _sql: String = """
        |
        |        UPDATE events SET sync_status = 'SYNCED', etag = ?, raw_ical = ?,
        |            sequence = COALESCE(json_extract(raw_ical, '${'$'}.sequence'), sequence),
        |            updated_at = ?, last_sync_at = ?, sync_error = NULL
        |        WHERE id = ?
        |        AND (sync_status = 'PENDING_UPDATE' OR sync_status = 'PENDING_CREATE' OR raw_ical IS NULL)
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, etag)
      _argIndex = 2
      _stmt.bindText(_argIndex, rawIcal)
      _argIndex = 3
      // now is bound twice, at positions 3 and 4, for updated_at and last_sync_at, so both columns
      // get the same instant.
      _stmt.bindLong(_argIndex, now)
      _argIndex = 4
      _stmt.bindLong(_argIndex, now)
      _argIndex = 5
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Like markSynedWithCopyBlock, but it also stores caldav_url and applies only to PENDING_CREATE
   * rows. After one successful call the row is SYNCED, so a repeat call matches nothing and
   * changes nothing. The parameter order puts id last here and first in the other helper.
   */
  private fun markCreatedOnServerWithCopyBlock(
    caldavUrl: String,
    etag: String,
    rawIcal: String,
    now: Long,
    id: Long,
    _connection: SQLiteConnection,
  ) {
    val _sql: String = """
        |
        |        UPDATE events 
        |        SET sync_status = 'SYNCED', caldav_url = ?, etag = ?, raw_ical = ?,
        |            sequence = COALESCE(json_extract(raw_ical, '${'$'}.sequence'), sequence),
        |            updated_at = ?, last_sync_at = ?, sync_error = NULL
        |        WHERE id = ? AND sync_status = 'PENDING_CREATE'
        |    
        """.trimMargin()
    // Six placeholders bound in SQL order: URL, etag, raw text, now twice, then id.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, caldavUrl)
      _argIndex = 2
      _stmt.bindText(_argIndex, etag)
      _argIndex = 3
      _stmt.bindText(_argIndex, rawIcal)
      _argIndex = 4
      _stmt.bindLong(_argIndex, now)
      _argIndex = 5
      _stmt.bindLong(_argIndex, now)
      _argIndex = 6
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Finds the exception row for one instance of a series by matching uid, calendar,
   * original_instance_time and is_exception = 1. LIMIT 1 keeps a single row if several match, and
   * the result is null when none do.
   */
  private fun getExceptionByUidAndInstanceTimeLambda(
    uid: String,
    calendarId: Long,
    originalInstanceTime: Long,
    _connection: SQLiteConnection,
  ): Event? {
    val _sql: String = """
      
      |
      |        SELECT * FROM events 
      |        WHERE uid = ? 
      |        AND calendar_id = ?
      |        AND original_instance_time = ?
      |        AND is_exception = 1
      |        LIMIT 1
      |    
      |""".trimMargin()
    // All three arguments are bound before the column lookups. The query runs only at the step
    // call further down.
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, uid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, calendarId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, originalInstanceTime)
      // Column positions are looked up once by name, before stepping. getColumnIndexOrThrow throws
      // when SELECT * has no column by that name, so renaming a table column without updating
      // these strings fails on the first call instead of reading wrong data.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
      val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "dtstart_str")
      val _columnIndexOfDtstartTzid: Int = getColumnIndexOrThrow(_stmt, "dtstart_tzid")
      val _columnIndexOfDtendStr: Int = getColumnIndexOrThrow(_stmt, "dtend_str")
      val _columnIndexOfDtendTzid: Int = getColumnIndexOrThrow(_stmt, "dtend_tzid")
      val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "all_day")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt,
          "original_instance_time")
      val _columnIndexOfIsException: Int = getColumnIndexOrThrow(_stmt, "is_exception")
      val _columnIndexOfEventUrl: Int = getColumnIndexOrThrow(_stmt, "event_url")
      val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "event_type")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfOrganizer: Int = getColumnIndexOrThrow(_stmt, "organizer")
      val _columnIndexOfOrganizerName: Int = getColumnIndexOrThrow(_stmt, "organizer_name")
      val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt,
          "organizer_schedule_status")
      val _columnIndexOfAttendeesJson: Int = getColumnIndexOrThrow(_stmt, "attendees_json")
      val _columnIndexOfRemindersJson: Int = getColumnIndexOrThrow(_stmt, "reminders_json")
      val _columnIndexOfAlarmCount: Int = getColumnIndexOrThrow(_stmt, "alarm_count")
      val _columnIndexOfRequestStatus: Int = getColumnIndexOrThrow(_stmt, "request_status")
      val _columnIndexOfClassification: Int = getColumnIndexOrThrow(_stmt, "classification")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfGeo: Int = getColumnIndexOrThrow(_stmt, "geo")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfCategoriesJson: Int = getColumnIndexOrThrow(_stmt, "categories_json")
      val _columnIndexOfRecurrenceId: Int = getColumnIndexOrThrow(_stmt, "recurrence_id")
      val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
      val _columnIndexOfDtstamp: Int = getColumnIndexOrThrow(_stmt, "dtstamp")
      val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
      val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
      val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
      val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_stmt, "last_sync_at")
      val _columnIndexOfLocalModifiedAt: Int = getColumnIndexOrThrow(_stmt, "local_modified_at")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
      val _columnIndexOfRawIcalJson: Int = getColumnIndexOrThrow(_stmt, "raw_ical_json")
      val _columnIndexOfImportId: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfHrefSuffix: Int = getColumnIndexOrThrow(_stmt, "event_url")
      val _columnIndexOfOriginalTzid: Int = getColumnIndexOrThrow(_stmt, "dtstart_str")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _result: Event?
      if (_stmt.step()) {
        val _tmpId: Long
        // Fields that are non-null in Event, such as id, uid, calendar_id and title, are read
        // directly with no isNull check.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpCalendarId: Long
        _tmpCalendarId = _stmt.getLong(_columnIndexOfCalendarId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        // Nullable properties check isNull first, so a SQL NULL becomes Kotlin null instead of
        // going through getText.
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpStartTs: Long
        _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs)
        val _tmpEndTs: Long
        _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs)
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpDtstartTzid: String?
        if (_stmt.isNull(_columnIndexOfDtstartTzid)) {
          _tmpDtstartTzid = null
        } else {
          _tmpDtstartTzid = _stmt.getText(_columnIndexOfDtstartTzid)
        }
        val _tmpDtendStr: String?
        if (_stmt.isNull(_columnIndexOfDtendStr)) {
          _tmpDtendStr = null
        } else {
          _tmpDtendStr = _stmt.getText(_columnIndexOfDtendStr)
        }
        val _tmpDtendTzid: String?
        if (_stmt.isNull(_columnIndexOfDtendTzid)) {
          _tmpDtendTzid = null
        } else {
          _tmpDtendTzid = _stmt.getText(_columnIndexOfDtendTzid)
        }
        val _tmpAllDay: Boolean
        val _tmp: Int
        // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
        // reads as true.
        _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
        _tmpAllDay = _tmp != 0
        val _tmpDuration: String?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
        }
        val _tmpRrule: String?
        if (_stmt.isNull(_columnIndexOfRrule)) {
          _tmpRrule = null
        } else {
          _tmpRrule = _stmt.getText(_columnIndexOfRrule)
        }
        val _tmpRdate: String?
        if (_stmt.isNull(_columnIndexOfRdate)) {
          _tmpRdate = null
        } else {
          _tmpRdate = _stmt.getText(_columnIndexOfRdate)
        }
        val _tmpExdate: String?
        if (_stmt.isNull(_columnIndexOfExdate)) {
          _tmpExdate = null
        } else {
          _tmpExdate = _stmt.getText(_columnIndexOfExdate)
        }
        val _tmpOriginalEventId: Long?
        if (_stmt.isNull(_columnIndexOfOriginalEventId)) {
          _tmpOriginalEventId = null
        } else {
          _tmpOriginalEventId = _stmt.getLong(_columnIndexOfOriginalEventId)
        }
        val _tmpOriginalInstanceTime: Long?
        if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) {
          _tmpOriginalInstanceTime = null
        } else {
          _tmpOriginalInstanceTime = _stmt.getLong(_columnIndexOfOriginalInstanceTime)
        }
        val _tmpIsException: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsException).toInt()
        _tmpIsException = _tmp_1 != 0
        val _tmpEventUrl: String?
        if (_stmt.isNull(_columnIndexOfEventUrl)) {
          _tmpEventUrl = null
        } else {
          _tmpEventUrl = _stmt.getText(_columnIndexOfEventUrl)
        }
        val _tmpEventType: EventType
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfEventType)
        // Enums are stored as their constant names and rebuilt with valueOf, which throws
        // IllegalArgumentException for text that matches no constant, such as a lowercase spelling
        // of a name.
        _tmpEventType = EventType.valueOf(_tmp_2)
        val _tmpStatus: EventStatus
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfStatus)
        _tmpStatus = EventStatus.valueOf(_tmp_3)
        val _tmpOrganizer: String?
        if (_stmt.isNull(_columnIndexOfOrganizer)) {
          _tmpOrganizer = null
        } else {
          _tmpOrganizer = _stmt.getText(_columnIndexOfOrganizer)
        }
        val _tmpOrganizerName: String?
        if (_stmt.isNull(_columnIndexOfOrganizerName)) {
          _tmpOrganizerName = null
        } else {
          _tmpOrganizerName = _stmt.getText(_columnIndexOfOrganizerName)
        }
        val _tmpOrganizerScheduleStatus: String?
        if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) {
          _tmpOrganizerScheduleStatus = null
        } else {
          _tmpOrganizerScheduleStatus = _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
        }
        val _tmpAttendeesJson: String?
        if (_stmt.isNull(_columnIndexOfAttendeesJson)) {
          _tmpAttendeesJson = null
        } else {
          _tmpAttendeesJson = _stmt.getText(_columnIndexOfAttendeesJson)
        }
        val _tmpRemindersJson: String?
        if (_stmt.isNull(_columnIndexOfRemindersJson)) {
          _tmpRemindersJson = null
        } else {
          _tmpRemindersJson = _stmt.getText(_columnIndexOfRemindersJson)
        }
        val _tmpAlarmCount: Int
        // Int fields are read as Long and narrowed with toInt, which keeps only the low 32 bits. A
        // stored 4294967297 would read as 1.
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpRequestStatus: String?
        if (_stmt.isNull(_columnIndexOfRequestStatus)) {
          _tmpRequestStatus = null
        } else {
          _tmpRequestStatus = _stmt.getText(_columnIndexOfRequestStatus)
        }
        val _tmpClassification: Classification
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfClassification)
        _tmpClassification = Classification.valueOf(_tmp_4)
        val _tmpColor: String?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(_columnIndexOfColor)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpGeo: String?
        if (_stmt.isNull(_columnIndexOfGeo)) {
          _tmpGeo = null
        } else {
          _tmpGeo = _stmt.getText(_columnIndexOfGeo)
        }
        val _tmpPriority: Int
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        val _tmpCategoriesJson: String?
        if (_stmt.isNull(_columnIndexOfCategoriesJson)) {
          _tmpCategoriesJson = null
        } else {
          _tmpCategoriesJson = _stmt.getText(_columnIndexOfCategoriesJson)
        }
        val _tmpRecurrenceId: String?
        if (_stmt.isNull(_columnIndexOfRecurrenceId)) {
          _tmpRecurrenceId = null
        } else {
          _tmpRecurrenceId = _stmt.getText(_columnIndexOfRecurrenceId)
        }
        val _tmpSequence: Int
        _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
        // Nullable Long columns use the same isNull guard as nullable text, so an absent timestamp
        // stays null rather than becoming 0.
        val _tmpDtstamp: Long?
        if (_stmt.isNull(_columnIndexOfDtstamp)) {
          _tmpDtstamp = null
        } else {
          _tmpDtstamp = _stmt.getLong(_columnIndexOfDtstamp)
        }
        val _tmpCaldavUrl: String?
        if (_stmt.isNull(_columnIndexOfCaldavUrl)) {
          _tmpCaldavUrl = null
        } else {
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
        }
        val _tmpEtag: String?
        if (_stmt.isNull(_columnIndexOfEtag)) {
          _tmpEtag = null
        } else {
          _tmpEtag = _stmt.getText(_columnIndexOfEtag)
        }
        val _tmpSyncVersion: Int
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion).toInt()
        val _tmpLastSyncAt: Long?
        if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
          _tmpLastSyncAt = null
        } else {
          _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
        }
        val _tmpLocalModifiedAt: Long?
        if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) {
          _tmpLocalModifiedAt = null
        } else {
          _tmpLocalModifiedAt = _stmt.getLong(_columnIndexOfLocalModifiedAt)
        }
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = SyncStatus.valueOf(_tmp_5)
        val _tmpLastError: String?
        if (_stmt.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _stmt.getText(_columnIndexOfLastError)
        }
        val _tmpRawIcalJson: String?
        if (_stmt.isNull(_columnIndexOfRawIcalJson)) {
          _tmpRawIcalJson = null
        } else {
          _tmpRawIcalJson = _stmt.getText(_columnIndexOfRawIcalJson)
        }
        val _tmpImportId: String?
        if (_stmt.isNull(_columnIndexOfImportId)) {
          _tmpImportId = null
        } else {
          _tmpImportId = _stmt.getText(_columnIndexOfImportId)
        }
        val _tmpHrefSuffix: String?
        if (_stmt.isNull(_columnIndexOfHrefSuffix)) {
          _tmpHrefSuffix = null
        } else {
          _tmpHrefSuffix = _stmt.getText(_columnIndexOfHrefSuffix)
        }
        val _tmpOriginalTzid: String?
        if (_stmt.isNull(_columnIndexOfOriginalTzid)) {
          _tmpOriginalTzid = null
        } else {
          _tmpOriginalTzid = _stmt.getText(_columnIndexOfOriginalTzid)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Arguments are positional and must follow Event's constructor order. Many neighbours
        // share a type, so swapping two nullable Strings still compiles and quietly puts data into
        // the wrong property.
        _result =
            Event(_tmpId,_tmpUid,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpUri,_tmpDtstartTzid,_tmpDtendStr,_tmpDtendTzid,_tmpAllDay,_tmpDuration,_tmpRrule,_tmpRdate,_tmpExdate,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpIsException,_tmpEventUrl,_tmpEventType,_tmpStatus,_tmpOrganizer,_tmpOrganizerName,_tmpOrganizerScheduleStatus,_tmpAttendeesJson,_tmpRemindersJson,_tmpAlarmCount,_tmpRequestStatus,_tmpClassification,_tmpColor,_tmpUrl,_tmpGeo,_tmpPriority,_tmpCategoriesJson,_tmpRecurrenceId,_tmpSequence,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSyncVersion,_tmpLastSyncAt,_tmpLocalModifiedAt,_tmpSyncStatus,_tmpLastError,_tmpRawIcalJson,_tmpImportId,_tmpHrefSuffix,_tmpOriginalTzid,_tmpCreatedAt,_tmpUpdatedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every row whose original_event_id equals the master, in ascending instance time.
   * Unlike the single-row lookup, it does not filter on is_exception.
   */
  private fun getExceptionsForMasterLambda(masterEventId: Long, _connection: SQLiteConnection):
      List<Event> {
    val _sql: String = """
      
      |
      |        SELECT * FROM events 
      |        WHERE original_event_id = ?
      |        ORDER BY original_instance_time ASC
      |    
      |""".trimMargin()
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, masterEventId)
      // Uses the same name-to-position lookup and row mapping as
      // getExceptionByUidAndInstanceTimeLambda, applied here to every row instead of one.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
      val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "dtstart_str")
      val _columnIndexOfDtstartTzid: Int = getColumnIndexOrThrow(_stmt, "dtstart_tzid")
      val _columnIndexOfDtendStr: Int = getColumnIndexOrThrow(_stmt, "dtend_str")
      val _columnIndexOfDtendTzid: Int = getColumnIndexOrThrow(_stmt, "dtend_tzid")
      val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "all_day")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt,
          "original_instance_time")
      val _columnIndexOfIsException: Int = getColumnIndexOrThrow(_stmt, "is_exception")
      val _columnIndexOfEventUrl: Int = getColumnIndexOrThrow(_stmt, "event_url")
      val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "event_type")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfOrganizer: Int = getColumnIndexOrThrow(_stmt, "organizer")
      val _columnIndexOfOrganizerName: Int = getColumnIndexOrThrow(_stmt, "organizer_name")
      val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt,
          "organizer_schedule_status")
      val _columnIndexOfAttendeesJson: Int = getColumnIndexOrThrow(_stmt, "attendees_json")
      val _columnIndexOfRemindersJson: Int = getColumnIndexOrThrow(_stmt, "reminders_json")
      val _columnIndexOfAlarmCount: Int = getColumnIndexOrThrow(_stmt, "alarm_count")
      val _columnIndexOfRequestStatus: Int = getColumnIndexOrThrow(_stmt, "request_status")
      val _columnIndexOfClassification: Int = getColumnIndexOrThrow(_stmt, "classification")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfGeo: Int = getColumnIndexOrThrow(_stmt, "geo")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfCategoriesJson: Int = getColumnIndexOrThrow(_stmt, "categories_json")
      val _columnIndexOfRecurrenceId: Int = getColumnIndexOrThrow(_stmt, "recurrence_id")
      val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
      val _columnIndexOfDtstamp: Int = getColumnIndexOrThrow(_stmt, "dtstamp")
      val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
      val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
      val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
      val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_stmt, "last_sync_at")
      val _columnIndexOfLocalModifiedAt: Int = getColumnIndexOrThrow(_stmt, "local_modified_at")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
      val _columnIndexOfRawIcalJson: Int = getColumnIndexOrThrow(_stmt, "raw_ical_json")
      val _columnIndexOfImportId: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfHrefSuffix: Int = getColumnIndexOrThrow(_stmt, "event_url")
      val _columnIndexOfOriginalTzid: Int = getColumnIndexOrThrow(_stmt, "dtstart_str")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      // A new list is built on each call, so callers never share it with another call.
      val _result: MutableList<Event> = mutableListOf()
      // The loop calls step once per row and stops when it returns false. With no matching rows
      // the result is an empty list, not null.
      while (_stmt.step()) {
        val _item: Event
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpCalendarId: Long
        _tmpCalendarId = _stmt.getLong(_columnIndexOfCalendarId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpStartTs: Long
        _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs)
        val _tmpEndTs: Long
        _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs)
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpDtstartTzid: String?
        if (_stmt.isNull(_columnIndexOfDtstartTzid)) {
          _tmpDtstartTzid = null
        } else {
          _tmpDtstartTzid = _stmt.getText(_columnIndexOfDtstartTzid)
        }
        val _tmpDtendStr: String?
        if (_stmt.isNull(_columnIndexOfDtendStr)) {
          _tmpDtendStr = null
        } else {
          _tmpDtendStr = _stmt.getText(_columnIndexOfDtendStr)
        }
        val _tmpDtendTzid: String?
        if (_stmt.isNull(_columnIndexOfDtendTzid)) {
          _tmpDtendTzid = null
        } else {
          _tmpDtendTzid = _stmt.getText(_columnIndexOfDtendTzid)
        }
        val _tmpAllDay: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfAllDay).toInt()
        _tmpAllDay = _tmp != 0
        val _tmpDuration: String?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
        }
        val _tmpRrule: String?
        if (_stmt.isNull(_columnIndexOfRrule)) {
          _tmpRrule = null
        } else {
          _tmpRrule = _stmt.getText(_columnIndexOfRrule)
        }
        val _tmpRdate: String?
        if (_stmt.isNull(_columnIndexOfRdate)) {
          _tmpRdate = null
        } else {
          _tmpRdate = _stmt.getText(_columnIndexOfRdate)
        }
        val _tmpExdate: String?
        if (_stmt.isNull(_columnIndexOfExdate)) {
          _tmpExdate = null
        } else {
          _tmpExdate = _stmt.getText(_columnIndexOfExdate)
        }
        val _tmpOriginalEventId: Long?
        if (_stmt.isNull(_columnIndexOfOriginalEventId)) {
          _tmpOriginalEventId = null
        } else {
          _tmpOriginalEventId = _stmt.getLong(_columnIndexOfOriginalEventId)
        }
        val _tmpOriginalInstanceTime: Long?
        if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) {
          _tmpOriginalInstanceTime = null
        } else {
          _tmpOriginalInstanceTime = _stmt.getLong(_columnIndexOfOriginalInstanceTime)
        }
        val _tmpIsException: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsException).toInt()
        _tmpIsException = _tmp_1 != 0
        val _tmpEventUrl: String?
        if (_stmt.isNull(_columnIndexOfEventUrl)) {
          _tmpEventUrl = null
        } else {
          _tmpEventUrl = _stmt.getText(_columnIndexOfEventUrl)
        }
        val _tmpEventType: EventType
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfEventType)
        _tmpEventType = EventType.valueOf(_tmp_2)
        val _tmpStatus: EventStatus
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfStatus)
        _tmpStatus = EventStatus.valueOf(_tmp_3)
        val _tmpOrganizer: String?
        if (_stmt.isNull(_columnIndexOfOrganizer)) {
          _tmpOrganizer = null
        } else {
          _tmpOrganizer = _stmt.getText(_columnIndexOfOrganizer)
        }
        val _tmpOrganizerName: String?
        if (_stmt.isNull(_columnIndexOfOrganizerName)) {
          _tmpOrganizerName = null
        } else {
          _tmpOrganizerName = _stmt.getText(_columnIndexOfOrganizerName)
        }
        val _tmpOrganizerScheduleStatus: String?
        if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) {
          _tmpOrganizerScheduleStatus = null
        } else {
          _tmpOrganizerScheduleStatus = _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
        }
        val _tmpAttendeesJson: String?
        if (_stmt.isNull(_columnIndexOfAttendeesJson)) {
          _tmpAttendeesJson = null
        } else {
          _tmpAttendeesJson = _stmt.getText(_columnIndexOfAttendeesJson)
        }
        val _tmpRemindersJson: String?
        if (_stmt.isNull(_columnIndexOfRemindersJson)) {
          _tmpRemindersJson = null
        } else {
          _tmpRemindersJson = _stmt.getText(_columnIndexOfRemindersJson)
        }
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpRequestStatus: String?
        if (_stmt.isNull(_columnIndexOfRequestStatus)) {
          _tmpRequestStatus = null
        } else {
          _tmpRequestStatus = _stmt.getText(_columnIndexOfRequestStatus)
        }
        val _tmpClassification: Classification
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfClassification)
        _tmpClassification = Classification.valueOf(_tmp_4)
        val _tmpColor: String?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(_columnIndexOfColor)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpGeo: String?
        if (_stmt.isNull(_columnIndexOfGeo)) {
          _tmpGeo = null
        } else {
          _tmpGeo = _stmt.getText(_columnIndexOfGeo)
        }
        val _tmpPriority: Int
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        val _tmpCategoriesJson: String?
        if (_stmt.isNull(_columnIndexOfCategoriesJson)) {
          _tmpCategoriesJson = null
        } else {
          _tmpCategoriesJson = _stmt.getText(_columnIndexOfCategoriesJson)
        }
        val _tmpRecurrenceId: String?
        if (_stmt.isNull(_columnIndexOfRecurrenceId)) {
          _tmpRecurrenceId = null
        } else {
          _tmpRecurrenceId = _stmt.getText(_columnIndexOfRecurrenceId)
        }
        val _tmpSequence: Int
        _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
        val _tmpDtstamp: Long?
        if (_stmt.isNull(_columnIndexOfDtstamp)) {
          _tmpDtstamp = null
        } else {
          _tmpDtstamp = _stmt.getLong(_columnIndexOfDtstamp)
        }
        val _tmpCaldavUrl: String?
        if (_stmt.isNull(_columnIndexOfCaldavUrl)) {
          _tmpCaldavUrl = null
        } else {
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
        }
        val _tmpEtag: String?
        if (_stmt.isNull(_columnIndexOfEtag)) {
          _tmpEtag = null
        } else {
          _tmpEtag = _stmt.getText(_columnIndexOfEtag)
        }
        val _tmpSyncVersion: Int
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion).toInt()
        val _tmpLastSyncAt: Long?
        if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
          _tmpLastSyncAt = null
        } else {
          _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
        }
        val _tmpLocalModifiedAt: Long?
        if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) {
          _tmpLocalModifiedAt = null
        } else {
          _tmpLocalModifiedAt = _stmt.getLong(_columnIndexOfLocalModifiedAt)
        }
        val _tmpSyncStatus: SyncStatus
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = SyncStatus.valueOf(_tmp_5)
        val _tmpLastError: String?
        if (_stmt.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _stmt.getText(_columnIndexOfLastError)
        }
        val _tmpRawIcalJson: String?
        if (_stmt.isNull(_columnIndexOfRawIcalJson)) {
          _tmpRawIcalJson = null
        } else {
          _tmpRawIcalJson = _stmt.getText(_columnIndexOfRawIcalJson)
        }
        val _tmpImportId: String?
        if (_stmt.isNull(_columnIndexOfImportId)) {
          _tmpImportId = null
        } else {
          _tmpImportId = _stmt.getText(_columnIndexOfImportId)
        }
        val _tmpHrefSuffix: String?
        if (_stmt.isNull(_columnIndexOfHrefSuffix)) {
          _tmpHrefSuffix = null
        } else {
          _tmpHrefSuffix = _stmt.getText(_columnIndexOfHrefSuffix)
        }
        val _tmpOriginalTzid: String?
        if (_stmt.isNull(_columnIndexOfOriginalTzid)) {
          _tmpOriginalTzid = null
        } else {
          _tmpOriginalTzid = _stmt.getText(_columnIndexOfOriginalTzid)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item =
            Event(_tmpId,_tmpUid,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpUri,_tmpDtstartTzid,_tmpDtendStr,_tmpDtendTzid,_tmpAllDay,_tmpDuration,_tmpRrule,_tmpRdate,_tmpExdate,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpIsException,_tmpEventUrl,_tmpEventType,_tmpStatus,_tmpOrganizer,_tmpOrganizerName,_tmpOrganizerScheduleStatus,_tmpAttendeesJson,_tmpRemindersJson,_tmpAlarmCount,_tmpRequestStatus,_tmpClassification,_tmpColor,_tmpUrl,_tmpGeo,_tmpPriority,_tmpCategoriesJson,_tmpRecurrenceId,_tmpSequence,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSyncVersion,_tmpLastSyncAt,_tmpLocalModifiedAt,_tmpSyncStatus,_tmpLastError,_tmpRawIcalJson,_tmpImportId,_tmpHrefSuffix,_tmpOriginalTzid,_tmpCreatedAt,_tmpUpdatedAt)
        // Rows are added in the order SQLite returns them, which the ORDER BY fixes to ascending
        // instance time. Rows with equal instance times have no defined order between them.
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The companion holds only class-level helpers and never touches a database handle.
   */
  public companion object {
    /**
     * Room asks for the type converters this DAO depends on. None are listed because this class
     * converts its enums and booleans inline, using name, valueOf and integer comparison.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
