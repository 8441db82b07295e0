package org.zenvira.kashcal.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  init {
    this.__db = __db
  }

  public override suspend fun getByUid(uid: String): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE uid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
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
          _item = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByCalendar(calendarId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM events WHERE calendar_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEtagMapForCalendar(
    calendarId: Long,
    rangeStart: Long,
    rangeEnd: Long,
  ): List<EtagEntry> {
    val _sql: String = """
        |
        |        SELECT caldav_url, etag FROM events
        |        WHERE calendar_id = ?
        |        AND end_ts >= ? AND start_ts <= ?
        |        AND caldav_url IS NOT NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rangeStart)
        _argIndex = 3
        _stmt.bindLong(_argIndex, rangeEnd)
        val _result: MutableList<EtagEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: EtagEntry
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(0)
          val _tmpEtag: String?
          if (_stmt.isNull(1)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(1)
          }
          _item = EtagEntry(_tmpCaldavUrl,_tmpEtag)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getEtagsByCalendarId(calendarId: Long): Flow<List<EtagEntry>> {
    val _sql: String = """
        |
        |        SELECT caldav_url, etag FROM events 
        |        WHERE calendar_id = ? AND caldav_url IS NOT NULL
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        val _result: MutableList<EtagEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: EtagEntry
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(0)
          val _tmpEtag: String?
          if (_stmt.isNull(1)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(1)
          }
          _item = EtagEntry(_tmpCaldavUrl,_tmpEtag)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEtagsByCalendarIdInRange(
    calendarId: Long,
    rangeStart: Long,
    rangeEnd: Long,
  ): List<EtagEntry> {
    val _sql: String = """
        |
        |        SELECT caldav_url, etag FROM events
        |        WHERE calendar_id = ?
        |        AND caldav_url IS NOT NULL
        |        AND end_ts >= ? AND start_ts <= ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rangeStart)
        _argIndex = 3
        _stmt.bindLong(_argIndex, rangeEnd)
        val _result: MutableList<EtagEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: EtagEntry
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(0)
          val _tmpEtag: String?
          if (_stmt.isNull(1)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(1)
          }
          _item = EtagEntry(_tmpCaldavUrl,_tmpEtag)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEventsWithCaldavUrl(calendarId: Long): List<Event> {
    val _sql: String = """
        |
        |        SELECT * FROM events 
        |        WHERE calendar_id = ? AND caldav_url IS NOT NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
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
          _item = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
