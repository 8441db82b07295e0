package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.CursorUtil
import unnamed.SqlConnection
import unnamed.SqlStatement

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER"])
public class EventsDao_Impl : EventsDao {
  /**
   * One Converters instance serves every row. It turns the text stored for reminders, categories,
   * extra_properties and sync_status into their Kotlin types.
   */
  private val __converters: Converters = Converters()

  /**
   * Runs the caller's SQL unchanged and maps each returned row to an Event. No arguments are
   * bound, so any filtering must be written into _sql itself. The SELECT has to return every
   * column named below.
   */
  private fun getMasterRecurringEvents(_sql: String, _connection: SqlConnection): List<Event> {
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      // Indices are looked up by column name once, before the loop, so the SELECT may list columns
      // in any order. Every name here must still be present in the result. Renaming a column in
      // the schema means updating these strings in all three readers.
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
      val _columnIndexOfOrganizerScheduleStatus: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
      val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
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
      // The list starts empty and only grows inside the loop. A query that matches no rows
      // therefore returns an empty list, never null.
      val _result: MutableList<Event> = mutableListOf()
      // step() moves to the next row and returns false once the rows are exhausted. Each pass
      // reads exactly one row into one Event.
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
        // The flag is stored as an integer, and any non-zero value counts as true. For example, 0
        // gives false, while 1 or 2 both give true.
        _tmp = _stmt.getLong(_columnIndexOfIsAllDay).toInt()
        _tmpIsAllDay = _tmp != 0
        val _tmpStatus: String?
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpTransp: String?
        _tmpTransp = _stmt.getText(_columnIndexOfTransp)
        val _tmpClassification: String?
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
        // The NULL check keeps a missing parent event distinct from an id of 0, which getLong
        // alone could not tell apart. The same reasoning applies to original_instance_time and the
        // other nullable Long columns.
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
        val _tmpReminders: List<String>
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfReminders)
        }
        // The converter receives null when the column is NULL. It must still return a list,
        // because the Event field is non-nullable.
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        // toInt() keeps only the low 32 bits of the stored value. A count above Int.MAX_VALUE
        // would wrap to a negative number rather than fail. The same applies to sequence,
        // sync_retry_count and priority below.
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: Map<String, String>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        // A NULL extra_properties column reaches the converter as null. The converter has to
        // produce a map, because the field on Event is not nullable.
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
        val _tmpSyncStatus: SyncStatus
        val _tmp_3: String
        // sync_status is read without a null check and passed straight to the converter. This row
        // reader expects the column always to hold a value.
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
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
        // The null check keeps "no coordinate" apart from a real 0.0 latitude or longitude.
        // Reading with getDouble alone would turn NULL into a position.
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
          // The stored Long is cut to its low 32 bits. For example, 4294901760 (0xFFFF0000) comes
          // back as -65536, so a colour saved as an unsigned value reads back as a negative Int
          // with the same bits.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: List<String>
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCategories)
        }
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Arguments are passed by position, so this order must match the Event constructor
        // exactly. Many neighbours share a type (String?, Long?, Int), so swapping two of them
        // still compiles but puts values in the wrong fields. The same order is repeated in the
        // two other row readers in this class.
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
   * Same row mapping as getMasterRecurringEvents, but calendarId is bound as the first parameter.
   * _sql must therefore contain at least one placeholder, and the first one receives the calendar
   * id.
   */
  private fun getMasterRecurringEventsByCalendar(
    _sql: String,
    calendarId: Long,
    _connection: SqlConnection,
  ): List<Event> {
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      // SQL parameter positions start at 1, not 0. Binding has to happen before the first step(),
      // or the query would run without the value.
      var _argIndex: Int = 1
      // Only one value is bound. Any further placeholders in _sql stay unbound.
      _stmt.bindLong(_argIndex, calendarId)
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
      val _columnIndexOfOrganizerScheduleStatus: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
      val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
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
        val _tmpStatus: String?
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpTransp: String?
        _tmpTransp = _stmt.getText(_columnIndexOfTransp)
        val _tmpClassification: String?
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
        val _tmpReminders: List<String>
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfReminders)
        }
        // A NULL reminders column is handed to the converter as null. The converter must still
        // return a list, since the field is non-null.
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: Map<String, String>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        // A NULL extra_properties value is handed to the converter as null. The result must still
        // be a non-null map.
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
        val _tmpSyncStatus: SyncStatus
        val _tmp_3: String
        // Read without a null check and passed directly to the converter. The column is expected
        // to hold a value in every row.
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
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
        // The NULL check keeps an absent coordinate apart from 0.0, which is a valid latitude.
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
          // The stored Long is truncated to 32 bits. For example, 0xFFFF0000 (4294901760) becomes
          // -65536, which keeps the bit pattern but not the sign.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: List<String>
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCategories)
        }
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Positional arguments must follow the Event constructor's parameter order. Neighbours
        // with the same type, such as the organizer strings or the nullable timestamps, would
        // compile silently if swapped. This list must match the one in the other two readers.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed even when mapping a row throws, including after the bound
      // parameter was applied.
      _stmt.close()
    }
  }

  /**
   * Same row mapping as the other two readers, with no parameters bound. Whatever selects the
   * pending rows must be written into _sql. The SELECT must return every column named below.
   */
  private fun getPendingCreateEvents(_sql: String, _connection: SqlConnection): List<Event> {
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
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
      val _columnIndexOfOrganizerScheduleStatus: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "organizer_schedule_status")
      val _columnIndexOfRrule: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rrule")
      val _columnIndexOfRdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "rdate")
      val _columnIndexOfExdate: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "exdate")
      val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfOriginalEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "original_event_id")
      val _columnIndexOfOriginalInstanceTime: Int =
          CursorUtil.getColumnIndexOrThrow(_stmt, "original_instance_time")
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
      // An empty result yields an empty list rather than null.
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
        val _tmpStatus: String?
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpTransp: String?
        _tmpTransp = _stmt.getText(_columnIndexOfTransp)
        val _tmpClassification: String?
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
        val _tmpReminders: List<String>
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfReminders)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfReminders)
        }
        // The converter gets null for a NULL reminders column. It must return a list, because the
        // field is non-null.
        _tmpReminders = __converters.toStringList(_tmp_1)
        val _tmpAlarmCount: Int
        _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
        val _tmpExtraProperties: Map<String, String>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfExtraProperties)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
        }
        // The converter gets null for a NULL extra_properties column. It must return a map,
        // because the field is non-null.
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
        val _tmpSyncStatus: SyncStatus
        val _tmp_3: String
        // sync_status is read without an isNull check. Every row this query returns is expected to
        // carry a value.
        _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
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
          // toInt() keeps only the low 32 bits. For example, 4294901760 becomes -65536, so a
          // colour saved as a large positive Long reads back negative.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpCategories: List<String>
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfCategories)
        }
        _tmpCategories = __converters.toStringList(_tmp_4)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Keep this argument order identical to the Event constructor and to the other two readers
        // in this class. A column added to Event has to be read and passed in all three places.
        _item =
            Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is released on both normal return and exception, so a failing row does not
      // leave it open.
      _stmt.close()
    }
  }
}
