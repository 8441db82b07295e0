package org.zenvira.kashcal.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

// Private helpers that read Event rows from a SQL connection for the range, master lookup
// and future-occurrence queries.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class EventsDao_Impl : EventsDao {
    /**
     * One Converters instance serves every row of every query here. The read helpers reach it
     * through their impl argument, so it must hold no per-row state.
     */
    private val __converters: Converters = Converters()

    /**
     * Reads every Event row the prepared sql returns for the window given by startTs and endTs.
     * The sql must take exactly two parameters, startTs first and endTs second, and must select
     * every column named below. An empty result gives an empty list, never null. The statement is
     * closed on return and on any exception.
     */
    private fun getInRangeLambda(
        sql: String,
        startTs: Long,
        endTs: Long,
        impl: EventsDao_Impl,
        connection: SQLiteConnection,
    ): List<Event> {
        // Preparation sits outside the try because, if it fails, there is no statement to close.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // SQLite parameter indices start at 1, not 0. Binding is by position, so swapping the
            // placeholders in sql would silently swap the two bounds.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, startTs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, endTs)
            // All indices are resolved once, before the first step, so the per-row reads below are
            // plain positional lookups. getColumnIndexOrThrow throws when a name is absent from
            // the result. A query that leaves out any of these columns therefore fails here,
            // before any row is read, rather than yielding a partial Event.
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
            // Rows are appended in the order the statement returns them, so the order set in sql
            // is the order of the list.
            val _result: MutableList<Event> = mutableListOf()
            // Each step advances one row and returns false once rows run out. With no matching
            // rows the body never runs and the empty list is returned.
            while (_stmt.step()) {
                val _item: Event
                val _tmpId: Long
                // Columns read without an isNull check feed non-null Event fields, so they rely on
                // the column never holding NULL.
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
                // is_all_day is stored as an integer, and any non-zero value counts as true: 0
                // gives false, while 1 and 2 both give true.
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
                // reminders is stored as one text value. The converter receives null for a NULL
                // column and must still return a list, since the field is non-null.
                val _tmpReminders: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfReminders)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfReminders)
                }
                _tmpReminders = impl.__converters.toStringList(_tmp_1)
                val _tmpAlarmCount: Int
                // Integer columns are read as Long and narrowed. toInt keeps only the low 32 bits,
                // so a stored 4294967297 would come back as 1.
                _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
                val _tmpExtraProperties: Map<String, String>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfExtraProperties)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
                }
                // extra_properties likewise reaches the converter as null when the column is NULL,
                // and the converter must return a map.
                _tmpExtraProperties = impl.__converters.toStringMap(_tmp_2)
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
                // sync_status is read without a null check and passed straight to the converter,
                // so the column must always hold text the converter accepts.
                _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
                _tmpSyncStatus = impl.__converters.toSyncStatus(_tmp_3)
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
                // NULL coordinates stay null rather than 0.0, because 0.0 is a valid latitude or
                // longitude.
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
                    // A stored value above Int range wraps when narrowed: 2147483648 would become
                    // -2147483648.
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
                // categories follows the reminders rule: NULL goes to the converter as null and a
                // list comes back.
                _tmpCategories = impl.__converters.toStringList(_tmp_4)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                // The Event is built only after every column of the row is read. A throw in any
                // read or converter abandons the whole call, and no partial list is returned.
                _item =
                    Event(id = _tmpId, uid = _tmpUid, importId = _tmpImportId,
                            calendarId = _tmpCalendarId, title = _tmpTitle, location = _tmpLocation,
                            description = _tmpDescription, startTs = _tmpStartTs, endTs =
                            _tmpEndTs, timezone = _tmpTimezone, endTimezone = _tmpEndTimezone,
                            isAllDay = _tmpIsAllDay, status = _tmpStatus, transp = _tmpTransp,
                            classification = _tmpClassification, organizerEmail =
                            _tmpOrganizerEmail, organizerName = _tmpOrganizerName,
                            organizerSentBy = _tmpOrganizerSentBy, organizerScheduleStatus =
                            _tmpOrganizerScheduleStatus, rrule = _tmpRrule, rdate = _tmpRdate,
                            exdate = _tmpExdate, duration = _tmpDuration, originalEventId =
                            _tmpOriginalEventId, originalInstanceTime = _tmpOriginalInstanceTime,
                            originalSyncId = _tmpOriginalSyncId, reminders = _tmpReminders,
                            alarmCount = _tmpAlarmCount, extraProperties = _tmpExtraProperties,
                            rawIcal = _tmpRawIcal, dtstamp = _tmpDtstamp, caldavUrl =
                            _tmpCaldavUrl, etag = _tmpEtag, sequence = _tmpSequence, syncStatus =
                            _tmpSyncStatus, lastSyncError = _tmpLastSyncError, syncRetryCount =
                            _tmpSyncRetryCount, localModifiedAt = _tmpLocalModifiedAt,
                            serverModifiedAt = _tmpServerModifiedAt, importSource =
                            _tmpImportSource, itipDtstamp = _tmpItipDtstamp, priority =
                            _tmpPriority, geoLat = _tmpGeoLat, geoLon = _tmpGeoLon, color =
                            _tmpColor, url = _tmpUrl, categories = _tmpCategories, createdAt =
                            _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
                _result.add(_item)
            }
            // The list is returned from inside the try, and the finally block still closes the
            // statement before the caller receives it.
            return _result
        } finally {
            // Closing in finally releases the statement even when a read or a converter throws
            // partway through a row.
            _stmt.close()
        }
    }

    /**
     * Looks up one Event by uid and calendar id. The sql must take uid as its first parameter and
     * calendarId as its second. Only the first row is read: further rows are ignored, and no row
     * at all gives null.
     */
    private fun getMasterByUidAndCalendarLambda(
        sql: String,
        uid: String,
        calendarId: Long,
        impl: EventsDao_Impl,
        connection: SQLiteConnection,
    ): Event? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // uid is bound as text and calendarId as an integer, the same types the uid and
            // calendar_id columns are read back as below.
            _stmt.bindText(_argIndex, uid)
            _argIndex = 2
            _stmt.bindLong(_argIndex, calendarId)
            // As in the range read, a missing column throws here before the single row is touched.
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
                // Any non-zero is_all_day is true, as in the range read.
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
                val _tmpReminders: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfReminders)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfReminders)
                }
                // The converter must turn a null reminders value into a list, since the field is
                // non-null.
                _tmpReminders = impl.__converters.toStringList(_tmp_1)
                val _tmpAlarmCount: Int
                _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
                val _tmpExtraProperties: Map<String, String>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfExtraProperties)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
                }
                _tmpExtraProperties = impl.__converters.toStringMap(_tmp_2)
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
                _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
                // sync_status goes to the converter without a null check, so the column must
                // always hold accepted text.
                _tmpSyncStatus = impl.__converters.toSyncStatus(_tmp_3)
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
                    // Narrowing keeps the low 32 bits; a stored 2147483648 would become
                    // -2147483648.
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
                _tmpCategories = impl.__converters.toStringList(_tmp_4)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                // Every column is read before the Event is built, so a throw in any read or
                // converter leaves no result at all.
                _result =
                    Event(id = _tmpId, uid = _tmpUid, importId = _tmpImportId,
                            calendarId = _tmpCalendarId, title = _tmpTitle, location = _tmpLocation,
                            description = _tmpDescription, startTs = _tmpStartTs, endTs =
                            _tmpEndTs, timezone = _tmpTimezone, endTimezone = _tmpEndTimezone,
                            isAllDay = _tmpIsAllDay, status = _tmpStatus, transp = _tmpTransp,
                            classification = _tmpClassification, organizerEmail =
                            _tmpOrganizerEmail, organizerName = _tmpOrganizerName,
                            organizerSentBy = _tmpOrganizerSentBy, organizerScheduleStatus =
                            _tmpOrganizerScheduleStatus, rrule = _tmpRrule, rdate = _tmpRdate,
                            exdate = _tmpExdate, duration = _tmpDuration, originalEventId =
                            _tmpOriginalEventId, originalInstanceTime = _tmpOriginalInstanceTime,
                            originalSyncId = _tmpOriginalSyncId, reminders = _tmpReminders,
                            alarmCount = _tmpAlarmCount, extraProperties = _tmpExtraProperties,
                            rawIcal = _tmpRawIcal, dtstamp = _tmpDtstamp, caldavUrl =
                            _tmpCaldavUrl, etag = _tmpEtag, sequence = _tmpSequence, syncStatus =
                            _tmpSyncStatus, lastSyncError = _tmpLastSyncError, syncRetryCount =
                            _tmpSyncRetryCount, localModifiedAt = _tmpLocalModifiedAt,
                            serverModifiedAt = _tmpServerModifiedAt, importSource =
                            _tmpImportSource, itipDtstamp = _tmpItipDtstamp, priority =
                            _tmpPriority, geoLat = _tmpGeoLat, geoLon = _tmpGeoLon, color =
                            _tmpColor, url = _tmpUrl, categories = _tmpCategories, createdAt =
                            _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
            } else {
                // No row leaves the result null. Callers must treat null as nothing found for this
                // uid and calendar, not as an error.
                _result = null
            }
            // Returning from inside the try still runs the finally block first.
            return _result
        } finally {
            // Closing in finally releases the statement on both the found and the not-found path,
            // and on any exception.
            _stmt.close()
        }
    }

    /**
     * Reads events paired with a next occurrence time. The same hardDeleteCutoff is bound to both
     * parameters, so the sql must use it in exactly two places. The result must carry
     * next_occurrence_ts in addition to every Event column. An empty result gives an empty list.
     */
    private fun getMasterEventsWithFutureOccurrenceFlowLambda(
        sql: String,
        hardDeleteCutoff: Long,
        impl: EventsDao_Impl,
        connection: SQLiteConnection,
    ): List<EventWithNextOccurrence> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // Both placeholders get the same value. Dropping the second bind would leave that
            // parameter unbound, which SQLite treats as NULL.
            _stmt.bindLong(_argIndex, hardDeleteCutoff)
            _argIndex = 2
            _stmt.bindLong(_argIndex, hardDeleteCutoff)
            // Indices are resolved before stepping, so a missing Event column or a missing
            // next_occurrence_ts throws before any row is built.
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
            // next_occurrence_ts is not an Event column. It is read from the same row and kept
            // beside the Event rather than inside it.
            val _columnIndexOfNextOccurrenceTs: Int =
                getColumnIndexOrThrow(_stmt, "next_occurrence_ts")
            // Pairs are appended in the order the statement returns rows, so the order set in sql
            // is kept.
            val _result: MutableList<EventWithNextOccurrence> = mutableListOf()
            // Each row yields one pair; with no rows the body never runs.
            while (_stmt.step()) {
                val _item: EventWithNextOccurrence
                val _tmpEvent: Event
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
                // Any non-zero is_all_day is true: 0 gives false, 1 gives true.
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
                val _tmpReminders: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfReminders)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfReminders)
                }
                // A NULL reminders column reaches the converter as null, and a list must come
                // back.
                _tmpReminders = impl.__converters.toStringList(_tmp_1)
                val _tmpAlarmCount: Int
                _tmpAlarmCount = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
                val _tmpExtraProperties: Map<String, String>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfExtraProperties)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfExtraProperties)
                }
                _tmpExtraProperties = impl.__converters.toStringMap(_tmp_2)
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
                // sequence is narrowed from Long to Int, keeping only the low 32 bits.
                _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
                val _tmpSyncStatus: SyncStatus
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_columnIndexOfSyncStatus)
                // sync_status goes to the converter without a null check, so the column must
                // always hold accepted text.
                _tmpSyncStatus = impl.__converters.toSyncStatus(_tmp_3)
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
                    // NULL coordinates stay null rather than 0.0, because 0.0 is a real
                    // coordinate.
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
                    // Narrowing wraps values above Int range: 2147483648 becomes -2147483648.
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
                _tmpCategories = impl.__converters.toStringList(_tmp_4)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                _tmpEvent =
                    Event(id = _tmpId, uid = _tmpUid, importId = _tmpImportId,
                            calendarId = _tmpCalendarId, title = _tmpTitle, location = _tmpLocation,
                            description = _tmpDescription, startTs = _tmpStartTs, endTs =
                            _tmpEndTs, timezone = _tmpTimezone, endTimezone = _tmpEndTimezone,
                            isAllDay = _tmpIsAllDay, status = _tmpStatus, transp = _tmpTransp,
                            classification = _tmpClassification, organizerEmail =
                            _tmpOrganizerEmail, organizerName = _tmpOrganizerName,
                            organizerSentBy = _tmpOrganizerSentBy, organizerScheduleStatus =
                            _tmpOrganizerScheduleStatus, rrule = _tmpRrule, rdate = _tmpRdate,
                            exdate = _tmpExdate, duration = _tmpDuration, originalEventId =
                            _tmpOriginalEventId, originalInstanceTime = _tmpOriginalInstanceTime,
                            originalSyncId = _tmpOriginalSyncId, reminders = _tmpReminders,
                            alarmCount = _tmpAlarmCount, extraProperties = _tmpExtraProperties,
                            rawIcal = _tmpRawIcal, dtstamp = _tmpDtstamp, caldavUrl =
                            _tmpCaldavUrl, etag = _tmpEtag, sequence = _tmpSequence, syncStatus =
                            _tmpSyncStatus, lastSyncError = _tmpLastSyncError, syncRetryCount =
                            _tmpSyncRetryCount, localModifiedAt = _tmpLocalModifiedAt,
                            serverModifiedAt = _tmpServerModifiedAt, importSource =
                            _tmpImportSource, itipDtstamp = _tmpItipDtstamp, priority =
                            _tmpPriority, geoLat = _tmpGeoLat, geoLon = _tmpGeoLon, color =
                            _tmpColor, url = _tmpUrl, categories = _tmpCategories, createdAt =
                            _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
                // NULL next_occurrence_ts stays null rather than becoming 0, so a missing value is
                // not mistaken for a timestamp of 0.
                val _tmpNextOccurrenceTs: Long?
                if (_stmt.isNull(_columnIndexOfNextOccurrenceTs)) {
                    _tmpNextOccurrenceTs = null
                } else {
                    _tmpNextOccurrenceTs = _stmt.getLong(_columnIndexOfNextOccurrenceTs)
                }
                // The Event and next_occurrence_ts come from the same row, so the order in which
                // they are read within the row does not matter.
                _item =
                    EventWithNextOccurrence(event = _tmpEvent, nextOccurrenceTs =
                            _tmpNextOccurrenceTs)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even if a read or converter throws in the
            // middle of the loop.
            _stmt.close()
        }
    }
}
