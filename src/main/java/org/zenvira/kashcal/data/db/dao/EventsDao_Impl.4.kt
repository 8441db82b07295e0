package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.CursorUtil
import unnamed.SqlConnection
import unnamed.SqlStatement

/**
 * Maps rows of the events table to Event objects. The Converters instance turns the text columns
 * for reminders, categories, extra properties and sync status into their typed values.
 */
class EventsDao_Impl(converters: Converters) : EventsDao {
    /**
     * Every read path uses this one Converters instance, so list, map and status columns are
     * decoded the same way throughout the class.
     */
    private val __converters: Converters = converters

    /**
     * Reads at most one Event for the given id using the caller's query. The query must select
     * every column named below and take the id as its only parameter.
     */
    private fun getById(_query: String, id: Long, `$impl`: EventsDao_Impl, `_connection`: SqlConnection): Event? {
      // The statement belongs to this call and is closed in the finally block below, so it must
      // not be kept or reused after the method returns.
      val _stmt: SqlStatement = _connection.prepare(_query)
      var _result: Event?
      try {
        var _argIndex: Int = 1
        // SQLite parameter indexes start at 1, so the id fills the first placeholder. The query
        // passed in must have exactly one parameter.
        _stmt.bindLong(_argIndex, id)
        // Columns are looked up by name, not by position, so the SELECT list may be in any order.
        // A renamed or missing column makes getColumnIndexOrThrow throw before any row is read,
        // and the finally still closes the statement.
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at")
        // Only the first row is read. If the query matches more than one row, the rest are ignored
        // and the result depends on the order SQLite returns them in.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          // Non-null fields such as uid, title, status, transp and classification are read with no
          // isNull check. This mapping relies on the schema never storing NULL in them.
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
          // The flag is read as a Long and narrowed to Int before the zero test, so only the low
          // 32 bits count. 1 and 2 both give true and 0 gives false, but a stored 4294967296
          // narrows to 0 and reads as false.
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
          // The reminders column is nullable, but the field is a non-null List. A NULL column is
          // passed on as null, and toStringList must turn it into a list for every input,
          // including an empty or malformed string.
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReminders)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReminders)
          }
          val _tmpReminders: List<String>
          // The converter comes from the instance passed in as $impl, not from this. Callers must
          // therefore pass the DAO whose Converters matches the one used when the rows were
          // written.
          _tmpReminders = `$impl`.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          // Counts are narrowed to Int with toInt(), which keeps only the low 32 bits. A stored
          // 4294967297 reads back as 1, so values must stay within Int range to survive the read.
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          // extra_properties follows the same rule as reminders. A NULL column reaches toStringMap
          // as null, and the result must be a non-null Map.
          _tmpExtraProperties = `$impl`.__converters.toStringMap(_tmp_2)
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
          // The sequence number is narrowed to Int the same way as the other counters. Values past
          // Int.MAX_VALUE wrap to negative numbers instead of failing.
          _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String
          // sync_status is read as non-null text and handed straight to toSyncStatus. Any string
          // in this column that the converter does not accept surfaces here, while the row is
          // being read.
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = `$impl`.__converters.toSyncStatus(_tmp_3)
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
          // Latitude and longitude are checked separately, so an event may come back with one of
          // them set and the other null.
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
            // Colors are narrowed from Long to Int, so stored values above Int.MAX_VALUE wrap.
            // 4294901760 becomes -65536, and writers must store the value so that this round trip
            // gives back the intended Int.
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
          // Categories use the same list converter as reminders, so the two columns share one
          // storage format. Changing the format in toStringList affects both.
          _tmpCategories = `$impl`.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The arguments are positional and must match the Event constructor order exactly. Many
          // neighbouring fields share the types String? or Long?, so a swap would compile and
          // silently put data in the wrong field.
          _result = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          // No matching row gives null instead of an exception, so callers must handle a missing
          // id.
          _result = null
        }
      } finally {
        // The statement is closed on every path, including when a column lookup or a converter
        // throws. The exception still reaches the caller after the close.
        _stmt.close()
      }
      return _result
    }

    /**
     * Same contract as getById: one id parameter, first row only, null when nothing matches,
     * statement always closed. Each call runs the query once and returns one snapshot.
     */
    private fun getByIdFlow(_query: String, id: Long, `$impl`: EventsDao_Impl, `_connection`: SqlConnection): Event? {
      val _stmt: SqlStatement = _connection.prepare(_query)
      var _result: Event?
      try {
        var _argIndex: Int = 1
        // The id is bound to parameter 1, so the query must contain exactly one placeholder.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at")
        // As in getById, only the first row is read and any further rows are ignored.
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
          // Same 32-bit narrowing as in getById, so a stored 4294967296 reads as false.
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
          _tmpReminders = `$impl`.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = `$impl`.__converters.toStringMap(_tmp_2)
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
          _tmpSyncStatus = `$impl`.__converters.toSyncStatus(_tmp_3)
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
            // Same wrap as in getById: 4294901760 comes back as -65536.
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
          _tmpCategories = `$impl`.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          // A missing row gives null here too.
          _result = null
        }
      } finally {
        // Closed on every path, including when mapping throws partway through the row.
        _stmt.close()
      }
      return _result
    }

    /**
     * Reads every row the caller's query returns, binding the ids in list order. The query must
     * have exactly ids.size placeholders, for example an IN list built for that many ids.
     */
    private fun getByIds(_query: String, ids: List<Long>, `$impl`: EventsDao_Impl, `_connection`: SqlConnection): List<Event> {
      val _stmt: SqlStatement = _connection.prepare(_query)
      try {
        var _argIndex: Int = 1
        // Each id goes to the next placeholder, starting at 1. Three ids fill parameters 1, 2 and
        // 3, and an empty list binds nothing, so a query with placeholders would then run with
        // them unbound.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Column positions are resolved once, before the row loop, and reused for every row. This
        // is only valid because every row of one statement has the same columns.
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfImportId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_id")
        val _columnIndexOfCalendarId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfEndTimezone: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "end_timezone")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTransp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "transp")
        val _columnIndexOfClassification: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "classification")
        val _columnIndexOfOrganizerEmail: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_email")
        val _columnIndexOfOrganizerName: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_name")
        val _columnIndexOfOrganizerSentBy: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_sent_by")
        val _columnIndexOfOrganizerScheduleStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
        val _columnIndexOfOriginalSyncId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_sync_id")
        val _columnIndexOfReminders: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminders")
        val _columnIndexOfAlarmCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "alarm_count")
        val _columnIndexOfExtraProperties: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "extra_properties")
        val _columnIndexOfRawIcal: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "raw_ical")
        val _columnIndexOfDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "dtstamp")
        val _columnIndexOfCaldavUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfEtag: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfSequence: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfSyncStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLastSyncError: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "last_sync_error")
        val _columnIndexOfSyncRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "sync_retry_count")
        val _columnIndexOfLocalModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "local_modified_at")
        val _columnIndexOfServerModifiedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "server_modified_at")
        val _columnIndexOfImportSource: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "import_source")
        val _columnIndexOfItipDtstamp: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "itip_dtstamp")
        val _columnIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfGeoLat: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lat")
        val _columnIndexOfGeoLon: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "geo_lon")
        val _columnIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCategories: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at")
        // Starts empty, so a query that matches no rows returns an empty list, never null.
        val _result: MutableList<Event> = mutableListOf<Event>()
        // Rows come back in the order the query produces them, not in the order of ids. Ids with
        // no matching row are simply absent from the result, so callers must not pair results with
        // ids by position.
        while (_stmt.step()) {
          val _item_1: Event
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
          // Same low-32-bit rule as the single-row readers: any non-zero low word is true.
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
          // The converter is reached through $impl for each row, so every Event in the list is
          // decoded with the same Converters.
          _tmpReminders = `$impl`.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = `$impl`.__converters.toStringMap(_tmp_2)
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
          _tmpSyncStatus = `$impl`.__converters.toSyncStatus(_tmp_3)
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
            // Same Int wrap for colors as in the single-row readers.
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
          _tmpCategories = `$impl`.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item_1 = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          // Each row is fully mapped before it is added. A converter that throws partway through a
          // row discards the whole list, not just that row.
          _result.add(_item_1)
        }
        // The list is returned from inside the try, and the finally still closes the statement
        // before control reaches the caller.
        return _result
      } finally {
        // Runs on success and on failure alike, so the statement never outlives this call.
        _stmt.close()
      }
    }
}
