package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.CursorUtil.getColumnIndexOrThrow
import unnamed.SqlConnection
import unnamed.SqlStatement

/**
 * The suppressions cover the underscore-prefixed local names and the unchecked casts used
 * throughout this class; they hide warnings only and do not change behaviour.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
class EventsDao_Impl (
  private val __converters: Converters,
) : EventsDao {

  /**
   * Finds one event by importId within one calendar and maps it to an Event, or returns null when
   * no row matches. It runs on the caller's connection, so it sees uncommitted changes made
   * earlier in a transaction open there.
   */
  private fun findByImportIdLambda(
    _sql: String,
    importId: String,
    calendarId: Long,
    dao: EventsDao_Impl,
    _connection: SqlConnection,
  ): Event? {
    try {
      // The statement prepared here is closed in the finally below on every path, including a
      // throw while binding or mapping, so no statement outlives this call.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Bind positions are 1-based and must follow the order of the ? placeholders in _sql:
        // importId fills the first and calendarId the second. Swapping them would bind text where
        // the id is compared and match nothing.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, importId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, calendarId)
        // Column indices are looked up once by name, before the first step. Each row then reuses
        // them, so the order of columns in the select list does not matter. A column the query
        // does not return fails here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Only the first row is read. Any further rows the query returns are ignored, and a query
        // with no rows gives null.
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          // uid, title, status, transp, classification and sync_status are read with no null
          // check, and their Event fields are non-nullable, so these columns must never hold NULL.
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String?
          if (_stmt.isNull(_columnIndexOfImportId)) {
            _tmpImportId = null
          } else {
            _tmpImportId = _stmt.getText(_columnIndexOfImportId)
          }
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
          // start_ts and end_ts are read as plain Longs with no null check, so a NULL in either
          // would come back as 0.
          val _tmpStartTs: Long
          _tmpStartTs = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long
          _tmpEndTs = _stmt.getLong(_columnIndexOfEndTs)
          // timezone and end_timezone are checked separately, so either one can be null while the
          // other is set.
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpEndTimezone: String?
          if (_stmt.isNull(_columnIndexOfEndTimezone)) {
            _tmpEndTimezone = null
          } else {
            _tmpEndTimezone = _stmt.getText(_columnIndexOfEndTimezone)
          }
          // Booleans are stored as integers, and any nonzero value reads as true: 1 gives true and
          // 0 gives false. Because toInt keeps only the low 32 bits, a stored 4294967296 would
          // read as 0 and so as false.
          val _tmpIsAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
          _tmpIsAllDay = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String
          _tmpTransp = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String
          _tmpClassification = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String?
          if (_stmt.isNull(_columnIndexOfOrganizerEmail)) {
            _tmpOrganizerEmail = null
          } else {
            _tmpOrganizerEmail = _stmt.getText(_columnIndexOfOrganizerEmail)
          }
          val _tmpOrganizerName: String?
          if (_stmt.isNull(_columnIndexOfOrganizerName)) {
            _tmpOrganizerName = null
          } else {
            _tmpOrganizerName = _stmt.getText(_columnIndexOfOrganizerName)
          }
          val _tmpOrganizerSentBy: String?
          if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) {
            _tmpOrganizerSentBy = null
          } else {
            _tmpOrganizerSentBy = _stmt.getText(_columnIndexOfOrganizerSentBy)
          }
          val _tmpOrganizerScheduleStatus: String?
          if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) {
            _tmpOrganizerScheduleStatus = null
          } else {
            _tmpOrganizerScheduleStatus = _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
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
          val _tmpDuration: String?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          }
          // The isNull check has to come before getLong because SQLite reads a NULL integer column
          // as 0. Without it, an event with no original event id would come back with 0 instead of
          // null, and 0 could not be told apart from a real value.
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
          val _tmpOriginalSyncId: String?
          if (_stmt.isNull(_columnIndexOfOriginalSyncId)) {
            _tmpOriginalSyncId = null
          } else {
            _tmpOriginalSyncId = _stmt.getText(_columnIndexOfOriginalSyncId)
          }
          // A NULL reminders column reaches the converter as null. The converter still has to
          // return a list, because the Event field is a non-null List<String>. The same holds for
          // categories further down.
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReminders)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReminders)
          }
          val _tmpReminders: List<String>
          _tmpReminders = dao.__converters.toStringList(_tmp_1)
          // alarm_count, sequence, sync_retry_count and priority are non-null Ints read without an
          // isNull check, so a NULL in any of them reads as 0. Each is narrowed with toInt, so
          // only values within Int range come back unchanged.
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          // extra_properties follows the same rule as reminders. A NULL reaches toStringMap as
          // null, and the result must still be a non-null Map.
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = dao.__converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String?
          if (_stmt.isNull(_columnIndexOfRawIcal)) {
            _tmpRawIcal = null
          } else {
            _tmpRawIcal = _stmt.getText(_columnIndexOfRawIcal)
          }
          val _tmpDtstamp: Long
          _tmpDtstamp = _stmt.getLong(_columnIndexOfDtstamp)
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
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          // sync_status is read as text with no null check and turned into a SyncStatus by the
          // converter. The stored text must be a value that toSyncStatus maps, and whatever the
          // converter does with any other text decides the outcome of this read.
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = dao.__converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          // local_modified_at, server_modified_at and itip_dtstamp stay nullable here. A NULL is
          // kept as null rather than read as 0, so "never set" stays distinct from a timestamp of
          // 0.
          val _tmpLocalModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) {
            _tmpLocalModifiedAt = null
          } else {
            _tmpLocalModifiedAt = _stmt.getLong(_columnIndexOfLocalModifiedAt)
          }
          val _tmpServerModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfServerModifiedAt)) {
            _tmpServerModifiedAt = null
          } else {
            _tmpServerModifiedAt = _stmt.getLong(_columnIndexOfServerModifiedAt)
          }
          val _tmpImportSource: String?
          if (_stmt.isNull(_columnIndexOfImportSource)) {
            _tmpImportSource = null
          } else {
            _tmpImportSource = _stmt.getText(_columnIndexOfImportSource)
          }
          val _tmpItipDtstamp: Long?
          if (_stmt.isNull(_columnIndexOfItipDtstamp)) {
            _tmpItipDtstamp = null
          } else {
            _tmpItipDtstamp = _stmt.getLong(_columnIndexOfItipDtstamp)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          // Latitude and longitude are checked separately, so one can be null while the other is
          // set. Without the isNull check a NULL would read as 0.0, which is a real coordinate and
          // could not be told apart from a stored one.
          val _tmpGeoLat: Double?
          if (_stmt.isNull(_columnIndexOfGeoLat)) {
            _tmpGeoLat = null
          } else {
            _tmpGeoLat = _stmt.getDouble(_columnIndexOfGeoLat)
          }
          val _tmpGeoLon: Double?
          if (_stmt.isNull(_columnIndexOfGeoLon)) {
            _tmpGeoLon = null
          } else {
            _tmpGeoLon = _stmt.getDouble(_columnIndexOfGeoLon)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            // toInt keeps the low 32 bits of the stored Long. A stored 4278190080 therefore reads
            // back as -16777216, and a value first written from a negative Int comes back
            // unchanged.
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpCategories: List<String>
          _tmpCategories = dao.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The arguments are positional and must follow Event's constructor order exactly.
          // Swapping two of the same type, such as _tmpStartTs and _tmpEndTs or _tmpCreatedAt and
          // _tmpUpdatedAt, still compiles but puts each value into the other field.
          _result = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (e: Throwable) {
      // The exception is rethrown unchanged, so callers see its original type. By the time it gets
      // here, the finally above has already closed the statement.
      throw e
    }
  }

  // Deletes the event with the given id on the given connection.
  fun deleteByIdOnConnection(id: Long, _connection: SqlConnection): Unit {
    // An id with no matching row deletes nothing and is not an error. Because the id is bound
    // rather than spliced into the SQL text, the same statement text is used for every id.
    return deleteByIdLambda("DELETE FROM events WHERE id = ?", id, _connection)
  }

  // Counts all events on the given connection.
  fun getTotalCountOnConnection(_connection: SqlConnection): Int {
    // COUNT(*) always yields exactly one row, and an empty table gives 0 rather than no row. The
    // count includes every row in events, whatever its sync status or calendar.
    return getTotalCountLambda("SELECT COUNT(*) FROM events", _connection)
  }

  /**
   * Returns every row the query yields for calendarId, in the order _sql produces. The result is a
   * new list each call, and no match gives an empty list, never null.
   */
  private fun getAllMasterEventsForCalendarLambda(
    _sql: String,
    calendarId: Long,
    dao: EventsDao_Impl,
    _connection: SqlConnection,
  ): List<Event> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // calendarId is the only bound value, at position 1. It must match the single ? in _sql.
        _stmt.bindLong(_argIndex, calendarId)
        // These indices follow the same by-name lookup as in findByImportIdLambda. They are
        // resolved once here and reused for every row in the loop below.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // The list is filled row by row while stepping. If mapping any row throws, the partly
        // filled list is dropped along with the exception, so callers never receive a partial
        // result.
        val _result: MutableList<Event> = mutableListOf()
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop. A query with no rows skips the body entirely.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String?
          if (_stmt.isNull(_columnIndexOfImportId)) {
            _tmpImportId = null
          } else {
            _tmpImportId = _stmt.getText(_columnIndexOfImportId)
          }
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
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpEndTimezone: String?
          if (_stmt.isNull(_columnIndexOfEndTimezone)) {
            _tmpEndTimezone = null
          } else {
            _tmpEndTimezone = _stmt.getText(_columnIndexOfEndTimezone)
          }
          val _tmpIsAllDay: Boolean
          val _tmp: Int
          // This uses the same integer-to-boolean rule as the single lookup: nonzero is true and 0
          // is false.
          _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
          _tmpIsAllDay = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String
          _tmpTransp = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String
          _tmpClassification = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String?
          if (_stmt.isNull(_columnIndexOfOrganizerEmail)) {
            _tmpOrganizerEmail = null
          } else {
            _tmpOrganizerEmail = _stmt.getText(_columnIndexOfOrganizerEmail)
          }
          val _tmpOrganizerName: String?
          if (_stmt.isNull(_columnIndexOfOrganizerName)) {
            _tmpOrganizerName = null
          } else {
            _tmpOrganizerName = _stmt.getText(_columnIndexOfOrganizerName)
          }
          val _tmpOrganizerSentBy: String?
          if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) {
            _tmpOrganizerSentBy = null
          } else {
            _tmpOrganizerSentBy = _stmt.getText(_columnIndexOfOrganizerSentBy)
          }
          val _tmpOrganizerScheduleStatus: String?
          if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) {
            _tmpOrganizerScheduleStatus = null
          } else {
            _tmpOrganizerScheduleStatus = _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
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
          val _tmpDuration: String?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          }
          // As above, the isNull check keeps a NULL original_event_id from turning into 0.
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
          val _tmpOriginalSyncId: String?
          if (_stmt.isNull(_columnIndexOfOriginalSyncId)) {
            _tmpOriginalSyncId = null
          } else {
            _tmpOriginalSyncId = _stmt.getText(_columnIndexOfOriginalSyncId)
          }
          // A NULL reminders column reaches the converter as null, and the converter must still
          // return a non-null list for each row.
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReminders)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReminders)
          }
          val _tmpReminders: List<String>
          _tmpReminders = dao.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = dao.__converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String?
          if (_stmt.isNull(_columnIndexOfRawIcal)) {
            _tmpRawIcal = null
          } else {
            _tmpRawIcal = _stmt.getText(_columnIndexOfRawIcal)
          }
          val _tmpDtstamp: Long
          _tmpDtstamp = _stmt.getLong(_columnIndexOfDtstamp)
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
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          // sync_status is read without a null check and mapped through toSyncStatus for every
          // row. One row with text the converter cannot map affects the whole call, not just that
          // row.
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = dao.__converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) {
            _tmpLocalModifiedAt = null
          } else {
            _tmpLocalModifiedAt = _stmt.getLong(_columnIndexOfLocalModifiedAt)
          }
          val _tmpServerModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfServerModifiedAt)) {
            _tmpServerModifiedAt = null
          } else {
            _tmpServerModifiedAt = _stmt.getLong(_columnIndexOfServerModifiedAt)
          }
          val _tmpImportSource: String?
          if (_stmt.isNull(_columnIndexOfImportSource)) {
            _tmpImportSource = null
          } else {
            _tmpImportSource = _stmt.getText(_columnIndexOfImportSource)
          }
          val _tmpItipDtstamp: Long?
          if (_stmt.isNull(_columnIndexOfItipDtstamp)) {
            _tmpItipDtstamp = null
          } else {
            _tmpItipDtstamp = _stmt.getLong(_columnIndexOfItipDtstamp)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          // Latitude and longitude are checked separately, so a NULL in either becomes null rather
          // than 0.0.
          val _tmpGeoLat: Double?
          if (_stmt.isNull(_columnIndexOfGeoLat)) {
            _tmpGeoLat = null
          } else {
            _tmpGeoLat = _stmt.getDouble(_columnIndexOfGeoLat)
          }
          val _tmpGeoLon: Double?
          if (_stmt.isNull(_columnIndexOfGeoLon)) {
            _tmpGeoLon = null
          } else {
            _tmpGeoLon = _stmt.getDouble(_columnIndexOfGeoLon)
          }
          // This has the same 32-bit narrowing as in the single lookup: a stored 4278190080 reads
          // back as -16777216.
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpCategories: List<String>
          _tmpCategories = dao.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The same positional constructor order as in findByImportIdLambda applies here. A new
          // Event is built for each row and appended in step order.
          _item = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed whether the loop finishes or a row fails to map. This runs
        // before the rethrow below.
        _stmt.close()
      }
    } catch (e: Throwable) {
      throw e
    }
  }

  /**
   * Finds an event by its CalDAV URL. If several rows share the URL, only the first one the query
   * returns is used, and no match gives null. Like the other lookups, it runs on the caller's
   * connection.
   */
  private fun getByCaldavUrlLambda(
    _sql: String,
    caldavUrlArg: String,
    dao: EventsDao_Impl,
    _connection: SqlConnection,
  ): Event? {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // caldavUrlArg is bound as text at position 1. It is a non-null String, so this lookup
        // never binds NULL.
        _stmt.bindText(_argIndex, caldavUrlArg)
        // These indices are resolved by name once, before stepping, as in the other two lookups.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Only the first row is read. Further rows are ignored, and no row gives null.
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String?
          if (_stmt.isNull(_columnIndexOfImportId)) {
            _tmpImportId = null
          } else {
            _tmpImportId = _stmt.getText(_columnIndexOfImportId)
          }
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
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpEndTimezone: String?
          if (_stmt.isNull(_columnIndexOfEndTimezone)) {
            _tmpEndTimezone = null
          } else {
            _tmpEndTimezone = _stmt.getText(_columnIndexOfEndTimezone)
          }
          // Nonzero is true and 0 is false, with the same 32-bit narrowing as elsewhere.
          val _tmpIsAllDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
          _tmpIsAllDay = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String
          _tmpTransp = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String
          _tmpClassification = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String?
          if (_stmt.isNull(_columnIndexOfOrganizerEmail)) {
            _tmpOrganizerEmail = null
          } else {
            _tmpOrganizerEmail = _stmt.getText(_columnIndexOfOrganizerEmail)
          }
          val _tmpOrganizerName: String?
          if (_stmt.isNull(_columnIndexOfOrganizerName)) {
            _tmpOrganizerName = null
          } else {
            _tmpOrganizerName = _stmt.getText(_columnIndexOfOrganizerName)
          }
          val _tmpOrganizerSentBy: String?
          if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) {
            _tmpOrganizerSentBy = null
          } else {
            _tmpOrganizerSentBy = _stmt.getText(_columnIndexOfOrganizerSentBy)
          }
          val _tmpOrganizerScheduleStatus: String?
          if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) {
            _tmpOrganizerScheduleStatus = null
          } else {
            _tmpOrganizerScheduleStatus = _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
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
          val _tmpDuration: String?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          }
          // The isNull check comes before getLong so that a NULL original_event_id stays null
          // instead of 0.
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
          val _tmpOriginalSyncId: String?
          if (_stmt.isNull(_columnIndexOfOriginalSyncId)) {
            _tmpOriginalSyncId = null
          } else {
            _tmpOriginalSyncId = _stmt.getText(_columnIndexOfOriginalSyncId)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReminders)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReminders)
          }
          val _tmpReminders: List<String>
          _tmpReminders = dao.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = dao.__converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String?
          if (_stmt.isNull(_columnIndexOfRawIcal)) {
            _tmpRawIcal = null
          } else {
            _tmpRawIcal = _stmt.getText(_columnIndexOfRawIcal)
          }
          val _tmpDtstamp: Long
          _tmpDtstamp = _stmt.getLong(_columnIndexOfDtstamp)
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
          val _tmpSequence: Int
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          // This sync_status text must be one that toSyncStatus maps. The column is read with no
          // null check.
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = dao.__converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) {
            _tmpLocalModifiedAt = null
          } else {
            _tmpLocalModifiedAt = _stmt.getLong(_columnIndexOfLocalModifiedAt)
          }
          val _tmpServerModifiedAt: Long?
          if (_stmt.isNull(_columnIndexOfServerModifiedAt)) {
            _tmpServerModifiedAt = null
          } else {
            _tmpServerModifiedAt = _stmt.getLong(_columnIndexOfServerModifiedAt)
          }
          val _tmpImportSource: String?
          if (_stmt.isNull(_columnIndexOfImportSource)) {
            _tmpImportSource = null
          } else {
            _tmpImportSource = _stmt.getText(_columnIndexOfImportSource)
          }
          val _tmpItipDtstamp: Long?
          if (_stmt.isNull(_columnIndexOfItipDtstamp)) {
            _tmpItipDtstamp = null
          } else {
            _tmpItipDtstamp = _stmt.getLong(_columnIndexOfItipDtstamp)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double?
          if (_stmt.isNull(_columnIndexOfGeoLat)) {
            _tmpGeoLat = null
          } else {
            _tmpGeoLat = _stmt.getDouble(_columnIndexOfGeoLat)
          }
          val _tmpGeoLon: Double?
          if (_stmt.isNull(_columnIndexOfGeoLon)) {
            _tmpGeoLon = null
          } else {
            _tmpGeoLon = _stmt.getDouble(_columnIndexOfGeoLon)
          }
          // toInt keeps the low 32 bits here too, so negative Int colors round-trip unchanged.
          val _tmpColor: Int?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpCategories: List<String>
          _tmpCategories = dao.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The positional order must match Event's constructor. Two same-typed arguments in
          // swapped places would still compile.
          _result = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        // This closes the statement on the return path and on every throw, before the rethrow
        // below.
        _stmt.close()
      }
    } catch (e: Throwable) {
      throw e
    }
  }
}
