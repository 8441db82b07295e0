package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.SqlConnection
import unnamed.getColumnIndexOrThrow

// Row readers for event queries: each prepares the given SQL on a connection,
// binds its arguments and maps every result row to an Event.
@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "MayBeConstant",
    "REDUNDANT_PROJECTION", "REMOVAL_NOT_ALLOWED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION",
    "UNUSED", "UNUSED_PARAMETER", "UNUSED_VARIABLE",
)
/**
 * The Converters instance is shared by all three readers. It is called on every row for reminders,
 * extra_properties, sync_status and categories.
 */
public class EventsDao_Impl(
  private val __converters: Converters,
) : EventsDao {
  /**
   * Runs _sql with one bound argument and maps every returned row to an Event. The caller supplies
   * _connection and must keep it open for the whole call; only the prepared statement is closed
   * here.
   */
  private fun loadByCalendarId(
    _sql: String,
    calendarId: Long,
    _connection: SqlConnection,
  ): List<Event> {
    // The statement is prepared inside use, so it is closed when the block returns. It is also
    // closed when binding, a column lookup or a row mapping throws. _connection itself is not
    // closed here.
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, calendarId)
      // Column positions are looked up by name once, before the first step, and reused for every
      // row. So the SELECT may list its columns in any order. It must, however, return every one
      // of the 49 names below, even those a caller does not use.
      val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
      val _columnIndexOfUid: Int = _stmt.getColumnIndexOrThrow("uid")
      val _columnIndexOfImportId: Int = _stmt.getColumnIndexOrThrow("import_id")
      val _columnIndexOfCalendarId: Int = _stmt.getColumnIndexOrThrow("calendar_id")
      val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
      val _columnIndexOfLocation: Int = _stmt.getColumnIndexOrThrow("location")
      val _columnIndexOfDescription: Int = _stmt.getColumnIndexOrThrow("description")
      val _columnIndexOfStartTs: Int = _stmt.getColumnIndexOrThrow("start_ts")
      val _columnIndexOfEndTs: Int = _stmt.getColumnIndexOrThrow("end_ts")
      val _columnIndexOfTimezone: Int = _stmt.getColumnIndexOrThrow("timezone")
      val _columnIndexOfEndTimezone: Int = _stmt.getColumnIndexOrThrow("end_timezone")
      val _columnIndexOfIsAllDay: Int = _stmt.getColumnIndexOrThrow("is_all_day")
      val _columnIndexOfStatus: Int = _stmt.getColumnIndexOrThrow("status")
      val _columnIndexOfTransp: Int = _stmt.getColumnIndexOrThrow("transp")
      val _columnIndexOfClassification: Int = _stmt.getColumnIndexOrThrow("classification")
      val _columnIndexOfOrganizerEmail: Int = _stmt.getColumnIndexOrThrow("organizer_email")
      val _columnIndexOfOrganizerName: Int = _stmt.getColumnIndexOrThrow("organizer_name")
      val _columnIndexOfOrganizerSentBy: Int = _stmt.getColumnIndexOrThrow("organizer_sent_by")
      val _columnIndexOfOrganizerScheduleStatus: Int = _stmt.getColumnIndexOrThrow("organizer_schedule_status")
      val _columnIndexOfRrule: Int = _stmt.getColumnIndexOrThrow("rrule")
      val _columnIndexOfRdate: Int = _stmt.getColumnIndexOrThrow("rdate")
      val _columnIndexOfExdate: Int = _stmt.getColumnIndexOrThrow("exdate")
      val _columnIndexOfDuration: Int = _stmt.getColumnIndexOrThrow("duration")
      val _columnIndexOfOriginalEventId: Int = _stmt.getColumnIndexOrThrow("original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = _stmt.getColumnIndexOrThrow("original_instance_time")
      val _columnIndexOfOriginalSyncId: Int = _stmt.getColumnIndexOrThrow("original_sync_id")
      val _columnIndexOfReminders: Int = _stmt.getColumnIndexOrThrow("reminders")
      val _columnIndexOfAlarmCount: Int = _stmt.getColumnIndexOrThrow("alarm_count")
      val _columnIndexOfExtraProperties: Int = _stmt.getColumnIndexOrThrow("extra_properties")
      val _columnIndexOfRawIcal: Int = _stmt.getColumnIndexOrThrow("raw_ical")
      val _columnIndexOfDtstamp: Int = _stmt.getColumnIndexOrThrow("dtstamp")
      val _columnIndexOfCaldavUrl: Int = _stmt.getColumnIndexOrThrow("caldav_url")
      val _columnIndexOfEtag: Int = _stmt.getColumnIndexOrThrow("etag")
      val _columnIndexOfSequence: Int = _stmt.getColumnIndexOrThrow("sequence")
      val _columnIndexOfSyncStatus: Int = _stmt.getColumnIndexOrThrow("sync_status")
      val _columnIndexOfLastSyncError: Int = _stmt.getColumnIndexOrThrow("last_sync_error")
      val _columnIndexOfSyncRetryCount: Int = _stmt.getColumnIndexOrThrow("sync_retry_count")
      val _columnIndexOfLocalModifiedAt: Int = _stmt.getColumnIndexOrThrow("local_modified_at")
      val _columnIndexOfServerModifiedAt: Int = _stmt.getColumnIndexOrThrow("server_modified_at")
      val _columnIndexOfImportSource: Int = _stmt.getColumnIndexOrThrow("import_source")
      val _columnIndexOfItipDtstamp: Int = _stmt.getColumnIndexOrThrow("itip_dtstamp")
      val _columnIndexOfPriority: Int = _stmt.getColumnIndexOrThrow("priority")
      val _columnIndexOfGeoLat: Int = _stmt.getColumnIndexOrThrow("geo_lat")
      val _columnIndexOfGeoLon: Int = _stmt.getColumnIndexOrThrow("geo_lon")
      val _columnIndexOfColor: Int = _stmt.getColumnIndexOrThrow("color")
      val _columnIndexOfUrl: Int = _stmt.getColumnIndexOrThrow("url")
      val _columnIndexOfCategories: Int = _stmt.getColumnIndexOrThrow("categories")
      val _columnIndexOfCreatedAt: Int = _stmt.getColumnIndexOrThrow("created_at")
      val _columnIndexOfUpdatedAt: Int = _stmt.getColumnIndexOrThrow("updated_at")
      // This list stays empty when no row matches, so callers get an empty list and never null.
      val _result: MutableList<Event> = mutableListOf()
      // Rows are appended in the order step yields them. No sorting happens here, so any ordering
      // has to come from _sql.
      while (_stmt.step()) {
        val _item: Event
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUid: String
        // uid, title, status, transp, classification, sync_status, start_ts, end_ts, dtstamp,
        // created_at and updated_at are read without an isNull check into non-null types. The
        // query must never return NULL for any of them.
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        // Each nullable column is tested with isNull before it is read. This way a NULL becomes
        // Kotlin null instead of whatever getText or getLong would produce for it.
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
        // is_all_day is read as an integer, and any nonzero result counts as true. A stored 1 or 2
        // both give true, and only 0 gives false.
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
        val _tmpReminders: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmpReminders = null
        } else {
          _tmpReminders = _stmt.getText(_columnIndexOfReminders)
        }
        val _tmpReminders_1: List<String>
        // The raw text is passed to toStringList, including when it is null, and toStringList must
        // still return a non-null List. How null or empty text maps to a list is decided in
        // Converters, not here. categories goes through the same step.
        _tmpReminders_1 = __converters.toStringList(_tmpReminders)
        val _tmpAlarmCount: Int
        // alarm_count is read with no isNull check, so the query must never return NULL for it.
        // toInt keeps only the low 32 bits, so 2147483648 would read back as -2147483648.
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmpExtraProperties = null
        } else {
          _tmpExtraProperties = _stmt.getText(_columnIndexOfExtraProperties)
        }
        // toStringMap may return null, and Event accepts a null map here. reminders and
        // categories, by contrast, always reach Event as non-null lists.
        val _tmpExtraProperties_1: Map<String, String>?
        _tmpExtraProperties_1 = __converters.toStringMap(_tmpExtraProperties)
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
        // sequence follows the same rule as alarm_count: it must be non-NULL, and it is narrowed
        // to Int by keeping the low 32 bits.
        _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
        val _tmpSyncStatus: SyncStatus
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
        // sync_status is required text and is turned into a SyncStatus by Converters for every
        // row. Stored values must therefore be ones that toSyncStatus accepts.
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
        val _tmpLastSyncError: String?
        if (_stmt.isNull(_columnIndexOfLastSyncError)) {
          _tmpLastSyncError = null
        } else {
          _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
        }
        val _tmpSyncRetryCount: Int
        // sync_retry_count must be non-NULL in every row and is narrowed to Int the same way.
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
        // priority must be non-NULL. A NULL-capable priority column would need an isNull branch
        // and a nullable Int here and in Event.
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        val _tmpGeoLat: Double?
        if (_stmt.isNull(_columnIndexOfGeoLat)) {
          _tmpGeoLat = null
        } else {
          // Latitude and longitude are null-checked separately, so an Event can carry one
          // coordinate while the other is null.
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
          // Color is read as a 64-bit integer and narrowed with toInt, which keeps only the low 32
          // bits. For example, a stored 4278190080 (0xFFFF0000) becomes -65536, the signed Int
          // with the same bit pattern. So a color written as an unsigned value reads back as a
          // negative Int.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmpCategories = null
        } else {
          _tmpCategories = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories_1: List<String>
        _tmpCategories_1 = __converters.toStringList(_tmpCategories)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Event is built from 49 positional arguments, in the same order as the column lookups
        // above. The compiler catches a type mismatch but not a swap between two values of the
        // same type, such as _tmpStartTs and _tmpEndTs, or _tmpLocalModifiedAt and
        // _tmpServerModifiedAt. Any reorder of Event's parameters must therefore be copied here
        // and in the other two readers.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders_1,_tmpAlarmCount,_tmpExtraProperties_1,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories_1,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      // The list is the value of the use block, so it reaches the caller only after the statement
      // has been closed.
      _result
    }
  }

  /**
   * Uses the same row mapping as loadByCalendarId, but binds two arguments instead of one. _sql
   * must select the same 49 columns.
   */
  private fun loadByCalendarIdAndCaldavUrlPrefix(
    _sql: String,
    calendarId: Long,
    prefix: String,
    _connection: SqlConnection,
  ): List<Event> {
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // calendarId takes placeholder 1. _sql must keep that order, or the id and the text would be
      // bound to the wrong placeholders.
      _stmt.bindLong(_argIndex, calendarId)
      _argIndex = 2
      // prefix is bound as plain text at placeholder 2. Any wildcard or escaping rules come from
      // _sql, not from this binding.
      _stmt.bindText(_argIndex, prefix)
      // Columns are resolved by name as in loadByCalendarId. A column renamed in the table must be
      // renamed in all three readers.
      val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
      val _columnIndexOfUid: Int = _stmt.getColumnIndexOrThrow("uid")
      val _columnIndexOfImportId: Int = _stmt.getColumnIndexOrThrow("import_id")
      val _columnIndexOfCalendarId: Int = _stmt.getColumnIndexOrThrow("calendar_id")
      val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
      val _columnIndexOfLocation: Int = _stmt.getColumnIndexOrThrow("location")
      val _columnIndexOfDescription: Int = _stmt.getColumnIndexOrThrow("description")
      val _columnIndexOfStartTs: Int = _stmt.getColumnIndexOrThrow("start_ts")
      val _columnIndexOfEndTs: Int = _stmt.getColumnIndexOrThrow("end_ts")
      val _columnIndexOfTimezone: Int = _stmt.getColumnIndexOrThrow("timezone")
      val _columnIndexOfEndTimezone: Int = _stmt.getColumnIndexOrThrow("end_timezone")
      val _columnIndexOfIsAllDay: Int = _stmt.getColumnIndexOrThrow("is_all_day")
      val _columnIndexOfStatus: Int = _stmt.getColumnIndexOrThrow("status")
      val _columnIndexOfTransp: Int = _stmt.getColumnIndexOrThrow("transp")
      val _columnIndexOfClassification: Int = _stmt.getColumnIndexOrThrow("classification")
      val _columnIndexOfOrganizerEmail: Int = _stmt.getColumnIndexOrThrow("organizer_email")
      val _columnIndexOfOrganizerName: Int = _stmt.getColumnIndexOrThrow("organizer_name")
      val _columnIndexOfOrganizerSentBy: Int = _stmt.getColumnIndexOrThrow("organizer_sent_by")
      val _columnIndexOfOrganizerScheduleStatus: Int = _stmt.getColumnIndexOrThrow("organizer_schedule_status")
      val _columnIndexOfRrule: Int = _stmt.getColumnIndexOrThrow("rrule")
      val _columnIndexOfRdate: Int = _stmt.getColumnIndexOrThrow("rdate")
      val _columnIndexOfExdate: Int = _stmt.getColumnIndexOrThrow("exdate")
      val _columnIndexOfDuration: Int = _stmt.getColumnIndexOrThrow("duration")
      val _columnIndexOfOriginalEventId: Int = _stmt.getColumnIndexOrThrow("original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = _stmt.getColumnIndexOrThrow("original_instance_time")
      val _columnIndexOfOriginalSyncId: Int = _stmt.getColumnIndexOrThrow("original_sync_id")
      val _columnIndexOfReminders: Int = _stmt.getColumnIndexOrThrow("reminders")
      val _columnIndexOfAlarmCount: Int = _stmt.getColumnIndexOrThrow("alarm_count")
      val _columnIndexOfExtraProperties: Int = _stmt.getColumnIndexOrThrow("extra_properties")
      val _columnIndexOfRawIcal: Int = _stmt.getColumnIndexOrThrow("raw_ical")
      val _columnIndexOfDtstamp: Int = _stmt.getColumnIndexOrThrow("dtstamp")
      val _columnIndexOfCaldavUrl: Int = _stmt.getColumnIndexOrThrow("caldav_url")
      val _columnIndexOfEtag: Int = _stmt.getColumnIndexOrThrow("etag")
      val _columnIndexOfSequence: Int = _stmt.getColumnIndexOrThrow("sequence")
      val _columnIndexOfSyncStatus: Int = _stmt.getColumnIndexOrThrow("sync_status")
      val _columnIndexOfLastSyncError: Int = _stmt.getColumnIndexOrThrow("last_sync_error")
      val _columnIndexOfSyncRetryCount: Int = _stmt.getColumnIndexOrThrow("sync_retry_count")
      val _columnIndexOfLocalModifiedAt: Int = _stmt.getColumnIndexOrThrow("local_modified_at")
      val _columnIndexOfServerModifiedAt: Int = _stmt.getColumnIndexOrThrow("server_modified_at")
      val _columnIndexOfImportSource: Int = _stmt.getColumnIndexOrThrow("import_source")
      val _columnIndexOfItipDtstamp: Int = _stmt.getColumnIndexOrThrow("itip_dtstamp")
      val _columnIndexOfPriority: Int = _stmt.getColumnIndexOrThrow("priority")
      val _columnIndexOfGeoLat: Int = _stmt.getColumnIndexOrThrow("geo_lat")
      val _columnIndexOfGeoLon: Int = _stmt.getColumnIndexOrThrow("geo_lon")
      val _columnIndexOfColor: Int = _stmt.getColumnIndexOrThrow("color")
      val _columnIndexOfUrl: Int = _stmt.getColumnIndexOrThrow("url")
      val _columnIndexOfCategories: Int = _stmt.getColumnIndexOrThrow("categories")
      val _columnIndexOfCreatedAt: Int = _stmt.getColumnIndexOrThrow("created_at")
      val _columnIndexOfUpdatedAt: Int = _stmt.getColumnIndexOrThrow("updated_at")
      // Empty when no row matches. The order is whatever _sql produces.
      val _result: MutableList<Event> = mutableListOf()
      while (_stmt.step()) {
        val _item: Event
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUid: String
        // uid is read as non-null text, so rows with a NULL uid must be excluded by the query.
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
        // Nonzero means true, the same as in loadByCalendarId.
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
        val _tmpReminders: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmpReminders = null
        } else {
          _tmpReminders = _stmt.getText(_columnIndexOfReminders)
        }
        val _tmpReminders_1: List<String>
        _tmpReminders_1 = __converters.toStringList(_tmpReminders)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmpExtraProperties = null
        } else {
          _tmpExtraProperties = _stmt.getText(_columnIndexOfExtraProperties)
        }
        val _tmpExtraProperties_1: Map<String, String>?
        _tmpExtraProperties_1 = __converters.toStringMap(_tmpExtraProperties)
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
        val _tmpSyncStatus: SyncStatus
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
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
          // Narrowed to Int by keeping the low 32 bits, so 4278190080 becomes -65536.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmpCategories = null
        } else {
          _tmpCategories = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories_1: List<String>
        _tmpCategories_1 = __converters.toStringList(_tmpCategories)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // This uses the same positional order as the call in loadByCalendarId. The three
        // constructor calls must stay identical when a column is added, removed or moved.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders_1,_tmpAlarmCount,_tmpExtraProperties_1,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories_1,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Uses the same row mapping again, with three bound arguments. Whether rangeStart and rangeEnd
   * are inclusive, and which timestamp columns they are compared against, is decided entirely by
   * _sql.
   */
  private fun loadByCalendarIdInRange(
    _sql: String,
    calendarId: Long,
    rangeStart: Long,
    rangeEnd: Long,
    _connection: SqlConnection,
  ): List<Event> {
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Placeholders 1, 2 and 3 take calendarId, rangeStart and rangeEnd, in that order. All three
      // are Long, so a reordered _sql still compiles and runs but binds the wrong values.
      _stmt.bindLong(_argIndex, calendarId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, rangeStart)
      _argIndex = 3
      _stmt.bindLong(_argIndex, rangeEnd)
      // All 49 columns are still required, even though a range query might seem to need only the
      // timestamps.
      val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
      val _columnIndexOfUid: Int = _stmt.getColumnIndexOrThrow("uid")
      val _columnIndexOfImportId: Int = _stmt.getColumnIndexOrThrow("import_id")
      val _columnIndexOfCalendarId: Int = _stmt.getColumnIndexOrThrow("calendar_id")
      val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
      val _columnIndexOfLocation: Int = _stmt.getColumnIndexOrThrow("location")
      val _columnIndexOfDescription: Int = _stmt.getColumnIndexOrThrow("description")
      val _columnIndexOfStartTs: Int = _stmt.getColumnIndexOrThrow("start_ts")
      val _columnIndexOfEndTs: Int = _stmt.getColumnIndexOrThrow("end_ts")
      val _columnIndexOfTimezone: Int = _stmt.getColumnIndexOrThrow("timezone")
      val _columnIndexOfEndTimezone: Int = _stmt.getColumnIndexOrThrow("end_timezone")
      val _columnIndexOfIsAllDay: Int = _stmt.getColumnIndexOrThrow("is_all_day")
      val _columnIndexOfStatus: Int = _stmt.getColumnIndexOrThrow("status")
      val _columnIndexOfTransp: Int = _stmt.getColumnIndexOrThrow("transp")
      val _columnIndexOfClassification: Int = _stmt.getColumnIndexOrThrow("classification")
      val _columnIndexOfOrganizerEmail: Int = _stmt.getColumnIndexOrThrow("organizer_email")
      val _columnIndexOfOrganizerName: Int = _stmt.getColumnIndexOrThrow("organizer_name")
      val _columnIndexOfOrganizerSentBy: Int = _stmt.getColumnIndexOrThrow("organizer_sent_by")
      val _columnIndexOfOrganizerScheduleStatus: Int = _stmt.getColumnIndexOrThrow("organizer_schedule_status")
      val _columnIndexOfRrule: Int = _stmt.getColumnIndexOrThrow("rrule")
      val _columnIndexOfRdate: Int = _stmt.getColumnIndexOrThrow("rdate")
      val _columnIndexOfExdate: Int = _stmt.getColumnIndexOrThrow("exdate")
      val _columnIndexOfDuration: Int = _stmt.getColumnIndexOrThrow("duration")
      val _columnIndexOfOriginalEventId: Int = _stmt.getColumnIndexOrThrow("original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int = _stmt.getColumnIndexOrThrow("original_instance_time")
      val _columnIndexOfOriginalSyncId: Int = _stmt.getColumnIndexOrThrow("original_sync_id")
      val _columnIndexOfReminders: Int = _stmt.getColumnIndexOrThrow("reminders")
      val _columnIndexOfAlarmCount: Int = _stmt.getColumnIndexOrThrow("alarm_count")
      val _columnIndexOfExtraProperties: Int = _stmt.getColumnIndexOrThrow("extra_properties")
      val _columnIndexOfRawIcal: Int = _stmt.getColumnIndexOrThrow("raw_ical")
      val _columnIndexOfDtstamp: Int = _stmt.getColumnIndexOrThrow("dtstamp")
      val _columnIndexOfCaldavUrl: Int = _stmt.getColumnIndexOrThrow("caldav_url")
      val _columnIndexOfEtag: Int = _stmt.getColumnIndexOrThrow("etag")
      val _columnIndexOfSequence: Int = _stmt.getColumnIndexOrThrow("sequence")
      val _columnIndexOfSyncStatus: Int = _stmt.getColumnIndexOrThrow("sync_status")
      val _columnIndexOfLastSyncError: Int = _stmt.getColumnIndexOrThrow("last_sync_error")
      val _columnIndexOfSyncRetryCount: Int = _stmt.getColumnIndexOrThrow("sync_retry_count")
      val _columnIndexOfLocalModifiedAt: Int = _stmt.getColumnIndexOrThrow("local_modified_at")
      val _columnIndexOfServerModifiedAt: Int = _stmt.getColumnIndexOrThrow("server_modified_at")
      val _columnIndexOfImportSource: Int = _stmt.getColumnIndexOrThrow("import_source")
      val _columnIndexOfItipDtstamp: Int = _stmt.getColumnIndexOrThrow("itip_dtstamp")
      val _columnIndexOfPriority: Int = _stmt.getColumnIndexOrThrow("priority")
      val _columnIndexOfGeoLat: Int = _stmt.getColumnIndexOrThrow("geo_lat")
      val _columnIndexOfGeoLon: Int = _stmt.getColumnIndexOrThrow("geo_lon")
      val _columnIndexOfColor: Int = _stmt.getColumnIndexOrThrow("color")
      val _columnIndexOfUrl: Int = _stmt.getColumnIndexOrThrow("url")
      val _columnIndexOfCategories: Int = _stmt.getColumnIndexOrThrow("categories")
      val _columnIndexOfCreatedAt: Int = _stmt.getColumnIndexOrThrow("created_at")
      val _columnIndexOfUpdatedAt: Int = _stmt.getColumnIndexOrThrow("updated_at")
      // An empty range, or one where rangeStart is after rangeEnd, yields whatever _sql matches.
      // Nothing here rejects or swaps the bounds.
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
        // Nonzero means true, the same rule as in the other two readers.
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
        val _tmpReminders: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmpReminders = null
        } else {
          _tmpReminders = _stmt.getText(_columnIndexOfReminders)
        }
        val _tmpReminders_1: List<String>
        _tmpReminders_1 = __converters.toStringList(_tmpReminders)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmpExtraProperties = null
        } else {
          _tmpExtraProperties = _stmt.getText(_columnIndexOfExtraProperties)
        }
        val _tmpExtraProperties_1: Map<String, String>?
        _tmpExtraProperties_1 = __converters.toStringMap(_tmpExtraProperties)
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
        val _tmpSyncStatus: SyncStatus
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus)
        _tmpSyncStatus = __converters.toSyncStatus(_tmp_1)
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
          // Narrowed to Int by keeping the low 32 bits, as in the other readers.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmpCategories = null
        } else {
          _tmpCategories = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories_1: List<String>
        _tmpCategories_1 = __converters.toStringList(_tmpCategories)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // This uses the same positional order as the other two readers. A change to Event's
        // parameter list has to be made in all three places.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders_1,_tmpAlarmCount,_tmpExtraProperties_1,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories_1,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      _result
    }
  }

}
