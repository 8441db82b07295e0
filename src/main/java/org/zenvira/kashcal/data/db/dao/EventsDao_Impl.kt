package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import unnamed.cl2
import unnamed.tf4
import unnamed.ud4
import unnamed.wh1
import unnamed.xh1
import unnamed.yh1

/**
 * Room-style DAO implementation for the `events` table. Each adapter pairs one SQL statement with
 * a bind method, and every bind must list its values in the same order as the columns in its SQL.
 */
@Suppress("UNCHECKED_CAST", "LOCAL_EXTENSION_PROPERTY", "REDUNDANT_PROJECTION")
public class EventsDao_Impl(
  __db: ud4,
) : EventsDao {
  private val __db: ud4

  /**
   * One Converters instance serves all four adapters. It turns the list, map and sync-status
   * properties into the strings stored in their columns.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfEvent: xh1<Event>

  private val __deleteAdapterOfEvent: wh1<Event>

  private val __updateAdapterOfEvent: wh1<Event>

  private val __upsertAdapterOfEvent: yh1<Event>

  init {
    this.__db = __db
    // Insert adapter: 49 columns and 49 placeholders. Adding, removing or reordering a column
    // means changing this SQL and all four bind methods together, or values land in the wrong
    // columns.
    this.__insertAdapterOfEvent = object : xh1<Event>() {
      // With OR ABORT, a constraint conflict makes SQLite abort this statement and undo its
      // changes; other rows written earlier in the same transaction are kept.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `events` (`id`,`uid`,`import_id`,`calendar_id`,`title`,`location`,`description`,`start_ts`,`end_ts`,`timezone`,`end_timezone`,`is_all_day`,`status`,`transp`,`classification`,`organizer_email`,`organizer_name`,`organizer_sent_by`,`organizer_schedule_status`,`rrule`,`rdate`,`exdate`,`duration`,`original_event_id`,`original_instance_time`,`original_sync_id`,`reminders`,`alarm_count`,`extra_properties`,`raw_ical`,`dtstamp`,`caldav_url`,`etag`,`sequence`,`sync_status`,`last_sync_error`,`sync_retry_count`,`local_modified_at`,`server_modified_at`,`import_source`,`itip_dtstamp`,`priority`,`geo_lat`,`geo_lon`,`color`,`url`,`categories`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list. For example, index 8 is
      // `start_ts` and index 31 is `dtstamp`.
      public override fun bind(statement: tf4, entity: Event) {
        // The SQL wraps this placeholder in nullif(?, 0). An id of 0 reaches the table as NULL,
        // and any other id is stored as given.
        statement.d(1, entity.id)
        statement.y(2, entity.uid)
        // Every nullable property has the same branch: null goes through f with the index alone,
        // otherwise its value is bound. Non-null properties such as uid, title and startTs are
        // bound with no check.
        if (entity.importId == null) {
          statement.f(3)
        } else {
          statement.y(3, entity.importId)
        }
        statement.d(4, entity.calendarId)
        statement.y(5, entity.title)
        if (entity.location == null) {
          statement.f(6)
        } else {
          statement.y(6, entity.location)
        }
        if (entity.description == null) {
          statement.f(7)
        } else {
          statement.y(7, entity.description)
        }
        statement.d(8, entity.startTs)
        statement.d(9, entity.endTs)
        if (entity.timezone == null) {
          statement.f(10)
        } else {
          statement.y(10, entity.timezone)
        }
        if (entity.endTimezone == null) {
          statement.f(11)
        } else {
          statement.y(11, entity.endTimezone)
        }
        // The Boolean is stored as an integer, 1 for true and 0 for false.
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.d(12, _tmp.toLong())
        statement.y(13, entity.status)
        statement.y(14, entity.transp)
        statement.y(15, entity.classification)
        if (entity.organizerEmail == null) {
          statement.f(16)
        } else {
          statement.y(16, entity.organizerEmail)
        }
        if (entity.organizerName == null) {
          statement.f(17)
        } else {
          statement.y(17, entity.organizerName)
        }
        if (entity.organizerSentBy == null) {
          statement.f(18)
        } else {
          statement.y(18, entity.organizerSentBy)
        }
        if (entity.organizerScheduleStatus == null) {
          statement.f(19)
        } else {
          statement.y(19, entity.organizerScheduleStatus)
        }
        if (entity.rrule == null) {
          statement.f(20)
        } else {
          statement.y(20, entity.rrule)
        }
        if (entity.rdate == null) {
          statement.f(21)
        } else {
          statement.y(21, entity.rdate)
        }
        if (entity.exdate == null) {
          statement.f(22)
        } else {
          statement.y(22, entity.exdate)
        }
        if (entity.duration == null) {
          statement.f(23)
        } else {
          statement.y(23, entity.duration)
        }
        if (entity.originalEventId == null) {
          statement.f(24)
        } else {
          statement.d(24, entity.originalEventId)
        }
        if (entity.originalInstanceTime == null) {
          statement.f(25)
        } else {
          statement.d(25, entity.originalInstanceTime)
        }
        if (entity.originalSyncId == null) {
          statement.f(26)
        } else {
          statement.y(26, entity.originalSyncId)
        }
        // The converter output decides what is stored. If fromStringList returns null, the column
        // gets the null branch, so a null and a non-null reminders value stay distinct.
        val _tmp_1: String? = __converters.fromStringList(entity.reminders)
        if (_tmp_1 == null) {
          statement.f(27)
        } else {
          statement.y(27, _tmp_1)
        }
        // The Int count is widened to Long for binding, which cannot overflow. sequence,
        // syncRetryCount and priority are bound the same way.
        statement.d(28, entity.alarmCount.toLong())
        // extraProperties is stored as the single string from fromStringMap, and a null result
        // takes the null branch.
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.f(29)
        } else {
          statement.y(29, _tmp_2)
        }
        if (entity.rawIcal == null) {
          statement.f(30)
        } else {
          statement.y(30, entity.rawIcal)
        }
        statement.d(31, entity.dtstamp)
        if (entity.caldavUrl == null) {
          statement.f(32)
        } else {
          statement.y(32, entity.caldavUrl)
        }
        if (entity.etag == null) {
          statement.f(33)
        } else {
          statement.y(33, entity.etag)
        }
        statement.d(34, entity.sequence.toLong())
        // The fromSyncStatus result is bound directly, with no null branch, unlike the other
        // converter results in this method.
        statement.y(35, __converters.fromSyncStatus(entity.syncStatus))
        if (entity.lastSyncError == null) {
          statement.f(36)
        } else {
          statement.y(36, entity.lastSyncError)
        }
        statement.d(37, entity.syncRetryCount.toLong())
        if (entity.localModifiedAt == null) {
          statement.f(38)
        } else {
          statement.d(38, entity.localModifiedAt)
        }
        if (entity.serverModifiedAt == null) {
          statement.f(39)
        } else {
          statement.d(39, entity.serverModifiedAt)
        }
        if (entity.importSource == null) {
          statement.f(40)
        } else {
          statement.y(40, entity.importSource)
        }
        if (entity.itipDtstamp == null) {
          statement.f(41)
        } else {
          statement.d(41, entity.itipDtstamp)
        }
        statement.d(42, entity.priority.toLong())
        if (entity.geoLat == null) {
          statement.f(43)
        } else {
          // The coordinates go through b, not d, and each of them may be null on its own.
          statement.b(43, entity.geoLat)
        }
        if (entity.geoLon == null) {
          statement.f(44)
        } else {
          statement.b(44, entity.geoLon)
        }
        if (entity.color == null) {
          statement.f(45)
        } else {
          // color is nullable, so it is widened to Long only after the null check.
          statement.d(45, entity.color.toLong())
        }
        if (entity.url == null) {
          statement.f(46)
        } else {
          statement.y(46, entity.url)
        }
        // categories uses the same list converter as reminders, so both columns share one string
        // format.
        val _tmp_3: String? = __converters.fromStringList(entity.categories)
        if (_tmp_3 == null) {
          statement.f(47)
        } else {
          statement.y(47, _tmp_3)
        }
        statement.d(48, entity.createdAt)
        statement.d(49, entity.updatedAt)
      }
    }
    // Deletion matches on id alone. The other properties of the passed entity are ignored, and an
    // id with no row changes nothing.
    this.__deleteAdapterOfEvent = object : wh1<Event>() {
      public override fun createQuery(): String = "DELETE FROM `events` WHERE `id` = ?"

      public override fun bind(statement: tf4, entity: Event) {
        statement.d(1, entity.id)
      }
    }
    // Update adapter: it binds the same 49 values as the insert at indexes 1 to 49, then the id
    // again at 50 for the WHERE clause.
    this.__updateAdapterOfEvent = object : wh1<Event>() {
      // Index 1 sets `id` to the value it is matched on at index 50, so the key stays the same.
      // Every other column is overwritten from the entity, including nulls.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `events` SET `id` = ?,`uid` = ?,`import_id` = ?,`calendar_id` = ?,`title` = ?,`location` = ?,`description` = ?,`start_ts` = ?,`end_ts` = ?,`timezone` = ?,`end_timezone` = ?,`is_all_day` = ?,`status` = ?,`transp` = ?,`classification` = ?,`organizer_email` = ?,`organizer_name` = ?,`organizer_sent_by` = ?,`organizer_schedule_status` = ?,`rrule` = ?,`rdate` = ?,`exdate` = ?,`duration` = ?,`original_event_id` = ?,`original_instance_time` = ?,`original_sync_id` = ?,`reminders` = ?,`alarm_count` = ?,`extra_properties` = ?,`raw_ical` = ?,`dtstamp` = ?,`caldav_url` = ?,`etag` = ?,`sequence` = ?,`sync_status` = ?,`last_sync_error` = ?,`sync_retry_count` = ?,`local_modified_at` = ?,`server_modified_at` = ?,`import_source` = ?,`itip_dtstamp` = ?,`priority` = ?,`geo_lat` = ?,`geo_lon` = ?,`color` = ?,`url` = ?,`categories` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      public override fun bind(statement: tf4, entity: Event) {
        statement.d(1, entity.id)
        statement.y(2, entity.uid)
        if (entity.importId == null) {
          statement.f(3)
        } else {
          statement.y(3, entity.importId)
        }
        statement.d(4, entity.calendarId)
        statement.y(5, entity.title)
        if (entity.location == null) {
          statement.f(6)
        } else {
          statement.y(6, entity.location)
        }
        if (entity.description == null) {
          statement.f(7)
        } else {
          statement.y(7, entity.description)
        }
        statement.d(8, entity.startTs)
        statement.d(9, entity.endTs)
        if (entity.timezone == null) {
          statement.f(10)
        } else {
          statement.y(10, entity.timezone)
        }
        if (entity.endTimezone == null) {
          statement.f(11)
        } else {
          statement.y(11, entity.endTimezone)
        }
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.d(12, _tmp.toLong())
        statement.y(13, entity.status)
        statement.y(14, entity.transp)
        statement.y(15, entity.classification)
        if (entity.organizerEmail == null) {
          statement.f(16)
        } else {
          statement.y(16, entity.organizerEmail)
        }
        if (entity.organizerName == null) {
          statement.f(17)
        } else {
          statement.y(17, entity.organizerName)
        }
        if (entity.organizerSentBy == null) {
          statement.f(18)
        } else {
          statement.y(18, entity.organizerSentBy)
        }
        if (entity.organizerScheduleStatus == null) {
          statement.f(19)
        } else {
          statement.y(19, entity.organizerScheduleStatus)
        }
        if (entity.rrule == null) {
          statement.f(20)
        } else {
          statement.y(20, entity.rrule)
        }
        if (entity.rdate == null) {
          statement.f(21)
        } else {
          statement.y(21, entity.rdate)
        }
        if (entity.exdate == null) {
          statement.f(22)
        } else {
          statement.y(22, entity.exdate)
        }
        if (entity.duration == null) {
          statement.f(23)
        } else {
          statement.y(23, entity.duration)
        }
        if (entity.originalEventId == null) {
          statement.f(24)
        } else {
          statement.d(24, entity.originalEventId)
        }
        if (entity.originalInstanceTime == null) {
          statement.f(25)
        } else {
          statement.d(25, entity.originalInstanceTime)
        }
        if (entity.originalSyncId == null) {
          statement.f(26)
        } else {
          statement.y(26, entity.originalSyncId)
        }
        val _tmp_1: String? = __converters.fromStringList(entity.reminders)
        if (_tmp_1 == null) {
          statement.f(27)
        } else {
          statement.y(27, _tmp_1)
        }
        statement.d(28, entity.alarmCount.toLong())
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.f(29)
        } else {
          statement.y(29, _tmp_2)
        }
        if (entity.rawIcal == null) {
          statement.f(30)
        } else {
          statement.y(30, entity.rawIcal)
        }
        statement.d(31, entity.dtstamp)
        if (entity.caldavUrl == null) {
          statement.f(32)
        } else {
          statement.y(32, entity.caldavUrl)
        }
        if (entity.etag == null) {
          statement.f(33)
        } else {
          statement.y(33, entity.etag)
        }
        statement.d(34, entity.sequence.toLong())
        statement.y(35, __converters.fromSyncStatus(entity.syncStatus))
        if (entity.lastSyncError == null) {
          statement.f(36)
        } else {
          statement.y(36, entity.lastSyncError)
        }
        statement.d(37, entity.syncRetryCount.toLong())
        if (entity.localModifiedAt == null) {
          statement.f(38)
        } else {
          statement.d(38, entity.localModifiedAt)
        }
        if (entity.serverModifiedAt == null) {
          statement.f(39)
        } else {
          statement.d(39, entity.serverModifiedAt)
        }
        if (entity.importSource == null) {
          statement.f(40)
        } else {
          statement.y(40, entity.importSource)
        }
        if (entity.itipDtstamp == null) {
          statement.f(41)
        } else {
          statement.d(41, entity.itipDtstamp)
        }
        statement.d(42, entity.priority.toLong())
        if (entity.geoLat == null) {
          statement.f(43)
        } else {
          statement.b(43, entity.geoLat)
        }
        if (entity.geoLon == null) {
          statement.f(44)
        } else {
          statement.b(44, entity.geoLon)
        }
        if (entity.color == null) {
          statement.f(45)
        } else {
          statement.d(45, entity.color.toLong())
        }
        if (entity.url == null) {
          statement.f(46)
        } else {
          statement.y(46, entity.url)
        }
        val _tmp_3: String? = __converters.fromStringList(entity.categories)
        if (_tmp_3 == null) {
          statement.f(47)
        } else {
          statement.y(47, _tmp_3)
        }
        statement.d(48, entity.createdAt)
        statement.d(49, entity.updatedAt)
        // Index 50 is the WHERE `id` = ? placeholder. Without it the statement has an unbound
        // parameter, and the match depends on this value alone.
        statement.d(50, entity.id)
      }
    }
    // The upsert adapter is built from an insert/update pair. Both halves bind the same properties
    // as the plain insert and update adapters, so a column change must reach these two as well.
    this.__upsertAdapterOfEvent = yh1<Event>(object : xh1<Event>() {
      // Unlike the insert adapter, this INSERT has no conflict clause. SQLite then applies its
      // default, ABORT, so a conflict makes the statement fail rather than replace the row.
      public override fun createQuery(): String = "INSERT INTO `events` (`id`,`uid`,`import_id`,`calendar_id`,`title`,`location`,`description`,`start_ts`,`end_ts`,`timezone`,`end_timezone`,`is_all_day`,`status`,`transp`,`classification`,`organizer_email`,`organizer_name`,`organizer_sent_by`,`organizer_schedule_status`,`rrule`,`rdate`,`exdate`,`duration`,`original_event_id`,`original_instance_time`,`original_sync_id`,`reminders`,`alarm_count`,`extra_properties`,`raw_ical`,`dtstamp`,`caldav_url`,`etag`,`sequence`,`sync_status`,`last_sync_error`,`sync_retry_count`,`local_modified_at`,`server_modified_at`,`import_source`,`itip_dtstamp`,`priority`,`geo_lat`,`geo_lon`,`color`,`url`,`categories`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: tf4, entity: Event) {
        // Index 1 again feeds nullif(?, 0), so an id of 0 is inserted as NULL here too.
        statement.d(1, entity.id)
        statement.y(2, entity.uid)
        if (entity.importId == null) {
          statement.f(3)
        } else {
          statement.y(3, entity.importId)
        }
        statement.d(4, entity.calendarId)
        statement.y(5, entity.title)
        if (entity.location == null) {
          statement.f(6)
        } else {
          statement.y(6, entity.location)
        }
        if (entity.description == null) {
          statement.f(7)
        } else {
          statement.y(7, entity.description)
        }
        statement.d(8, entity.startTs)
        statement.d(9, entity.endTs)
        if (entity.timezone == null) {
          statement.f(10)
        } else {
          statement.y(10, entity.timezone)
        }
        if (entity.endTimezone == null) {
          statement.f(11)
        } else {
          statement.y(11, entity.endTimezone)
        }
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.d(12, _tmp.toLong())
        statement.y(13, entity.status)
        statement.y(14, entity.transp)
        statement.y(15, entity.classification)
        if (entity.organizerEmail == null) {
          statement.f(16)
        } else {
          statement.y(16, entity.organizerEmail)
        }
        if (entity.organizerName == null) {
          statement.f(17)
        } else {
          statement.y(17, entity.organizerName)
        }
        if (entity.organizerSentBy == null) {
          statement.f(18)
        } else {
          statement.y(18, entity.organizerSentBy)
        }
        if (entity.organizerScheduleStatus == null) {
          statement.f(19)
        } else {
          statement.y(19, entity.organizerScheduleStatus)
        }
        if (entity.rrule == null) {
          statement.f(20)
        } else {
          statement.y(20, entity.rrule)
        }
        if (entity.rdate == null) {
          statement.f(21)
        } else {
          statement.y(21, entity.rdate)
        }
        if (entity.exdate == null) {
          statement.f(22)
        } else {
          statement.y(22, entity.exdate)
        }
        if (entity.duration == null) {
          statement.f(23)
        } else {
          statement.y(23, entity.duration)
        }
        if (entity.originalEventId == null) {
          statement.f(24)
        } else {
          statement.d(24, entity.originalEventId)
        }
        if (entity.originalInstanceTime == null) {
          statement.f(25)
        } else {
          statement.d(25, entity.originalInstanceTime)
        }
        if (entity.originalSyncId == null) {
          statement.f(26)
        } else {
          statement.y(26, entity.originalSyncId)
        }
        val _tmp_1: String? = __converters.fromStringList(entity.reminders)
        if (_tmp_1 == null) {
          statement.f(27)
        } else {
          statement.y(27, _tmp_1)
        }
        statement.d(28, entity.alarmCount.toLong())
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.f(29)
        } else {
          statement.y(29, _tmp_2)
        }
        if (entity.rawIcal == null) {
          statement.f(30)
        } else {
          statement.y(30, entity.rawIcal)
        }
        statement.d(31, entity.dtstamp)
        if (entity.caldavUrl == null) {
          statement.f(32)
        } else {
          statement.y(32, entity.caldavUrl)
        }
        if (entity.etag == null) {
          statement.f(33)
        } else {
          statement.y(33, entity.etag)
        }
        statement.d(34, entity.sequence.toLong())
        statement.y(35, __converters.fromSyncStatus(entity.syncStatus))
        if (entity.lastSyncError == null) {
          statement.f(36)
        } else {
          statement.y(36, entity.lastSyncError)
        }
        statement.d(37, entity.syncRetryCount.toLong())
        if (entity.localModifiedAt == null) {
          statement.f(38)
        } else {
          statement.d(38, entity.localModifiedAt)
        }
        if (entity.serverModifiedAt == null) {
          statement.f(39)
        } else {
          statement.d(39, entity.serverModifiedAt)
        }
        if (entity.importSource == null) {
          statement.f(40)
        } else {
          statement.y(40, entity.importSource)
        }
        if (entity.itipDtstamp == null) {
          statement.f(41)
        } else {
          statement.d(41, entity.itipDtstamp)
        }
        statement.d(42, entity.priority.toLong())
        if (entity.geoLat == null) {
          statement.f(43)
        } else {
          statement.b(43, entity.geoLat)
        }
        if (entity.geoLon == null) {
          statement.f(44)
        } else {
          statement.b(44, entity.geoLon)
        }
        if (entity.color == null) {
          statement.f(45)
        } else {
          statement.d(45, entity.color.toLong())
        }
        if (entity.url == null) {
          statement.f(46)
        } else {
          statement.y(46, entity.url)
        }
        val _tmp_3: String? = __converters.fromStringList(entity.categories)
        if (_tmp_3 == null) {
          statement.f(47)
        } else {
          statement.y(47, _tmp_3)
        }
        statement.d(48, entity.createdAt)
        statement.d(49, entity.updatedAt)
      }
    }, object : wh1<Event>() {
      // This UPDATE has no OR ABORT. For SQLite that is the same default behavior, so the two
      // update statements differ only in text.
      public override fun createQuery(): String = "UPDATE `events` SET `id` = ?,`uid` = ?,`import_id` = ?,`calendar_id` = ?,`title` = ?,`location` = ?,`description` = ?,`start_ts` = ?,`end_ts` = ?,`timezone` = ?,`end_timezone` = ?,`is_all_day` = ?,`status` = ?,`transp` = ?,`classification` = ?,`organizer_email` = ?,`organizer_name` = ?,`organizer_sent_by` = ?,`organizer_schedule_status` = ?,`rrule` = ?,`rdate` = ?,`exdate` = ?,`duration` = ?,`original_event_id` = ?,`original_instance_time` = ?,`original_sync_id` = ?,`reminders` = ?,`alarm_count` = ?,`extra_properties` = ?,`raw_ical` = ?,`dtstamp` = ?,`caldav_url` = ?,`etag` = ?,`sequence` = ?,`sync_status` = ?,`last_sync_error` = ?,`sync_retry_count` = ?,`local_modified_at` = ?,`server_modified_at` = ?,`import_source` = ?,`itip_dtstamp` = ?,`priority` = ?,`geo_lat` = ?,`geo_lon` = ?,`color` = ?,`url` = ?,`categories` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      public override fun bind(statement: tf4, entity: Event) {
        statement.d(1, entity.id)
        statement.y(2, entity.uid)
        if (entity.importId == null) {
          statement.f(3)
        } else {
          statement.y(3, entity.importId)
        }
        statement.d(4, entity.calendarId)
        statement.y(5, entity.title)
        if (entity.location == null) {
          statement.f(6)
        } else {
          statement.y(6, entity.location)
        }
        if (entity.description == null) {
          statement.f(7)
        } else {
          statement.y(7, entity.description)
        }
        statement.d(8, entity.startTs)
        statement.d(9, entity.endTs)
        if (entity.timezone == null) {
          statement.f(10)
        } else {
          statement.y(10, entity.timezone)
        }
        if (entity.endTimezone == null) {
          statement.f(11)
        } else {
          statement.y(11, entity.endTimezone)
        }
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.d(12, _tmp.toLong())
        statement.y(13, entity.status)
        statement.y(14, entity.transp)
        statement.y(15, entity.classification)
        if (entity.organizerEmail == null) {
          statement.f(16)
        } else {
          statement.y(16, entity.organizerEmail)
        }
        if (entity.organizerName == null) {
          statement.f(17)
        } else {
          statement.y(17, entity.organizerName)
        }
        if (entity.organizerSentBy == null) {
          statement.f(18)
        } else {
          statement.y(18, entity.organizerSentBy)
        }
        if (entity.organizerScheduleStatus == null) {
          statement.f(19)
        } else {
          statement.y(19, entity.organizerScheduleStatus)
        }
        if (entity.rrule == null) {
          statement.f(20)
        } else {
          statement.y(20, entity.rrule)
        }
        if (entity.rdate == null) {
          statement.f(21)
        } else {
          statement.y(21, entity.rdate)
        }
        if (entity.exdate == null) {
          statement.f(22)
        } else {
          statement.y(22, entity.exdate)
        }
        if (entity.duration == null) {
          statement.f(23)
        } else {
          statement.y(23, entity.duration)
        }
        if (entity.originalEventId == null) {
          statement.f(24)
        } else {
          statement.d(24, entity.originalEventId)
        }
        if (entity.originalInstanceTime == null) {
          statement.f(25)
        } else {
          statement.d(25, entity.originalInstanceTime)
        }
        if (entity.originalSyncId == null) {
          statement.f(26)
        } else {
          statement.y(26, entity.originalSyncId)
        }
        val _tmp_1: String? = __converters.fromStringList(entity.reminders)
        if (_tmp_1 == null) {
          statement.f(27)
        } else {
          statement.y(27, _tmp_1)
        }
        statement.d(28, entity.alarmCount.toLong())
        val _tmp_2: String? = __converters.fromStringMap(entity.extraProperties)
        if (_tmp_2 == null) {
          statement.f(29)
        } else {
          statement.y(29, _tmp_2)
        }
        if (entity.rawIcal == null) {
          statement.f(30)
        } else {
          statement.y(30, entity.rawIcal)
        }
        statement.d(31, entity.dtstamp)
        if (entity.caldavUrl == null) {
          statement.f(32)
        } else {
          statement.y(32, entity.caldavUrl)
        }
        if (entity.etag == null) {
          statement.f(33)
        } else {
          statement.y(33, entity.etag)
        }
        statement.d(34, entity.sequence.toLong())
        statement.y(35, __converters.fromSyncStatus(entity.syncStatus))
        if (entity.lastSyncError == null) {
          statement.f(36)
        } else {
          statement.y(36, entity.lastSyncError)
        }
        statement.d(37, entity.syncRetryCount.toLong())
        if (entity.localModifiedAt == null) {
          statement.f(38)
        } else {
          statement.d(38, entity.localModifiedAt)
        }
        if (entity.serverModifiedAt == null) {
          statement.f(39)
        } else {
          statement.d(39, entity.serverModifiedAt)
        }
        if (entity.importSource == null) {
          statement.f(40)
        } else {
          statement.y(40, entity.importSource)
        }
        if (entity.itipDtstamp == null) {
          statement.f(41)
        } else {
          statement.d(41, entity.itipDtstamp)
        }
        statement.d(42, entity.priority.toLong())
        if (entity.geoLat == null) {
          statement.f(43)
        } else {
          statement.b(43, entity.geoLat)
        }
        if (entity.geoLon == null) {
          statement.f(44)
        } else {
          statement.b(44, entity.geoLon)
        }
        if (entity.color == null) {
          statement.f(45)
        } else {
          statement.d(45, entity.color.toLong())
        }
        if (entity.url == null) {
          statement.f(46)
        } else {
          statement.y(46, entity.url)
        }
        val _tmp_3: String? = __converters.fromStringList(entity.categories)
        if (_tmp_3 == null) {
          statement.f(47)
        } else {
          statement.y(47, _tmp_3)
        }
        statement.d(48, entity.createdAt)
        statement.d(49, entity.updatedAt)
        // As in the plain update, the id at index 50 selects the row and index 1 writes back the
        // same id.
        statement.d(50, entity.id)
      }
    })
  }

  public companion object {
    /**
     * The list is empty because the only converter used here is the Converters instance this class
     * constructs itself.
     */
    public fun getRequiredConverters(): List<cl2<*>> = emptyList()
  }
}
