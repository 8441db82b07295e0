/*
 * Converts Event objects to rows of the SQLite events table and back through Room's connection
 * API, and moves rows between sync states with plain UPDATE statements. Inserts go through an
 * adapter that binds 49 columns in a fixed order. Every SELECT * reader looks up column positions
 * by name, then rebuilds each Event field by field, sending list, map and SyncStatus values
 * through one shared Converters instance. Reads run as read-only blocking calls, while inserts,
 * status changes and deletes run as blocking write transactions. Rows marked PENDING_DELETE stay
 * in the table, and the range, ETag, repair-candidate and user-count queries filter them out.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

/**
 * The annotation only silences the named compiler warnings for the whole class and has no effect
 * on what runs.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "ASSIGNED_BUT_NEVER_ACCEPTED_FOR_STATEMENT")
public class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  /**
   * Every method passes this database to performBlocking, so all statements, reads and writes
   * alike, run on connections from this one instance.
   */
  private val __db: RoomDatabase

  /**
   * Holds both the INSERT text and its binder; insert() runs its statement and takes the row id it
   * reports.
   */
  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>

  /**
   * Holds an UPDATE keyed on the row id, built once with the DAO and kept for its lifetime like
   * the insert adapter.
   */
  private val __updateAdapterOfEvent: EntityDeleteOrUpdateAdapter<Event>

  /**
   * One Converters instance handles every encode and decode here, so the text written for
   * reminders, categories, extra properties and sync status is produced by the same object that
   * later parses it back.
   */
  private val __converters: Converters = Converters()

  /**
   * Both adapters are built once per DAO instance; each call afterwards only binds a fresh entity
   * into them.
   */
  init {
    this.__db = __db
    // The anonymous subclass supplies just the SQL text and the binding; the base adapter executes
    // the statement and reports the id.
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      // nullif(?, 0) lets SQLite assign a new row id when the entity id is 0
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `events` (`id`,`uid`,`import_id`,`calendar_id`,`title`,`location`,`description`,`start_ts`,`end_ts`,`timezone`,`end_timezone`,`is_all_day`,`status`,`transp`,`classification`,`organizer_email`,`organizer_name`,`organizer_sent_by`,`organizer_schedule_status`,`rrule`,`rdate`,`exdate`,`duration`,`original_event_id`,`original_instance_time`,`original_sync_id`,`reminders`,`alarm_count`,`extra_properties`,`raw_ical`,`dtstamp`,`caldav_url`,`etag`,`sequence`,`sync_status`,`last_sync_error`,`sync_retry_count`,`local_modified_at`,`server_modified_at`,`import_source`,`itip_dtstamp`,`priority`,`geo_lat`,`geo_lon`,`color`,`url`,`categories`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters 1 to 49 are bound in exactly the order of the column list in createQuery.
      // Adding, removing or moving a column means editing both places together; otherwise values
      // land in the wrong column, or the count of placeholders no longer matches. Non-null
      // properties are bound directly, and each nullable one goes through bindNull when absent, so
      // the table holds SQL NULL rather than a sentinel value.
      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        // The raw id is bound even when it is 0; the SQL turns 0 into NULL. Example: id 0 gets a
        // fresh row id, id 17 writes row 17, and if row 17 already exists the OR IGNORE clause
        // skips the insert without an error.
        statement.bindLong(1, entity.id)
        // uid is non-nullable and is always written as text; uidExistsInCalendar later matches on
        // it together with calendar_id.
        statement.bindText(2, entity.uid)
        // import_id may be NULL; findByImportId only finds rows where it was written with the same
        // text and the same calendar_id.
        val _tmpImportId: String? = entity.importId
        if (_tmpImportId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImportId)
        }
        // calendar_id is the key that the range, ETag, import, uid, count and untracked-cleanup
        // statements all filter on.
        statement.bindLong(4, entity.calendarId)
        statement.bindText(5, entity.title)
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocation)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDescription)
        }
        // start_ts and end_ts are stored as plain integers and compared directly against
        // rangeStart and rangeEnd in the range and ETag queries, so callers must use the same unit
        // and epoch when writing and querying.
        statement.bindLong(8, entity.startTs)
        statement.bindLong(9, entity.endTs)
        val _tmpTimezone: String? = entity.timezone
        if (_tmpTimezone == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTimezone)
        }
        val _tmpEndTimezone: String? = entity.endTimezone
        if (_tmpEndTimezone == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEndTimezone)
        }
        // The Boolean becomes 1 or 0 because SQLite has no Boolean type; the repair-candidate
        // query compares is_all_day = 0, and the readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        // status, transp and classification are non-null text stored exactly as given; no query
        // here filters on them.
        statement.bindText(13, entity.status)
        statement.bindText(14, entity.transp)
        statement.bindText(15, entity.classification)
        val _tmpOrganizerEmail: String? = entity.organizerEmail
        if (_tmpOrganizerEmail == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpOrganizerEmail)
        }
        val _tmpOrganizerName: String? = entity.organizerName
        if (_tmpOrganizerName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrganizerName)
        }
        val _tmpOrganizerSentBy: String? = entity.organizerSentBy
        if (_tmpOrganizerSentBy == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpOrganizerSentBy)
        }
        val _tmpOrganizerScheduleStatus: String? = entity.organizerScheduleStatus
        if (_tmpOrganizerScheduleStatus == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpOrganizerScheduleStatus)
        }
        // A NULL rrule marks a row as non-recurring for the ETag query, which lets any row with a
        // non-NULL rrule in regardless of range. An empty string is not NULL, so '' still counts
        // there, while the repair-candidate query also excludes ''.
        val _tmpRrule: String? = entity.rrule
        if (_tmpRrule == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRrule)
        }
        val _tmpRdate: String? = entity.rdate
        if (_tmpRdate == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpRdate)
        }
        val _tmpExdate: String? = entity.exdate
        if (_tmpExdate == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpExdate)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDuration)
        }
        // A non-null original_event_id makes the row an exception row in the eyes of the count,
        // repair-candidate and soft-delete statements, which all restrict themselves to rows where
        // this column is NULL.
        val _tmpOriginalEventId: Long? = entity.originalEventId
        if (_tmpOriginalEventId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpOriginalEventId)
        }
        val _tmpOriginalInstanceTime: Long? = entity.originalInstanceTime
        if (_tmpOriginalInstanceTime == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpOriginalInstanceTime)
        }
        val _tmpOriginalSyncId: String? = entity.originalSyncId
        if (_tmpOriginalSyncId == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpOriginalSyncId)
        }
        // fromStringList always yields non-null text, so the reminders column is never bound as
        // NULL from this path; how the list is encoded is decided inside Converters.
        val _tmp_1: String = __converters.fromStringList(entity.reminders)
        statement.bindText(27, _tmp_1)
        // Int fields such as alarm_count are widened to Long for binding, and the readers narrow
        // them back with toInt, so any Int value round-trips exactly.
        statement.bindLong(28, entity.alarmCount.toLong())
        // Unlike the list converter, fromStringMap may return null, in which case the column is
        // written as NULL; readers hand that null back to toStringMap.
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_2)
        }
        val _tmpRawIcal: String? = entity.rawIcal
        if (_tmpRawIcal == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpRawIcal)
        }
        statement.bindLong(31, entity.dtstamp)
        // caldav_url stays NULL for a row that has never been created on the server through
        // markCreatedOnServer, and the ETag query only returns rows where it and etag are both
        // set.
        val _tmpCaldavUrl: String? = entity.caldavUrl
        if (_tmpCaldavUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpCaldavUrl)
        }
        val _tmpEtag: String? = entity.etag
        if (_tmpEtag == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpEtag)
        }
        statement.bindLong(34, entity.sequence.toLong())
        // Sync status is stored as converter text, while the SQL in this class compares
        // sync_status against literals such as 'PENDING_DELETE', 'SYNCED' and 'LOCAL_ONLY'. Those
        // filters only match if the text written here has exactly those spellings.
        val _tmp_3: String = __converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(35, _tmp_3)
        val _tmpLastSyncError: String? = entity.lastSyncError
        if (_tmpLastSyncError == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpLastSyncError)
        }
        // sync_retry_count is written as given here; the mark*Synced and markCreatedOnServer*
        // statements reset it to 0.
        statement.bindLong(37, entity.syncRetryCount.toLong())
        // local_modified_at is nullable; markForDeletion and markPendingUpdate overwrite it with
        // their timestamp, while the sync-success statements leave it alone.
        val _tmpLocalModifiedAt: Long? = entity.localModifiedAt
        if (_tmpLocalModifiedAt == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpLocalModifiedAt)
        }
        // server_modified_at is set by every statement that moves a row to SYNCED, using the same
        // timestamp they write to updated_at.
        val _tmpServerModifiedAt: Long? = entity.serverModifiedAt
        if (_tmpServerModifiedAt == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpServerModifiedAt)
        }
        val _tmpImportSource: String? = entity.importSource
        if (_tmpImportSource == null) {
          statement.bindNull(40)
        } else {
          statement.bindText(40, _tmpImportSource)
        }
        val _tmpItipDtstamp: Long? = entity.itipDtstamp
        if (_tmpItipDtstamp == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpItipDtstamp)
        }
        statement.bindLong(42, entity.priority.toLong())
        // Latitude and longitude are bound as REAL and are nullable independently, so a row may
        // hold one without the other and each reads back as its own null.
        val _tmpGeoLat: Double? = entity.geoLat
        if (_tmpGeoLat == null) {
          statement.bindNull(43)
        } else {
          statement.bindDouble(43, _tmpGeoLat)
        }
        val _tmpGeoLon: Double? = entity.geoLon
        if (_tmpGeoLon == null) {
          statement.bindNull(44)
        } else {
          statement.bindDouble(44, _tmpGeoLon)
        }
        // Color is an optional Int widened to Long; reading it back narrows with toInt, which
        // keeps the low 32 bits, so every Int written here returns unchanged.
        val _tmpColor: Int? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmpColor.toLong())
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmpUrl)
        }
        // categories uses the same list converter as reminders, so both columns share one text
        // encoding.
        val _tmp_4: String = __converters.fromStringList(entity.categories)
        statement.bindText(47, _tmp_4)
        // created_at and updated_at are written as given on insert; later status updates overwrite
        // only updated_at.
        statement.bindLong(48, entity.createdAt)
        statement.bindLong(49, entity.updatedAt)
      }
    }
    // Rewrites every column of one row in a single statement. Its 50 parameters are the 49 column
    // values in insert order plus the id for the WHERE clause.
    this.__updateAdapterOfEvent = object : EntityDeleteOrUpdateAdapter<Event>() {
      // Every column is overwritten, including sync_status, etag and the sync timestamps, so an
      // update replaces the whole stored row with the entity's state; fields meant to stay as they
      // are must carry the currently stored values.
      protected override fun createQuery(): String =
          "UPDATE `events` SET `id` = ?,`uid` = ?,`import_id` = ?,`calendar_id` = ?,`title` = ?,`location` = ?,`description` = ?,`start_ts` = ?,`end_ts` = ?,`timezone` = ?,`end_timezone` = ?,`is_all_day` = ?,`status` = ?,`transp` = ?,`classification` = ?,`organizer_email` = ?,`organizer_name` = ?,`organizer_sent_by` = ?,`organizer_schedule_status` = ?,`rrule` = ?,`rdate` = ?,`exdate` = ?,`duration` = ?,`original_event_id` = ?,`original_instance_time` = ?,`original_sync_id` = ?,`reminders` = ?,`alarm_count` = ?,`extra_properties` = ?,`raw_ical` = ?,`dtstamp` = ?,`caldav_url` = ?,`etag` = ?,`sequence` = ?,`sync_status` = ?,`last_sync_error` = ?,`sync_retry_count` = ?,`local_modified_at` = ?,`server_modified_at` = ?,`import_source` = ?,`itip_dtstamp` = ?,`priority` = ?,`geo_lat` = ?,`geo_lon` = ?,`color` = ?,`url` = ?,`categories` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      // Positions 1 to 49 mirror the insert binder one for one, so a column change has to be made
      // in three places: the insert text, this query text and both binders.
      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        // There is no nullif in this query, so the id is written as given, including 0.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.uid)
        val _tmpImportId: String? = entity.importId
        if (_tmpImportId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImportId)
        }
        statement.bindLong(4, entity.calendarId)
        statement.bindText(5, entity.title)
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocation)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDescription)
        }
        statement.bindLong(8, entity.startTs)
        statement.bindLong(9, entity.endTs)
        val _tmpTimezone: String? = entity.timezone
        if (_tmpTimezone == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTimezone)
        }
        val _tmpEndTimezone: String? = entity.endTimezone
        if (_tmpEndTimezone == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEndTimezone)
        }
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        statement.bindText(13, entity.status)
        statement.bindText(14, entity.transp)
        statement.bindText(15, entity.classification)
        val _tmpOrganizerEmail: String? = entity.organizerEmail
        if (_tmpOrganizerEmail == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpOrganizerEmail)
        }
        val _tmpOrganizerName: String? = entity.organizerName
        if (_tmpOrganizerName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrganizerName)
        }
        val _tmpOrganizerSentBy: String? = entity.organizerSentBy
        if (_tmpOrganizerSentBy == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpOrganizerSentBy)
        }
        val _tmpOrganizerScheduleStatus: String? = entity.organizerScheduleStatus
        if (_tmpOrganizerScheduleStatus == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpOrganizerScheduleStatus)
        }
        val _tmpRrule: String? = entity.rrule
        if (_tmpRrule == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRrule)
        }
        val _tmpRdate: String? = entity.rdate
        if (_tmpRdate == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpRdate)
        }
        val _tmpExdate: String? = entity.exdate
        if (_tmpExdate == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpExdate)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDuration)
        }
        val _tmpOriginalEventId: Long? = entity.originalEventId
        if (_tmpOriginalEventId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpOriginalEventId)
        }
        val _tmpOriginalInstanceTime: Long? = entity.originalInstanceTime
        if (_tmpOriginalInstanceTime == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpOriginalInstanceTime)
        }
        val _tmpOriginalSyncId: String? = entity.originalSyncId
        if (_tmpOriginalSyncId == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpOriginalSyncId)
        }
        // Reminders go through the same converter call as on insert, so an updated row stores the
        // same text encoding a fresh insert would.
        val _tmp_1: String = __converters.fromStringList(entity.reminders)
        statement.bindText(27, _tmp_1)
        statement.bindLong(28, entity.alarmCount.toLong())
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_2)
        }
        val _tmpRawIcal: String? = entity.rawIcal
        if (_tmpRawIcal == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpRawIcal)
        }
        statement.bindLong(31, entity.dtstamp)
        val _tmpCaldavUrl: String? = entity.caldavUrl
        if (_tmpCaldavUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpCaldavUrl)
        }
        val _tmpEtag: String? = entity.etag
        if (_tmpEtag == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpEtag)
        }
        statement.bindLong(34, entity.sequence.toLong())
        // The sync status in the entity is written over whatever status the row had, unlike the
        // mark* statements, which set fixed literals.
        val _tmp_3: String = __converters.fromSyncStatus(entity.syncStatus)
        statement.bindText(35, _tmp_3)
        val _tmpLastSyncError: String? = entity.lastSyncError
        if (_tmpLastSyncError == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpLastSyncError)
        }
        statement.bindLong(37, entity.syncRetryCount.toLong())
        val _tmpLocalModifiedAt: Long? = entity.localModifiedAt
        if (_tmpLocalModifiedAt == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpLocalModifiedAt)
        }
        val _tmpServerModifiedAt: Long? = entity.serverModifiedAt
        if (_tmpServerModifiedAt == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpServerModifiedAt)
        }
        val _tmpImportSource: String? = entity.importSource
        if (_tmpImportSource == null) {
          statement.bindNull(40)
        } else {
          statement.bindText(40, _tmpImportSource)
        }
        val _tmpItipDtstamp: Long? = entity.itipDtstamp
        if (_tmpItipDtstamp == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpItipDtstamp)
        }
        statement.bindLong(42, entity.priority.toLong())
        val _tmpGeoLat: Double? = entity.geoLat
        if (_tmpGeoLat == null) {
          statement.bindNull(43)
        } else {
          statement.bindDouble(43, _tmpGeoLat)
        }
        val _tmpGeoLon: Double? = entity.geoLon
        if (_tmpGeoLon == null) {
          statement.bindNull(44)
        } else {
          statement.bindDouble(44, _tmpGeoLon)
        }
        val _tmpColor: Int? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmpColor.toLong())
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmpUrl)
        }
        val _tmp_4: String = __converters.fromStringList(entity.categories)
        statement.bindText(47, _tmp_4)
        statement.bindLong(48, entity.createdAt)
        statement.bindLong(49, entity.updatedAt)
        // Parameter 50 feeds WHERE id = ?. Example: an entity with id 42 sets id to 42 on the row
        // whose id is 42, so the key does not move; if no row has id 42, the statement changes
        // nothing and raises no error.
        statement.bindLong(50, entity.id)
      }
    }
  }

  /**
   * The flags request a writable connection inside a transaction. The insert adapter binds the
   * event, runs INSERT OR IGNORE and returns the row id it reports. A row that conflicts on its
   * key is skipped without an exception being thrown.
   */
  public override fun insert(event: Event): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfEvent.insertAndReturnId(_connection, event)
    _result
  }

  /**
   * Returns the row with this id as an Event, or null when no row has that id. It runs as a
   * read-only blocking call without a transaction.
   */
  public override fun getById(id: Long): Event? {
    // Only the first row produced is read, so at most one Event comes back even if the filter
    // matched more rows.
    val _sql: String = "SELECT * FROM events WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        // Positions are looked up by name once, before stepping, because SELECT * returns columns
        // in table order rather than in the order Event expects. getColumnIndexOrThrow throws if
        // the table lacks any of these columns, so a renamed column fails here instead of silently
        // reading the wrong data.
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
        // The result is assigned on exactly one branch below, which lets it be a val.
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          // uid is read without an isNull check because Event.uid is non-nullable; title, status,
          // transp, classification and sync_status are read the same way.
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          // Nullable columns are checked with isNull first, so a SQL NULL becomes Kotlin null
          // instead of whatever getText or getLong would return for NULL.
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          // Any nonzero integer counts as true: 1 gives true, 0 gives false, and a stray 2 would
          // also give true.
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          // A NULL reminders column is passed to toStringList as null, and the converter alone
          // decides what list that becomes.
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          // extra_properties takes the same route: the nullable text goes to toStringMap, which
          // always returns a non-null map for the Event.
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          // The stored text is turned back into a SyncStatus by the same converter that wrote it,
          // so stored spellings and enum names must stay in step.
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments are positional and must follow Event's constructor order; two swapped values
          // of the same type, such as startTs and endTs, would still compile but put data into the
          // wrong field.
          _result = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one event of the given calendar whose import_id equals importId, or null. The same
   * import id in another calendar is a separate row and is not found through this calendarId.
   */
  public override fun findByImportId(importId: String, calendarId: Long): Event? {
    // LIMIT 1 has no ORDER BY, so if several rows share this import id and calendar, the query
    // does not fix which of them is returned.
    val _sql: String = "\n        SELECT * FROM events\n        WHERE import_id = ?\n        AND calendar_id = ?\n        LIMIT 1\n    "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters follow the placeholder order in the SQL: import_id first, then calendar_id.
        _stmt.bindText(1, importId)
        _stmt.bindLong(2, calendarId)
        // These lookups run before step() because column names are known as soon as the statement
        // is prepared, so no row has to be fetched first.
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
        val _result: Event?
        if (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          // sequence is stored as a 64-bit integer but narrowed with toInt, which keeps the low 32
          // bits; values written from an Int come back unchanged.
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          // Decoding happens for every returned row, so an unrecognised sync_status text surfaces
          // here according to whatever toSyncStatus does with it.
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The returned Event carries every column, including raw_ical, so a caller holding it
          // can pass it straight back to an update without losing fields.
          _result = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the calendar's events whose stored start and end overlap the closed range from
   * rangeStart to rangeEnd, sorted by start, without rows awaiting deletion. No match gives an
   * empty list, never null.
   */
  public override fun getByCalendarIdInRange(calendarId: Long, rangeStart: Long, rangeEnd: Long): List<Event> {
    // Example with range 100 to 200: an event 50..100 is included because 100 >= 100, an event
    // 200..260 is included because 200 <= 200, and events 10..90 and 201..300 are not. Only stored
    // start_ts and end_ts are compared, so a recurring row is included only if its own stored
    // times overlap.
    val _sql: String = "\n        SELECT * FROM events\n        WHERE calendar_id = ?\n        AND end_ts >= ?\n        AND start_ts <= ?\n        AND sync_status != 'PENDING_DELETE'\n        ORDER BY start_ts ASC\n    "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // rangeStart is tested against end_ts and rangeEnd against start_ts; binding them the
        // other way round would turn the overlap test into a much narrower match.
        _stmt.bindLong(1, calendarId)
        _stmt.bindLong(2, rangeStart)
        _stmt.bindLong(3, rangeEnd)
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
        // The list is built up row by row and handed back as List<Event>.
        val _result: MutableList<Event> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one; the column
        // positions found above stay valid for every row.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          // is_all_day is decoded per row with the same nonzero rule as the single-row readers.
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          // Coordinates come back through getDouble only when the column is not NULL, so an event
          // without a location keeps both as null.
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          // Color is read as a 64-bit integer and narrowed to Int, which is exact for values first
          // written from an Int.
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          // Rows are appended in the order SQLite returns them, so the list keeps the ascending
          // start_ts order from the SQL.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one EtagEntry per qualifying row of the calendar, in no set order since the SQL has no
   * ORDER BY. A row qualifies when it has both a server URL and an ETag, is not awaiting deletion,
   * and either overlaps the range or has a non-NULL rrule.
   */
  public override fun getEtagMapForCalendar(calendarId: Long, rangeStart: Long, rangeEnd: Long): List<EtagEntry> {
    // Recurring events are included regardless of the range
    val _sql: String = "\n        SELECT caldav_url, etag FROM events\n        WHERE calendar_id = ?\n        AND (\n            (end_ts >= ? AND start_ts <= ?)\n            OR rrule IS NOT NULL\n        )\n        AND caldav_url IS NOT NULL\n        AND etag IS NOT NULL\n        AND sync_status != 'PENDING_DELETE'\n    "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The three values fill the placeholders in order: calendar_id, then the end_ts bound,
        // then the start_ts bound.
        _stmt.bindLong(1, calendarId)
        _stmt.bindLong(2, rangeStart)
        _stmt.bindLong(3, rangeEnd)
        // A list rather than a map: if two rows share one caldav_url, both entries appear.
        val _result: MutableList<EtagEntry> = mutableListOf()
        while (_stmt.step()) {
          // Columns are read by position because the SELECT names exactly caldav_url then etag,
          // and no isNull check is needed since the WHERE clause excludes NULL in both. Changing
          // the SELECT order would require swapping these indexes.
          val _tmpCaldavUrl: String = _stmt.getText(0)
          val _tmpEtag: String = _stmt.getText(1)
          // EtagEntry receives the URL first and the ETag second, matching the two reads above.
          _result.add(EtagEntry(_tmpCaldavUrl, _tmpEtag))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row across all calendars whose sync_status is exactly PENDING_CREATE, in no set
   * order. A row leaves this list once its status changes, for example through
   * markCreatedOnServer, which sets it to SYNCED.
   */
  public override fun getPendingCreateEvents(): List<Event> {
    // The filter is an exact text match, so it only sees rows whose stored status text is spelled
    // exactly this way.
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_CREATE'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is no parameter to bind, so the column lookups follow straight after prepare.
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
        // An empty table or no pending rows means step() returns false at once and the list stays
        // empty.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          // is_all_day decodes with the nonzero rule, so the Boolean read back equals the one the
          // insert adapter wrote as 1 or 0.
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          // Every row here decodes to the status matched in the WHERE clause, provided the
          // converter maps that text back to the same status.
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Pending rows are returned in full, including raw_ical, caldav_url and etag, for
          // whatever later acts on them.
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose sync_status is exactly PENDING_UPDATE, across all calendars and in no
   * set order. markPendingUpdate puts rows here, and markSynced or markSyncedWithCopy take them
   * out by setting SYNCED.
   */
  public override fun getPendingUpdateEvents(): List<Event> {
    // Rows still awaiting their first server create are not in this result unless something has
    // changed their status to PENDING_UPDATE.
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_UPDATE'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // Rows are mapped with the same column positions for each step, exactly as in the other
        // list readers.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          // The status is decoded from text even though the WHERE clause already fixed it, so
          // every returned Event carries the decoded value.
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Each Event is built independently per row; no field carries over from one row to the
          // next.
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row marked PENDING_DELETE, across all calendars and in no set order.
   * markForDeletion puts rows in this state while leaving them in the table with their caldav_url
   * and etag, which stay readable here.
   */
  public override fun getPendingDeleteEvents(): List<Event> {
    // These rows are the same ones the range, ETag, repair-candidate and user-count queries leave
    // out through their != 'PENDING_DELETE' conditions.
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_DELETE'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The full column set is read even for rows awaiting deletion, since the returned Event
        // must be complete.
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
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          // For a row that was created on the server before it was marked, caldav_url and etag are
          // still set here, because markForDeletion does not touch them.
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The Event reports sync status PENDING_DELETE, decoded from the stored text.
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose last_sync_error is not NULL, whatever its sync status or calendar, in
   * no set order. An empty string still counts as an error here. The mark*Synced and
   * markCreatedOnServer* statements set the column back to NULL, which removes the row from this
   * list.
   */
  public override fun getEventsWithSyncErrors(): List<Event> {
    // Only last_sync_error is tested; sync_retry_count plays no part in selecting rows.
    val _sql: String = "SELECT * FROM events WHERE last_sync_error IS NOT NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // Rows of every status can appear, including PENDING_DELETE, because the SQL has no status
        // condition.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          // last_sync_error never decodes to null here, because the WHERE clause admits only rows
          // where it is set.
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the decoded sync status of one row. The result is null in two cases, no row with this
   * id or a NULL sync_status column, and the caller cannot tell them apart.
   */
  public override fun getSyncStatus(id: Long): SyncStatus? {
    // Only one column is selected, so it is read by index 0 with no name lookup.
    val _sql: String = "SELECT sync_status FROM events WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        val _result: SyncStatus?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          if (_tmp == null) {
            _result = null
          } else {
            // The stored text is mapped back to a SyncStatus by the shared converter.
            _result = __converters.toSyncStatus(_tmp)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns, across all calendars, recurring rows that are not exceptions, are timed rather than
   * all-day, have no timezone, still hold raw_ical and are not awaiting deletion. No match gives
   * an empty list.
   */
  public override fun getUtcSeriesRepairCandidates(): List<Event> {
    // Example: a SYNCED row with a non-empty rrule, is_all_day 0, timezone NULL and raw_ical
    // present is returned. The same row with a timezone set, with rrule '' or NULL, or with
    // original_event_id set is not, and neither is an all-day row.
    val _sql: String = "\n        SELECT * FROM events\n        WHERE original_event_id IS NULL\n        AND rrule IS NOT NULL AND rrule != ''\n        AND is_all_day = 0\n        AND timezone IS NULL\n        AND raw_ical IS NOT NULL\n        AND sync_status != 'PENDING_DELETE'\n    "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The repair candidates are full Events, so the same by-name lookups are needed here as
        // for the other SELECT * readers.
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
        // Rows come back in no guaranteed order because the SQL has no ORDER BY.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String = _stmt.getText(_columnIndexOfUid)
          val _tmpImportId: String? = if (_stmt.isNull(_columnIndexOfImportId)) null else _stmt.getText(_columnIndexOfImportId)
          val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocation: String? = if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
          val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
          val _tmpTimezone: String? = if (_stmt.isNull(_columnIndexOfTimezone)) null else _stmt.getText(_columnIndexOfTimezone)
          val _tmpEndTimezone: String? = if (_stmt.isNull(_columnIndexOfEndTimezone)) null else _stmt.getText(_columnIndexOfEndTimezone)
          // Every row here has is_all_day stored as 0, so this always decodes to false unless the
          // filter changes.
          val _tmpIsAllDay: Boolean = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpTransp: String = _stmt.getText(_columnIndexOfTransp)
          val _tmpClassification: String = _stmt.getText(_columnIndexOfClassification)
          val _tmpOrganizerEmail: String? = if (_stmt.isNull(_columnIndexOfOrganizerEmail)) null else _stmt.getText(_columnIndexOfOrganizerEmail)
          val _tmpOrganizerName: String? = if (_stmt.isNull(_columnIndexOfOrganizerName)) null else _stmt.getText(_columnIndexOfOrganizerName)
          val _tmpOrganizerSentBy: String? = if (_stmt.isNull(_columnIndexOfOrganizerSentBy)) null else _stmt.getText(_columnIndexOfOrganizerSentBy)
          val _tmpOrganizerScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfOrganizerScheduleStatus)) null else _stmt.getText(_columnIndexOfOrganizerScheduleStatus)
          val _tmpRrule: String? = if (_stmt.isNull(_columnIndexOfRrule)) null else _stmt.getText(_columnIndexOfRrule)
          val _tmpRdate: String? = if (_stmt.isNull(_columnIndexOfRdate)) null else _stmt.getText(_columnIndexOfRdate)
          val _tmpExdate: String? = if (_stmt.isNull(_columnIndexOfExdate)) null else _stmt.getText(_columnIndexOfExdate)
          val _tmpDuration: String? = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration)
          val _tmpOriginalEventId: Long? = if (_stmt.isNull(_columnIndexOfOriginalEventId)) null else _stmt.getLong(_columnIndexOfOriginalEventId)
          val _tmpOriginalInstanceTime: Long? = if (_stmt.isNull(_columnIndexOfOriginalInstanceTime)) null else _stmt.getLong(_columnIndexOfOriginalInstanceTime)
          val _tmpOriginalSyncId: String? = if (_stmt.isNull(_columnIndexOfOriginalSyncId)) null else _stmt.getText(_columnIndexOfOriginalSyncId)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfReminders)) null else _stmt.getText(_columnIndexOfReminders)
          val _tmpReminders: List<String> = __converters.toStringList(_tmp_1)
          val _tmpAlarmCount: Int = _stmt.getLong(_columnIndexOfAlarmCount).toInt()
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfExtraProperties)) null else _stmt.getText(_columnIndexOfExtraProperties)
          val _tmpExtraProperties: Map<String, String> = __converters.toStringMap(_tmp_2)
          // raw_ical always decodes to non-null text here, because the WHERE clause requires it.
          val _tmpRawIcal: String? = if (_stmt.isNull(_columnIndexOfRawIcal)) null else _stmt.getText(_columnIndexOfRawIcal)
          val _tmpDtstamp: Long = _stmt.getLong(_columnIndexOfDtstamp)
          val _tmpCaldavUrl: String? = if (_stmt.isNull(_columnIndexOfCaldavUrl)) null else _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
          val _tmpSequence: Int = _stmt.getLong(_columnIndexOfSequence).toInt()
          val _tmp_3: String = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpSyncStatus: SyncStatus = __converters.toSyncStatus(_tmp_3)
          val _tmpLastSyncError: String? = if (_stmt.isNull(_columnIndexOfLastSyncError)) null else _stmt.getText(_columnIndexOfLastSyncError)
          val _tmpSyncRetryCount: Int = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLocalModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfLocalModifiedAt)) null else _stmt.getLong(_columnIndexOfLocalModifiedAt)
          val _tmpServerModifiedAt: Long? = if (_stmt.isNull(_columnIndexOfServerModifiedAt)) null else _stmt.getLong(_columnIndexOfServerModifiedAt)
          val _tmpImportSource: String? = if (_stmt.isNull(_columnIndexOfImportSource)) null else _stmt.getText(_columnIndexOfImportSource)
          val _tmpItipDtstamp: Long? = if (_stmt.isNull(_columnIndexOfItipDtstamp)) null else _stmt.getLong(_columnIndexOfItipDtstamp)
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpGeoLat: Double? = if (_stmt.isNull(_columnIndexOfGeoLat)) null else _stmt.getDouble(_columnIndexOfGeoLat)
          val _tmpGeoLon: Double? = if (_stmt.isNull(_columnIndexOfGeoLon)) null else _stmt.getDouble(_columnIndexOfGeoLon)
          val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
          val _tmpCategories: List<String> = __converters.toStringList(_tmp_4)
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          // timezone in these Events is always null, as required by the filter; the Event built
          // here is exactly what the row holds.
          _item = Event(_tmpId, _tmpUid, _tmpImportId, _tmpCalendarId, _tmpTitle, _tmpLocation, _tmpDescription, _tmpStartTs, _tmpEndTs, _tmpTimezone, _tmpEndTimezone, _tmpIsAllDay, _tmpStatus, _tmpTransp, _tmpClassification, _tmpOrganizerEmail, _tmpOrganizerName, _tmpOrganizerSentBy, _tmpOrganizerScheduleStatus, _tmpRrule, _tmpRdate, _tmpExdate, _tmpDuration, _tmpOriginalEventId, _tmpOriginalInstanceTime, _tmpOriginalSyncId, _tmpReminders, _tmpAlarmCount, _tmpExtraProperties, _tmpRawIcal, _tmpDtstamp, _tmpCaldavUrl, _tmpEtag, _tmpSequence, _tmpSyncStatus, _tmpLastSyncError, _tmpSyncRetryCount, _tmpLocalModifiedAt, _tmpServerModifiedAt, _tmpImportSource, _tmpItipDtstamp, _tmpPriority, _tmpGeoLat, _tmpGeoLon, _tmpColor, _tmpUrl, _tmpCategories, _tmpCreatedAt, _tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Tells whether any row in the calendar has this uid, whatever its sync status or whether it is
   * an exception row; rows awaiting deletion and LOCAL_ONLY rows count as existing.
   */
  public override fun uidExistsInCalendar(calendarId: Long, uid: String): Boolean {
    // EXISTS always yields exactly one row holding 0 or 1, so the query never needs to fetch
    // matching rows themselves.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM events WHERE calendar_id = ? AND uid = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, calendarId)
        _stmt.bindText(2, uid)
        val _result: Boolean
        // 1 becomes true and 0 becomes false.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt() != 0
        } else {
          // The false fallback only applies if no row comes back at all, which the EXISTS form
          // does not normally produce.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows of one calendar that are not exception rows and are not awaiting deletion.
   * Example: 3 single events, 1 recurring row with 2 exception rows, and 1 row marked
   * PENDING_DELETE give 4.
   */
  public override fun countUserEventsInCalendar(calendarId: Long): Int {
    // LOCAL_ONLY and pending create or update rows are included, since only PENDING_DELETE is left
    // out.
    val _sql: String = "\n        SELECT COUNT(*) FROM events\n        WHERE calendar_id = ?\n        AND sync_status != 'PENDING_DELETE'\n        AND original_event_id IS NULL\n    "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, calendarId)
        val _result: Int
        if (_stmt.step()) {
          // COUNT(*) is a 64-bit value narrowed with toInt, which keeps the low 32 bits; it is
          // exact for any count up to Int.MAX_VALUE.
          _result = _stmt.getLong(0).toInt()
        } else {
          // COUNT(*) returns a row even for an empty calendar, holding 0, so this branch only
          // covers a step that yields no row.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every row in the table across all calendars and statuses, including exception rows and
   * rows awaiting deletion.
   */
  public override fun getTotalCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM events"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          // As with the per-calendar count, an empty table still yields one row holding 0.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a row for deletion without removing it. Sets PENDING_DELETE and writes the same
   * timestamp to local_modified_at and updated_at, leaving caldav_url and etag in place. An
   * unknown id changes no rows and raises no error.
   */
  public override fun markForDeletion(id: Long, timestamp: Long) {
    // The status is set whatever it was before, so even a PENDING_CREATE row that never reached
    // the server becomes PENDING_DELETE.
    val _sql: String = "UPDATE events SET sync_status = 'PENDING_DELETE', local_modified_at = ?, updated_at = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The timestamp fills both time columns, then the id fills the WHERE clause, following
        // placeholder order.
        _stmt.bindLong(1, timestamp)
        _stmt.bindLong(2, timestamp)
        _stmt.bindLong(3, id)
        // One step runs the UPDATE; its return value is not used because an UPDATE yields no
        // result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves one row to SYNCED. Stores the given ETag, clears last_sync_error, resets
   * sync_retry_count to 0, and writes the timestamp to server_modified_at and updated_at.
   * local_modified_at, caldav_url and raw_ical stay unchanged.
   */
  public override fun markSynced(id: Long, etag: String?, timestamp: Long) {
    // Setting SYNCED removes the row from the pending-create, pending-update and pending-delete
    // lists, and clearing the error removes it from getEventsWithSyncErrors.
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', etag = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null ETag is stored as NULL, which keeps the row out of getEtagMapForCalendar until a
        // later call stores a value.
        if (etag == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, etag)
        }
        // The timestamp is bound twice, once for server_modified_at and once for updated_at, then
        // the id goes last for the WHERE clause.
        _stmt.bindLong(2, timestamp)
        _stmt.bindLong(3, timestamp)
        _stmt.bindLong(4, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does everything markSynced does and also replaces raw_ical with the given text in the same
   * statement, so status and content change together in one write transaction.
   */
  public override fun markSyncedWithCopy(id: Long, etag: String?, rawIcal: String, timestamp: Long) {
    // Because rawIcal is non-nullable, raw_ical is always non-NULL after this call, which is one
    // of the conditions of the repair-candidate query.
    val _sql: String = "\n        UPDATE events\n        SET sync_status = 'SYNCED',\n            etag = ?,\n            raw_ical = ?,\n            last_sync_error = NULL,\n            sync_retry_count = 0,\n            server_modified_at = ?,\n            updated_at = ?\n        WHERE id = ?\n    "
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null etag binds NULL here too, with the same effect on the ETag query as in
        // markSynced.
        if (etag == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, etag)
        }
        // raw_ical is parameter 2, between etag and the two timestamps; the order must match the
        // SET list.
        _stmt.bindText(2, rawIcal)
        _stmt.bindLong(3, timestamp)
        _stmt.bindLong(4, timestamp)
        _stmt.bindLong(5, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the etag of one row; sync status, timestamps, error and retry count stay as they
   * were. Passing null clears it, which drops the row from getEtagMapForCalendar.
   */
  public override fun updateEtag(id: Long, etag: String?) {
    val _sql: String = "UPDATE events SET etag = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null argument becomes SQL NULL rather than empty text.
        if (etag == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, etag)
        }
        _stmt.bindLong(2, id)
        // As with the other updates, an id with no row changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves one row to SYNCED and records where it now lives on the server: stores caldavUrl and the
   * ETag, clears the error, resets the retry count and writes the timestamp to server_modified_at
   * and updated_at.
   */
  public override fun markCreatedOnServer(id: Long, caldavUrl: String, etag: String?, timestamp: Long) {
    // Once caldav_url is set and etag is non-NULL, the row starts to appear in
    // getEtagMapForCalendar whenever its range or rrule condition matches.
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', caldav_url = ?, etag = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // caldavUrl is non-nullable, so this always stores a URL; only the ETag may be NULL.
        _stmt.bindText(1, caldavUrl)
        if (etag == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, etag)
        }
        // The same timestamp fills both time columns, exactly as in markSynced.
        _stmt.bindLong(3, timestamp)
        _stmt.bindLong(4, timestamp)
        _stmt.bindLong(5, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Combines markCreatedOnServer with a raw_ical replacement, so URL, ETag, content and status
   * change in one statement inside one write transaction.
   */
  public override fun markCreatedOnServerWithCopy(id: Long, caldavUrl: String, etag: String?, rawIcal: String, timestamp: Long) {
    // Six placeholders in order: caldav_url, etag, raw_ical, server_modified_at, updated_at, and
    // the id in the WHERE clause.
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', caldav_url = ?, etag = ?, raw_ical = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, caldavUrl)
        if (etag == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, etag)
        }
        // raw_ical is always bound as text, so after this call the row has raw_ical set.
        _stmt.bindText(3, rawIcal)
        _stmt.bindLong(4, timestamp)
        _stmt.bindLong(5, timestamp)
        _stmt.bindLong(6, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks one row as changed locally: sets PENDING_UPDATE and writes the timestamp to
   * local_modified_at and updated_at. Any earlier status is replaced; a PENDING_CREATE row moves
   * to the update list, and a PENDING_DELETE row shows up again in range queries.
   */
  public override fun markPendingUpdate(id: Long, timestamp: Long) {
    // etag and caldav_url are left as they are, so a SYNCED row marked here keeps its server URL
    // and ETag.
    val _sql: String = "UPDATE events SET sync_status = 'PENDING_UPDATE', local_modified_at = ?, updated_at = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, timestamp)
        _stmt.bindLong(2, timestamp)
        _stmt.bindLong(3, id)
        // The single step applies the change; a missing id changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Detaches every SYNCED non-exception row of one calendar from the server: sets LOCAL_ONLY and
   * clears etag and caldav_url. Rows in any pending state and exception rows keep their status and
   * server fields.
   */
  public override fun softDeleteUntracked(calendarId: Long): Unit {
    // Example: a calendar with 2 SYNCED single events, 1 PENDING_UPDATE event and 1 SYNCED
    // exception row ends with the 2 singles as LOCAL_ONLY and the other two unchanged. The cleared
    // URLs and ETags keep those rows out of getEtagMapForCalendar.
    val _sql: String = "\n        UPDATE events\n        SET sync_status = 'LOCAL_ONLY', etag = NULL, caldav_url = NULL\n        WHERE calendar_id = ? AND original_event_id IS NULL AND sync_status = 'SYNCED'\n    "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The calendar id fills the only placeholder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        // One step updates every matching row at once inside the write transaction, so either all
        // of them change or none do.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently deletes every LOCAL_ONLY row of one calendar, with no exception-row filter, so
   * LOCAL_ONLY exception rows go too. After softDeleteUntracked on the same calendar, this removes
   * the rows it detached plus any row that was already LOCAL_ONLY; SYNCED exception rows stay
   * because the soft step did not change them.
   */
  public override fun hardDeleteUntracked(calendarId: Long): Unit {
    // Only the status and calendar are tested; rows in other calendars or in any other state are
    // never removed here.
    val _sql: String = "\n        DELETE FROM events WHERE calendar_id = ? AND sync_status = 'LOCAL_ONLY'\n    "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        // The DELETE runs once over all matching rows inside the write transaction; a calendar
        // with no LOCAL_ONLY rows is left unchanged without error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
