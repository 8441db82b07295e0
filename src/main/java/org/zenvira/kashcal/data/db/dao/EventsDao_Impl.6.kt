package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.SQLiteConnection
import unnamed.SQLiteStatement
import unnamed.getColumnIndexOrThrow

// This file shows part of the class EventsDao_Impl: private helpers that read event rows
// from a prepared statement, map each column to an Event, and return the rows or one row.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DuplicatedCode", "DEPRECATION", "EmptyClassBlock", "EmptyFunctionBlock", "DEPRECATION", "REDUNDANT_LABEL_WARNING", "DuplicatedCode", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "ACTUAL_WITHOUT_EXPECT", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveRedundantSpreadOperator", "UNCHECKED_CAST", "REDUNDANT_LABEL_WARNING", "REDUNDANT_MODALITY_WARNING", "REDUNDANT_SETTER_VISIBILITY_WARNING", "REDUNDANT_VISIBILITY_MODIFIER_ERROR", "REDUNDANT_VISIBILITY_MODIFIER_WARNING")
public class EventsDao_Impl : EventsDao {
  /**
   * A single Converters instance serves every row of every reader. It maps the text stored for
   * reminders, extra_properties, categories and sync_status to their Kotlin types.
   */
  private val __converters: Converters = Converters()

  /**
   * Reads every row of _sql as an EventWithOccurrenceAndColor, with the query's four placeholders
   * taking the range. The caller supplies and keeps the open connection. This method owns only the
   * statement and always closes it before returning or throwing.
   */
  private fun readEventsWithRemindersInRange(
    _sql: String,
    rangeStart: Long,
    rangeEnd: Long,
    _connection: SQLiteConnection,
  ): List<EventWithOccurrenceAndColor> {
    // The statement is prepared outside the try, so if prepare itself throws there is nothing to
    // close and the finally block is never entered.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The range is bound twice, in the order of the query's placeholders.
      var _argIndex: Int = 1
      // Placeholder indexes start at 1. Index 1 and index 3 take rangeStart, and index 2 and index
      // 4 take rangeEnd. Adding or moving a placeholder in the query means renumbering every later
      // bind here.
      _stmt.bindLong(_argIndex, rangeStart)
      _argIndex = 2
      _stmt.bindLong(_argIndex, rangeEnd)
      _argIndex = 3
      _stmt.bindLong(_argIndex, rangeStart)
      _argIndex = 4
      _stmt.bindLong(_argIndex, rangeEnd)
      // Each lookup throws if the result set has no column with that name, so the query must
      // select every column named below, including the four non-Event columns at the end. The
      // indexes are resolved once per call, before the first row, and are reused for every row. A
      // throw here still reaches the finally block, which closes the statement.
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
      val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt,
          "organizer_schedule_status")
      val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt,
          "original_instance_time")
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
      // These four columns are not Event fields. They are read into EventWithOccurrenceAndColor
      // next to the Event, and they are kept apart from the Event's own start_ts and end_ts, which
      // are read separately below.
      val _columnIndexOfOccurrenceStartTs: Int = getColumnIndexOrThrow(_stmt, "occurrence_start_ts")
      val _columnIndexOfOccurrenceEndTs: Int = getColumnIndexOrThrow(_stmt, "occurrence_end_ts")
      val _columnIndexOfCalendarColor: Int = getColumnIndexOrThrow(_stmt, "calendar_color")
      val _columnIndexOfTargetEventId: Int = getColumnIndexOrThrow(_stmt, "target_event_id")
      val _result: MutableList<EventWithOccurrenceAndColor> = mutableListOf()
      // step returns false once rows run out, so a query with no matches yields an empty list,
      // never null. Rows are added in the order the query returns them.
      while (_stmt.step()) {
        val _item: EventWithOccurrenceAndColor
        val _tmpOccurrenceStartTs: Long
        _tmpOccurrenceStartTs = _stmt.getLong(_columnIndexOfOccurrenceStartTs)
        val _tmpOccurrenceEndTs: Long
        _tmpOccurrenceEndTs = _stmt.getLong(_columnIndexOfOccurrenceEndTs)
        val _tmpCalendarColor: Int
        // calendar_color is read without a null check because the wrapper's field is a non-null
        // Int. The stored 64-bit value is narrowed with toInt, which keeps only the low 32 bits.
        // For example, 4294967295 becomes -1, and a value first written from a negative Int comes
        // back unchanged.
        _tmpCalendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt()
        val _tmpTargetEventId: Long?
        if (_stmt.isNull(_columnIndexOfTargetEventId)) {
          _tmpTargetEventId = null
        } else {
          _tmpTargetEventId = _stmt.getLong(_columnIndexOfTargetEventId)
        }
        val _tmpEvent: Event
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUid: String
        // uid, title, status, transp, classification and sync_status are read without a null check
        // because their fields are non-null. Every nullable column goes through isNull first
        // instead.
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
        _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
        // Any non-zero stored value counts as all-day: 0 gives false, and 1 and 2 both give true.
        // The Long is narrowed to Int before the test, so only the low 32 bits count. For example,
        // 4294967296 narrows to 0 and reads as false.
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
        // The reminders text, or null when the column is NULL, goes to the converter. The
        // converter alone decides what list a null or empty value becomes, while the Event field
        // itself is a non-null List.
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        // alarm_count, sequence, sync_retry_count and priority are stored as 64-bit integers and
        // narrowed with toInt. Only the low 32 bits survive.
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        val _tmpExtraProperties: Map<String, String>
        // extra_properties follows the same pattern: the converter turns the stored text, or null,
        // into the non-null map the Event holds.
        _tmpExtraProperties = __converters.toStringMap(_tmp_2)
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
        val _tmp_3: String
        // Read without a null check, since the converter takes a non-null String.
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
        val _tmpSyncStatus: SyncStatus
        // sync_status is stored as text and becomes the SyncStatus enum through the converter. How
        // an unrecognised name is handled depends entirely on Converters.toSyncStatus.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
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
          // geo_lat and geo_lon are checked separately, so one can be null while the other holds a
          // value.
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
          // color is optional per event. The isNull check keeps a missing color as null, separate
          // from a stored 0.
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
        // categories goes through the same list converter as reminders, with the same handling of
        // a NULL column.
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Arguments are positional and must follow the parameter order of Event's constructor
        // exactly. Many neighbours share a type: startTs and endTs are both Long, and location and
        // description are both String?. A swap still compiles and silently stores one column in
        // another field. The same argument list appears in all three readers and must change with
        // them.
        _tmpEvent =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        _item =
            EventWithOccurrenceAndColor(_tmpEvent,_tmpOccurrenceStartTs,_tmpOccurrenceEndTs,_tmpCalendarColor,_tmpTargetEventId)
        _result.add(_item)
      }
      // Returning from inside the try still runs the finally block, so the statement is closed on
      // the normal path as well as on the exception path.
      return _result
    } finally {
      // This runs even when a column lookup, a getter or a converter throws partway through a row.
      // That is why the whole body after prepare sits inside the try.
      _stmt.close()
    }
  }

  /**
   * Reads every row of _sql as a plain Event. Nothing is bound, so any filter, including what
   * counts as a sync error, must be written into the SQL text itself. The column mapping is
   * field-for-field the same as in the other two readers.
   */
  private fun readEventsWithSyncErrors(_sql: String, _connection: SQLiteConnection): List<Event> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // This is the same column set as in the range reader, minus the occurrence, color and target
      // columns. The query must still return every one of these names or the lookup throws before
      // any row is read.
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
      val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt,
          "organizer_schedule_status")
      val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt,
          "original_instance_time")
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
      // An empty result gives an empty list. The list holds rows in query order.
      val _result: MutableList<Event> = mutableListOf()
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
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        val _tmpExtraProperties: Map<String, String>
        _tmpExtraProperties = __converters.toStringMap(_tmp_2)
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
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
        val _tmpSyncStatus: SyncStatus
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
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
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // This must keep the same positional argument order as the Event call in the range reader.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the single event whose row matches the uid and the instance window, or null when none
   * does. Placeholder 1 takes the uid as text, and placeholders 2 and 3 take the window bounds as
   * Long.
   */
  private fun readExceptionByUidAndInstanceTime(
    _sql: String,
    targetUid: String,
    instanceStart: Long,
    instanceEnd: Long,
    _connection: SQLiteConnection,
  ): Event? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The uid is bound as text at index 1. The two Long bounds follow at index 2 and index 3, in
      // the order the SQL's placeholders expect.
      _stmt.bindText(_argIndex, targetUid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, instanceStart)
      _argIndex = 3
      _stmt.bindLong(_argIndex, instanceEnd)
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
      val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndexOrThrow(_stmt,
          "organizer_schedule_status")
      val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = getColumnIndexOrThrow(_stmt,
          "original_instance_time")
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
      // _result is a val assigned exactly once on each branch below, so every path reaches the
      // return with it set.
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
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        val _tmpExtraProperties: Map<String, String>
        _tmpExtraProperties = __converters.toStringMap(_tmp_2)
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
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
        val _tmpSyncStatus: SyncStatus
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_3)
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
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // This must keep the same positional argument order as the Event calls in the other two
        // readers.
        _result =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
      } else {
        // No matching row yields null rather than an exception. Callers must handle the null.
        _result = null
      }
      return _result
    } finally {
      // The statement is closed on every path: the row found, the null result, and any throw from
      // a lookup, getter or converter.
      _stmt.close()
    }
  }
}
