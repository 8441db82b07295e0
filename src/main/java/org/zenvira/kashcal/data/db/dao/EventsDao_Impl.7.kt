package org.zenvira.kashcal.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.zenvira.kashcal.`data`.db.converter.Converters
import org.zenvira.kashcal.`data`.db.entity.Event
import org.zenvira.kashcal.`data`.db.entity.SyncStatus

/**
 * Implementation of EventsDao on top of __db. Each query prepares one statement, maps its rows to
 * entities field by field, and closes the statement before returning. __converters turns stored
 * text into lists, maps and SyncStatus.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
public class EventsDao_Impl(
  private val __db: RoomDatabase,
  private val __converters: Converters,
) : EventsDao {
  /**
   * Looks up one occurrence of a recurring master. original_event_id must equal masterId and
   * original_instance_time must equal originalStartTs exactly, with no tolerance. Returns null
   * when no row matches. If several rows match, LIMIT 1 keeps one, and without ORDER BY which one
   * is not fixed.
   */
  public override suspend fun getExceptionForOccurrence(
    masterId: Long,
    originalStartTs: Long,
  ): Event? {
    val _sql: String =
        "SELECT * FROM events WHERE original_event_id = ? AND original_instance_time = ? LIMIT 1"
    // Runs on a read-only connection without opening a transaction. The block's return value
    // becomes the function's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices are 1-based and follow the order of the ? marks: 1 fills original_event_id
        // and 2 fills original_instance_time.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, masterId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, originalStartTs)
        // Positions are looked up by name once, before stepping, so the column order of SELECT *
        // does not matter. A column missing from the table throws here, before any row is read.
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
        val _columnIndexOfOrganizerScheduleStatus: Int =
            getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int =
            getColumnIndexOrThrow(_stmt, "original_instance_time")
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
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          // Columns mapped to non-null Event fields are read without an isNull check. The table
          // must keep them NOT NULL for a row to map.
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
          // Any non-zero value counts as true, but only after narrowing to 32 bits. So 1 and 2
          // read as true, 0 as false, and 4294967296 also reads as false because its low 32 bits
          // are zero.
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
          // A NULL reminders column reaches toStringList as null, so the converter alone decides
          // what a missing list becomes, while the field itself is non-null.
          _tmpReminders = this@EventsDao_Impl.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          // Integer columns mapped to Int keep only the low 32 bits of the stored Long. Values
          // within Int range pass through unchanged.
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          // A NULL extra_properties column reaches toStringMap as null, and the converter must
          // still yield a non-null map.
          _tmpExtraProperties = this@EventsDao_Impl.__converters.toStringMap(_tmp_2)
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
          // sync_status is read as non-null text and turned into SyncStatus by the converter. How
          // an unrecognised stored name is handled rests entirely on toSyncStatus.
          _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus
          _tmpSyncStatus = this@EventsDao_Impl.__converters.toSyncStatus(_tmp_3)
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
            // getDouble runs only when the column is non-null, so a missing coordinate stays null
            // rather than becoming 0.0.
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
            // The column is read as a 64-bit integer and cut to its low 32 bits. A color stored as
            // 4294901760 (0xFFFF0000) comes back as -65536, which has the same ARGB bits in a
            // signed Int.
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
          // Categories follow the same rule as reminders: NULL goes to toStringList as null.
          _tmpCategories = this@EventsDao_Impl.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments are positional and must follow the order of Event's primary constructor.
          // Swapping two neighbours of the same type, such as the start and end timestamps, would
          // still compile and silently swap the fields.
          _result =
              Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a read or a
        // converter throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows whose original_event_id is masterId, sorted by start_ts ascending, or an
   * empty list when there are none. Rows with equal start_ts have no fixed order among themselves.
   */
  public override suspend fun getExceptionsForMaster(masterId: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE original_event_id = ? ORDER BY start_ts"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, masterId)
        // As in the single-row query, positions are resolved once by name and a missing column
        // throws before any row is read.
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
        val _columnIndexOfOrganizerScheduleStatus: Int =
            getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int =
            getColumnIndexOrThrow(_stmt, "original_instance_time")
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
        val _result: MutableList<Event> = mutableListOf()
        // Each step yields one row, and the loop ends when step returns false, so no matches give
        // an empty list.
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
          // Same rule as the single-row read: non-zero low 32 bits mean all-day.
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
          _tmpReminders = this@EventsDao_Impl.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = this@EventsDao_Impl.__converters.toStringMap(_tmp_2)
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
          _tmpSyncStatus = this@EventsDao_Impl.__converters.toSyncStatus(_tmp_3)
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
            // Same low-32-bit narrowing as in the single-row color read.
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
          _tmpCategories = this@EventsDao_Impl.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Same positional contract with Event's constructor as in getExceptionForOccurrence.
          _item =
              Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one ? per id, so the SQL text depends on the list size and is rebuilt on every call. A
   * duplicate id is bound twice but still matches each row once, since IN only tests membership.
   * There is no ORDER BY, so callers that need an order must sort. A list longer than SQLite's
   * bound-parameter limit makes prepare fail.
   */
  public override suspend fun getExceptionsForMasters(masterIds: List<Long>): List<Event> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM events WHERE original_event_id IN (")
    val _inputSize: Int = masterIds.size
    // For 3 ids this appends "?,?,?", giving "... IN (?,?,?)". For an empty list nothing is
    // appended and the statement has no placeholders.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The text is fixed here, before a connection is taken, so the binding loop must supply
    // exactly masterIds.size values.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding runs in list order starting at index 1, so the n-th id fills the n-th
        // placeholder.
        for (_item: Long in masterIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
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
        val _columnIndexOfOrganizerScheduleStatus: Int =
            getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
        val _columnIndexOfRrule: Int = getColumnIndexOrThrow(_stmt, "rrule")
        val _columnIndexOfRdate: Int = getColumnIndexOrThrow(_stmt, "rdate")
        val _columnIndexOfExdate: Int = getColumnIndexOrThrow(_stmt, "exdate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalEventId: Int = getColumnIndexOrThrow(_stmt, "original_event_id")
        val _columnIndexOfOriginalInstanceTime: Int =
            getColumnIndexOrThrow(_stmt, "original_instance_time")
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
        val _result: MutableList<Event> = mutableListOf()
        // Produces one Event per matching row. The query does not group rows by master, so callers
        // needing per-master lists must group by originalEventId.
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
          _tmpReminders = this@EventsDao_Impl.__converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int
          _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfExtraProperties)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
          }
          val _tmpExtraProperties: Map<String, String>
          _tmpExtraProperties = this@EventsDao_Impl.__converters.toStringMap(_tmp_2)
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
          _tmpSyncStatus = this@EventsDao_Impl.__converters.toSyncStatus(_tmp_3)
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
          _tmpCategories = this@EventsDao_Impl.__converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item_1 =
              Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item_1)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every event whose caldav_url is set, from any calendar; the query applies no other
   * filter. Rows come in no guaranteed order.
   */
  public override suspend fun getICloudEventUrls(): List<EventUrlProjection> {
    val _sql: String =
        "SELECT id, caldav_url FROM events WHERE caldav_url IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<EventUrlProjection> = mutableListOf()
        while (_stmt.step()) {
          val _item: EventUrlProjection
          val _tmpId: Long
          // Columns are read by position: 0 is id and 1 is caldav_url, matching the SELECT list.
          // Reordering the SELECT requires changing these indices.
          _tmpId = _stmt.getLong(0)
          val _tmpCaldavUrl: String?
          if (_stmt.isNull(1)) {
            _tmpCaldavUrl = null
          } else {
            _tmpCaldavUrl = _stmt.getText(1)
          }
          // Positional arguments: id first, then caldav_url.
          _item = EventUrlProjection(_tmpId,_tmpCaldavUrl)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }
}
