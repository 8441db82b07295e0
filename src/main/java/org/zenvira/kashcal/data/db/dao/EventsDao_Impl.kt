package org.zenvira.kashcal.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import unnamed.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.CursorUtil
import unnamed.SqlConnection
import unnamed.SqlStatement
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


  public override suspend fun insert(event: Event): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEvent.insertAndReturnId(_connection, event)
  }

  public override suspend fun update(event: Event): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEvent.handle(_connection, event)
  }

  public override suspend fun delete(event: Event): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfEvent.handle(_connection, event)
  }

  public override suspend fun upsert(event: Event): Long = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfEvent.upsertAndReturnId(_connection, event)
  }

  public override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteByIdOnConnection(id, _connection)
    }
  }

  public override suspend fun getTotalCount(): Int = performSuspending(__db, true, false) { _connection ->
    getTotalCountOnConnection(_connection)
  }

  private fun deleteByIdLambda(_sql: String, id: Long, _connection: SqlConnection) {
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun getTotalCountLambda(_sql: String, _connection: SqlConnection): Int {
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findByImportId(importId: String, calendarId: Long): Event? {
    val _sql: String = "SELECT * FROM events WHERE import_id = ? AND calendar_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      findByImportIdLambda(_sql, importId, calendarId, this, _connection)
    }
  }

  public override suspend fun findAllByUid(uid: String, calendarId: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND uid = ?"
    return performSuspending(__db, true, false) { _connection ->
      loadByCalendarIdAndCaldavUrlPrefix(_sql, calendarId, uid, _connection)
    }
  }

  public override suspend fun getAllMasterEventsForCalendar(calendarId: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND original_event_id IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      getAllMasterEventsForCalendarLambda(_sql, calendarId, this, _connection)
    }
  }

  public override suspend fun getWithCategoriesLike(text: String): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE categories LIKE '%' || ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, text)
        val _result: MutableList<Event> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_orgZenviraKashcalDataDbEntityEvent(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByCaldavUrl(caldavUrl: String): Event? {
    val _sql: String = "SELECT * FROM events WHERE caldav_url = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getByCaldavUrlLambda(_sql, caldavUrl, this, _connection)
    }
  }

  public override fun getByCalendarId(calendarId: Long): Flow<List<Event>> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? ORDER BY start_ts ASC"
    return createFlow(__db, false, arrayOf("events")) { _connection ->
      loadByCalendarId(_sql, calendarId, _connection)
    }
  }

  public override suspend fun getByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND caldav_url LIKE ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      loadByCalendarIdAndCaldavUrlPrefix(_sql, calendarId, urlPrefix, _connection)
    }
  }

  public override suspend fun getByCalendarIdInRange(calendarId: Long, startTs: Long, endTs: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND end_ts >= ? AND start_ts <= ? AND sync_status != 'PENDING_DELETE' ORDER BY start_ts ASC"
    return performSuspending(__db, true, false) { _connection ->
      loadByCalendarIdInRange(_sql, calendarId, startTs, endTs, _connection)
    }
  }

  public override suspend fun getById(id: Long): Event? {
    val _sql: String = "SELECT * FROM events WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getById(_sql, id, this, _connection)
    }
  }

  public override fun getByIdFlow(id: Long): Flow<Event?> {
    val _sql: String = "SELECT * FROM events WHERE id = ?"
    return createFlow(__db, false, arrayOf("events")) { _connection ->
      getByIdFlow(_sql, id, this, _connection)
    }
  }

  public override suspend fun getByIds(ids: List<Long>): List<Event> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM events WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getByIds(_sql, ids, this, _connection)
    }
  }

  public override suspend fun existingIds(ids: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM events WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Occurrences starting or ending in the window, joined to the event that carries them (the
   * exception when there is one) and its calendar's colour, for events that have reminders.
   */
  public override suspend fun getEventsWithRemindersInRange(fromTime: Long, toTime: Long): List<EventWithOccurrenceAndColor> {
    val _sql: String = "SELECT e.*, o.start_ts AS occurrence_start_ts, o.end_ts AS occurrence_end_ts, COALESCE(c.local_color_override, c.color) AS calendar_color, e.id AS target_event_id FROM occurrences o INNER JOIN events e ON e.id = COALESCE(o.exception_event_id, o.event_id) INNER JOIN calendars c ON c.id = e.calendar_id WHERE ((o.start_ts >= ? AND o.start_ts <= ?) OR (o.end_ts >= ? AND o.end_ts <= ?)) AND o.is_cancelled = 0 AND e.reminders IS NOT NULL AND e.reminders != '[]' AND e.sync_status != 'PENDING_DELETE' ORDER BY o.start_ts ASC"
    return performSuspending(__db, true, false) { _connection ->
      readEventsWithRemindersInRange(_sql, fromTime, toTime, _connection)
    }
  }

  public override suspend fun getEventsWithSyncErrors(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE last_sync_error IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      readEventsWithSyncErrors(_sql, _connection)
    }
  }

  /**
   * The exception of the series [uid] in [calendarId] whose RECURRENCE-ID is within a minute of
   * [originalInstanceTime].
   */
  public override suspend fun getExceptionByUidAndInstanceTime(uid: String, calendarId: Long, originalInstanceTime: Long): Event? {
    val _sql: String = "SELECT * FROM events WHERE uid = ? AND original_instance_time > ? AND original_instance_time < ? AND original_event_id IS NOT NULL ORDER BY ABS(original_instance_time - ?) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      readExceptionByUidAndInstanceTime(_sql, uid, originalInstanceTime - 60000, originalInstanceTime + 60000, _connection)
        ?.takeIf { it.calendarId == calendarId }
    }
  }

  public override suspend fun getInRange(startTs: Long, endTs: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE end_ts >= ? AND start_ts <= ? AND sync_status != 'PENDING_DELETE' ORDER BY start_ts ASC"
    return performSuspending(__db, true, false) { _connection ->
      getInRangeLambda(_sql, startTs, endTs, this, _connection)
    }
  }

  public override suspend fun getMasterByUidAndCalendar(uid: String, calendarId: Long): Event? {
    val _sql: String = "SELECT * FROM events WHERE uid = ? AND calendar_id = ? AND original_event_id IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getMasterByUidAndCalendarLambda(_sql, uid, calendarId, this, _connection)
    }
  }

  /**
   * Masters with an occurrence that has not ended by [hardDeleteCutoff], each with the start of
   * that next occurrence. Observes occurrences and events.
   */
  public override fun getMasterEventsWithFutureOccurrenceFlow(hardDeleteCutoff: Long): Flow<List<EventWithNextOccurrence>> {
    val _sql: String = "SELECT e.*, (SELECT MIN(o.start_ts) FROM occurrences o WHERE o.event_id = e.id AND o.end_ts >= ? AND o.is_cancelled = 0) AS next_occurrence_ts FROM events e WHERE e.original_event_id IS NULL AND e.sync_status != 'PENDING_DELETE' AND EXISTS (SELECT 1 FROM occurrences o WHERE o.event_id = e.id AND o.end_ts >= ? AND o.is_cancelled = 0) ORDER BY next_occurrence_ts ASC"
    return createFlow(__db, false, arrayOf("occurrences", "events")) { _connection ->
      getMasterEventsWithFutureOccurrenceFlowLambda(_sql, hardDeleteCutoff, this, _connection)
    }
  }

  public override suspend fun getMasterRecurringEvents(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE rrule IS NOT NULL AND original_event_id IS NULL AND sync_status != 'PENDING_DELETE'"
    return performSuspending(__db, true, false) { _connection ->
      getMasterRecurringEvents(_sql, _connection)
    }
  }

  public override suspend fun getMasterRecurringEventsByCalendar(calendarId: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND rrule IS NOT NULL AND original_event_id IS NULL AND sync_status != 'PENDING_DELETE'"
    return performSuspending(__db, true, false) { _connection ->
      getMasterRecurringEventsByCalendar(_sql, calendarId, _connection)
    }
  }

  public override suspend fun getPendingCreateEvents(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_CREATE'"
    return performSuspending(__db, true, false) { _connection ->
      getPendingCreateEvents(_sql, _connection)
    }
  }

  public override suspend fun getPendingUpdateEvents(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_UPDATE'"
    return performSuspending(__db, true, false) { _connection ->
      getPendingCreateEvents(_sql, _connection)
    }
  }

  public override suspend fun getPendingDeleteEvents(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE sync_status = 'PENDING_DELETE'"
    return performSuspending(__db, true, false) { _connection ->
      getPendingCreateEvents(_sql, _connection)
    }
  }

  public override suspend fun getPendingSyncEvents(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE sync_status != 'SYNCED'"
    return performSuspending(__db, true, false) { _connection ->
      getPendingCreateEvents(_sql, _connection)
    }
  }

  public override suspend fun getPendingForCalendar(calendarId: Long): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE calendar_id = ? AND sync_status != 'SYNCED'"
    return performSuspending(__db, true, false) { _connection ->
      loadByCalendarId(_sql, calendarId, _connection)
    }
  }

  public override suspend fun getUtcSeriesRepairCandidates(): List<Event> {
    val _sql: String = "SELECT * FROM events WHERE original_event_id IS NULL AND rrule IS NOT NULL AND rrule != '' AND is_all_day = 0 AND timezone IS NULL AND raw_ical IS NOT NULL AND sync_status != 'PENDING_DELETE'"
    return performSuspending(__db, true, false) { _connection ->
      getPendingCreateEvents(_sql, _connection)
    }
  }

  public override fun getPendingSyncCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM events WHERE sync_status != 'SYNCED'"
    return createFlow(__db, false, arrayOf("events")) { _connection ->
      getTotalCountLambda(_sql, _connection)
    }
  }

  public override suspend fun getSyncStatus(eventId: Long): SyncStatus? {
    val _sql: String = "SELECT sync_status FROM events WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _result: SyncStatus?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = __converters.toSyncStatus(_stmt.getText(0))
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

  public override fun observeSearchMatches(query: SupportSQLiteQuery): Flow<List<SearchMatchRow>> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return createFlow(__db, false, arrayOf("events", "occurrences", "attendees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        readSearchMatchRows(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchMatches(query: SupportSQLiteQuery): List<SearchMatchRow> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        readSearchMatchRows(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Maps `e.*` plus the occurrence-id columns EventSearchSql selects. */
  private fun readSearchMatchRows(_stmt: SQLiteStatement): List<SearchMatchRow> {
    val _columnIndexOfNextOccurrenceId: Int = getColumnIndex(_stmt, "next_occurrence_id")
    val _columnIndexOfLastOccurrenceId: Int = getColumnIndex(_stmt, "last_occurrence_id")
    val _columnIndexOfRangeOccurrenceId: Int = getColumnIndex(_stmt, "range_occurrence_id")
    val _columnIndexOfHasOccurrences: Int = getColumnIndex(_stmt, "has_occurrences")
    val _result: MutableList<SearchMatchRow> = mutableListOf()
    while (_stmt.step()) {
      val _tmpEvent: Event = __entityStatementConverter_orgZenviraKashcalDataDbEntityEvent(_stmt)
      val _tmpNextOccurrenceId: Long? = if (_columnIndexOfNextOccurrenceId == -1 || _stmt.isNull(_columnIndexOfNextOccurrenceId)) null else _stmt.getLong(_columnIndexOfNextOccurrenceId)
      val _tmpLastOccurrenceId: Long? = if (_columnIndexOfLastOccurrenceId == -1 || _stmt.isNull(_columnIndexOfLastOccurrenceId)) null else _stmt.getLong(_columnIndexOfLastOccurrenceId)
      val _tmpRangeOccurrenceId: Long? = if (_columnIndexOfRangeOccurrenceId == -1 || _stmt.isNull(_columnIndexOfRangeOccurrenceId)) null else _stmt.getLong(_columnIndexOfRangeOccurrenceId)
      val _tmpHasOccurrences: Boolean = _columnIndexOfHasOccurrences != -1 && _stmt.getLong(_columnIndexOfHasOccurrences).toInt() != 0
      _result.add(SearchMatchRow(_tmpEvent, _tmpNextOccurrenceId, _tmpLastOccurrenceId, _tmpRangeOccurrenceId, _tmpHasOccurrences))
    }
    return _result
  }


  public override suspend fun clearAllEtags() {
    val _sql: String = "UPDATE events SET etag = NULL"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearSyncError(id: Long, now: Long) {
    val _sql: String = "UPDATE events SET last_sync_error = NULL, sync_retry_count = 0, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun countUserEventsInCalendar(calendarId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM events WHERE calendar_id = ? AND sync_status != 'PENDING_DELETE' AND original_event_id IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        val _result: Int
        if (_stmt.step()) {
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

  public override suspend fun deleteByCalendarId(calendarId: Long) {
    val _sql: String = "DELETE FROM events WHERE calendar_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps the oldest master of each (calendar, uid) and deletes the others; returns how many went.
   */
  public override suspend fun deleteDuplicateMasterEvents(): Int {
    val _sql: String = "DELETE FROM events WHERE original_event_id IS NULL AND id NOT IN (SELECT MIN(id) FROM events WHERE original_event_id IS NULL GROUP BY calendar_id, uid)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes synced single events that ended before the cutoff; local changes and series are kept.
   */
  public override suspend fun deleteOutsideLookback(cutoffTs: Long): Int {
    val _sql: String = "DELETE FROM events WHERE end_ts < ? AND rrule IS NULL AND original_event_id IS NULL AND sync_status = 'SYNCED'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cutoffTs)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSyncedByCalendarId(calendarId: Long) {
    val _sql: String = "DELETE FROM events WHERE calendar_id = ? AND sync_status = 'SYNCED'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markCreatedOnServer(id: Long, caldavUrl: String, etag: String?, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', caldav_url = ?, etag = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, caldavUrl)
        _argIndex = 2
        if (etag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, etag)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, now)
        _argIndex = 5
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markCreatedOnServerWithCopy(id: Long, caldavUrl: String, etag: String?, rawIcal: String, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', caldav_url = ?, etag = ?, raw_ical = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, caldavUrl)
        _argIndex = 2
        if (etag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, etag)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, rawIcal)
        _argIndex = 4
        _stmt.bindLong(_argIndex, now)
        _argIndex = 5
        _stmt.bindLong(_argIndex, now)
        _argIndex = 6
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markForDeletion(id: Long, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'PENDING_DELETE', local_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markPendingUpdate(id: Long, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'PENDING_UPDATE', local_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSynced(id: Long, etag: String?, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', etag = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (etag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, etag)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSyncedWithCopy(id: Long, etag: String?, rawIcal: String, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = 'SYNCED', etag = ?, raw_ical = ?, last_sync_error = NULL, sync_retry_count = 0, server_modified_at = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (etag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, etag)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, rawIcal)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, now)
        _argIndex = 5
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun recordSyncError(id: Long, error: String, now: Long) {
    val _sql: String = "UPDATE events SET last_sync_error = ?, sync_retry_count = sync_retry_count + 1, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, error)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes only while timezone is still NULL; returns 1 when the row changed, 0 otherwise.
   */
  public override suspend fun setTimezoneIfUnset(id: Long, timezone: String, rawIcal: String): Int {
    val _sql: String = "UPDATE events SET timezone = ?, raw_ical = ? WHERE id = ? AND timezone IS NULL"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timezone)
        _argIndex = 2
        _stmt.bindText(_argIndex, rawIcal)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun suggestTitlesByPrefix(prefix: String, sinceMs: Long, untilMs: Long, minFreq: Int, limit: Int): List<String> {
    val _sql: String = "SELECT title FROM events WHERE title LIKE ? || '%' AND start_ts >= ? AND start_ts < ? AND original_event_id IS NULL AND sync_status != 'PENDING_DELETE' GROUP BY title HAVING COUNT(*) >= ? ORDER BY COUNT(*) DESC, MAX(start_ts) DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, prefix)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sinceMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, untilMs)
        _argIndex = 4
        _stmt.bindLong(_argIndex, minFreq.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun uidExistsInCalendar(calendarId: Long, uid: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM events WHERE calendar_id = ? AND uid = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun anyByCalendarIdAndCaldavUrlPrefix(calendarId: Long, urlPrefix: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM events WHERE calendar_id = ? AND caldav_url LIKE ? || '%')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindText(_argIndex, urlPrefix)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateCaldavUrl(id: Long, caldavUrl: String) {
    val _sql: String = "UPDATE events SET caldav_url = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, caldavUrl)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateCalendarIdForExceptions(masterEventId: Long, newCalendarId: Long, now: Long): Int {
    val _sql: String = "UPDATE events SET calendar_id = ?, updated_at = ? WHERE original_event_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newCalendarId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, masterEventId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateEtag(id: Long, etag: String?) {
    val _sql: String = "UPDATE events SET etag = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (etag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, etag)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateExdate(id: Long, exdate: String, now: Long) {
    val _sql: String = "UPDATE events SET exdate = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, exdate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateOrganizerScheduleStatus(id: Long, status: String) {
    val _sql: String = "UPDATE events SET organizer_schedule_status = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateReminders(id: Long, remindersJson: String, now: Long) {
    val _sql: String = "UPDATE events SET reminders = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remindersJson)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateRemindersAndAlarmCount(id: Long, remindersJson: String, alarmCount: Int, now: Long) {
    val _sql: String = "UPDATE events SET reminders = ?, alarm_count = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remindersJson)
        _argIndex = 2
        _stmt.bindLong(_argIndex, alarmCount.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The series master and its exceptions that still point at oldUrl move to newUrl with the new copy.
   */
  public override suspend fun updateResourceCopy(seriesId: Long, oldUrl: String, newUrl: String, etag: String, rawIcal: String) {
    val _sql: String = "UPDATE events SET caldav_url = ?, etag = ?, raw_ical = ? WHERE (id = ? OR original_event_id = ?) AND caldav_url = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newUrl)
        _argIndex = 2
        _stmt.bindText(_argIndex, etag)
        _argIndex = 3
        _stmt.bindText(_argIndex, rawIcal)
        _argIndex = 4
        _stmt.bindLong(_argIndex, seriesId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, seriesId)
        _argIndex = 6
        _stmt.bindText(_argIndex, oldUrl)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateResourceUrl(seriesId: Long, oldUrl: String, newUrl: String) {
    val _sql: String = "UPDATE events SET caldav_url = ? WHERE (id = ? OR original_event_id = ?) AND caldav_url = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newUrl)
        _argIndex = 2
        _stmt.bindLong(_argIndex, seriesId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, seriesId)
        _argIndex = 4
        _stmt.bindText(_argIndex, oldUrl)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateRrule(id: Long, rrule: String, now: Long) {
    val _sql: String = "UPDATE events SET rrule = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rrule)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSyncStatus(id: Long, syncStatus: SyncStatus, now: Long) {
    val _sql: String = "UPDATE events SET sync_status = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromSyncStatus(syncStatus))
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  private fun __entityStatementConverter_orgZenviraKashcalDataDbEntityEvent(statement: SQLiteStatement): Event {
    val _entity: Event
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUid: Int = getColumnIndex(statement, "uid")
    val _columnIndexOfImportId: Int = getColumnIndex(statement, "import_id")
    val _columnIndexOfCalendarId: Int = getColumnIndex(statement, "calendar_id")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfLocation: Int = getColumnIndex(statement, "location")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfStartTs: Int = getColumnIndex(statement, "start_ts")
    val _columnIndexOfEndTs: Int = getColumnIndex(statement, "end_ts")
    val _columnIndexOfTimezone: Int = getColumnIndex(statement, "timezone")
    val _columnIndexOfEndTimezone: Int = getColumnIndex(statement, "end_timezone")
    val _columnIndexOfIsAllDay: Int = getColumnIndex(statement, "is_all_day")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfTransp: Int = getColumnIndex(statement, "transp")
    val _columnIndexOfClassification: Int = getColumnIndex(statement, "classification")
    val _columnIndexOfOrganizerEmail: Int = getColumnIndex(statement, "organizer_email")
    val _columnIndexOfOrganizerName: Int = getColumnIndex(statement, "organizer_name")
    val _columnIndexOfOrganizerSentBy: Int = getColumnIndex(statement, "organizer_sent_by")
    val _columnIndexOfOrganizerScheduleStatus: Int = getColumnIndex(statement, "organizer_schedule_status")
    val _columnIndexOfRrule: Int = getColumnIndex(statement, "rrule")
    val _columnIndexOfRdate: Int = getColumnIndex(statement, "rdate")
    val _columnIndexOfExdate: Int = getColumnIndex(statement, "exdate")
    val _columnIndexOfDuration: Int = getColumnIndex(statement, "duration")
    val _columnIndexOfOriginalEventId: Int = getColumnIndex(statement, "original_event_id")
    val _columnIndexOfOriginalInstanceTime: Int = getColumnIndex(statement, "original_instance_time")
    val _columnIndexOfOriginalSyncId: Int = getColumnIndex(statement, "original_sync_id")
    val _columnIndexOfReminders: Int = getColumnIndex(statement, "reminders")
    val _columnIndexOfAlarmCount: Int = getColumnIndex(statement, "alarm_count")
    val _columnIndexOfExtraProperties: Int = getColumnIndex(statement, "extra_properties")
    val _columnIndexOfRawIcal: Int = getColumnIndex(statement, "raw_ical")
    val _columnIndexOfDtstamp: Int = getColumnIndex(statement, "dtstamp")
    val _columnIndexOfCaldavUrl: Int = getColumnIndex(statement, "caldav_url")
    val _columnIndexOfEtag: Int = getColumnIndex(statement, "etag")
    val _columnIndexOfSequence: Int = getColumnIndex(statement, "sequence")
    val _columnIndexOfSyncStatus: Int = getColumnIndex(statement, "sync_status")
    val _columnIndexOfLastSyncError: Int = getColumnIndex(statement, "last_sync_error")
    val _columnIndexOfSyncRetryCount: Int = getColumnIndex(statement, "sync_retry_count")
    val _columnIndexOfLocalModifiedAt: Int = getColumnIndex(statement, "local_modified_at")
    val _columnIndexOfServerModifiedAt: Int = getColumnIndex(statement, "server_modified_at")
    val _columnIndexOfImportSource: Int = getColumnIndex(statement, "import_source")
    val _columnIndexOfItipDtstamp: Int = getColumnIndex(statement, "itip_dtstamp")
    val _columnIndexOfPriority: Int = getColumnIndex(statement, "priority")
    val _columnIndexOfGeoLat: Int = getColumnIndex(statement, "geo_lat")
    val _columnIndexOfGeoLon: Int = getColumnIndex(statement, "geo_lon")
    val _columnIndexOfColor: Int = getColumnIndex(statement, "color")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfCategories: Int = getColumnIndex(statement, "categories")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(statement, "created_at")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updated_at")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpUid: String
    if (_columnIndexOfUid == -1) {
      _tmpUid = ""
    } else {
      _tmpUid = statement.getText(_columnIndexOfUid)
    }
    val _tmpImportId: String?
    if (_columnIndexOfImportId == -1 || statement.isNull(_columnIndexOfImportId)) {
      _tmpImportId = null
    } else {
      _tmpImportId = statement.getText(_columnIndexOfImportId)
    }
    val _tmpCalendarId: Long
    if (_columnIndexOfCalendarId == -1) {
      _tmpCalendarId = 0
    } else {
      _tmpCalendarId = statement.getLong(_columnIndexOfCalendarId)
    }
    val _tmpTitle: String
    if (_columnIndexOfTitle == -1) {
      _tmpTitle = ""
    } else {
      _tmpTitle = statement.getText(_columnIndexOfTitle)
    }
    val _tmpLocation: String?
    if (_columnIndexOfLocation == -1 || statement.isNull(_columnIndexOfLocation)) {
      _tmpLocation = null
    } else {
      _tmpLocation = statement.getText(_columnIndexOfLocation)
    }
    val _tmpDescription: String?
    if (_columnIndexOfDescription == -1 || statement.isNull(_columnIndexOfDescription)) {
      _tmpDescription = null
    } else {
      _tmpDescription = statement.getText(_columnIndexOfDescription)
    }
    val _tmpStartTs: Long
    if (_columnIndexOfStartTs == -1) {
      _tmpStartTs = 0
    } else {
      _tmpStartTs = statement.getLong(_columnIndexOfStartTs)
    }
    val _tmpEndTs: Long
    if (_columnIndexOfEndTs == -1) {
      _tmpEndTs = 0
    } else {
      _tmpEndTs = statement.getLong(_columnIndexOfEndTs)
    }
    val _tmpTimezone: String?
    if (_columnIndexOfTimezone == -1 || statement.isNull(_columnIndexOfTimezone)) {
      _tmpTimezone = null
    } else {
      _tmpTimezone = statement.getText(_columnIndexOfTimezone)
    }
    val _tmpEndTimezone: String?
    if (_columnIndexOfEndTimezone == -1 || statement.isNull(_columnIndexOfEndTimezone)) {
      _tmpEndTimezone = null
    } else {
      _tmpEndTimezone = statement.getText(_columnIndexOfEndTimezone)
    }
    val _tmpIsAllDay: Boolean
    if (_columnIndexOfIsAllDay == -1) {
      _tmpIsAllDay = false
    } else {
      _tmpIsAllDay = statement.getLong(_columnIndexOfIsAllDay).toInt() != 0
    }
    val _tmpStatus: String
    if (_columnIndexOfStatus == -1) {
      _tmpStatus = ""
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus)
    }
    val _tmpTransp: String
    if (_columnIndexOfTransp == -1) {
      _tmpTransp = ""
    } else {
      _tmpTransp = statement.getText(_columnIndexOfTransp)
    }
    val _tmpClassification: String
    if (_columnIndexOfClassification == -1) {
      _tmpClassification = ""
    } else {
      _tmpClassification = statement.getText(_columnIndexOfClassification)
    }
    val _tmpOrganizerEmail: String?
    if (_columnIndexOfOrganizerEmail == -1 || statement.isNull(_columnIndexOfOrganizerEmail)) {
      _tmpOrganizerEmail = null
    } else {
      _tmpOrganizerEmail = statement.getText(_columnIndexOfOrganizerEmail)
    }
    val _tmpOrganizerName: String?
    if (_columnIndexOfOrganizerName == -1 || statement.isNull(_columnIndexOfOrganizerName)) {
      _tmpOrganizerName = null
    } else {
      _tmpOrganizerName = statement.getText(_columnIndexOfOrganizerName)
    }
    val _tmpOrganizerSentBy: String?
    if (_columnIndexOfOrganizerSentBy == -1 || statement.isNull(_columnIndexOfOrganizerSentBy)) {
      _tmpOrganizerSentBy = null
    } else {
      _tmpOrganizerSentBy = statement.getText(_columnIndexOfOrganizerSentBy)
    }
    val _tmpOrganizerScheduleStatus: String?
    if (_columnIndexOfOrganizerScheduleStatus == -1 || statement.isNull(_columnIndexOfOrganizerScheduleStatus)) {
      _tmpOrganizerScheduleStatus = null
    } else {
      _tmpOrganizerScheduleStatus = statement.getText(_columnIndexOfOrganizerScheduleStatus)
    }
    val _tmpRrule: String?
    if (_columnIndexOfRrule == -1 || statement.isNull(_columnIndexOfRrule)) {
      _tmpRrule = null
    } else {
      _tmpRrule = statement.getText(_columnIndexOfRrule)
    }
    val _tmpRdate: String?
    if (_columnIndexOfRdate == -1 || statement.isNull(_columnIndexOfRdate)) {
      _tmpRdate = null
    } else {
      _tmpRdate = statement.getText(_columnIndexOfRdate)
    }
    val _tmpExdate: String?
    if (_columnIndexOfExdate == -1 || statement.isNull(_columnIndexOfExdate)) {
      _tmpExdate = null
    } else {
      _tmpExdate = statement.getText(_columnIndexOfExdate)
    }
    val _tmpDuration: String?
    if (_columnIndexOfDuration == -1 || statement.isNull(_columnIndexOfDuration)) {
      _tmpDuration = null
    } else {
      _tmpDuration = statement.getText(_columnIndexOfDuration)
    }
    val _tmpOriginalEventId: Long?
    if (_columnIndexOfOriginalEventId == -1 || statement.isNull(_columnIndexOfOriginalEventId)) {
      _tmpOriginalEventId = null
    } else {
      _tmpOriginalEventId = statement.getLong(_columnIndexOfOriginalEventId)
    }
    val _tmpOriginalInstanceTime: Long?
    if (_columnIndexOfOriginalInstanceTime == -1 || statement.isNull(_columnIndexOfOriginalInstanceTime)) {
      _tmpOriginalInstanceTime = null
    } else {
      _tmpOriginalInstanceTime = statement.getLong(_columnIndexOfOriginalInstanceTime)
    }
    val _tmpOriginalSyncId: String?
    if (_columnIndexOfOriginalSyncId == -1 || statement.isNull(_columnIndexOfOriginalSyncId)) {
      _tmpOriginalSyncId = null
    } else {
      _tmpOriginalSyncId = statement.getText(_columnIndexOfOriginalSyncId)
    }
    val _tmpReminders: List<String>
    if (_columnIndexOfReminders == -1) {
      _tmpReminders = __converters.toStringList(null)
    } else {
      val _tmp: String? = if (statement.isNull(_columnIndexOfReminders)) null else statement.getText(_columnIndexOfReminders)
      _tmpReminders = __converters.toStringList(_tmp)
    }
    val _tmpAlarmCount: Int
    if (_columnIndexOfAlarmCount == -1) {
      _tmpAlarmCount = 0
    } else {
      _tmpAlarmCount = statement.getLong(_columnIndexOfAlarmCount).toInt()
    }
    val _tmpExtraProperties: Map<String, String>
    if (_columnIndexOfExtraProperties == -1) {
      _tmpExtraProperties = __converters.toStringMap(null)
    } else {
      val _tmp: String? = if (statement.isNull(_columnIndexOfExtraProperties)) null else statement.getText(_columnIndexOfExtraProperties)
      _tmpExtraProperties = __converters.toStringMap(_tmp)
    }
    val _tmpRawIcal: String?
    if (_columnIndexOfRawIcal == -1 || statement.isNull(_columnIndexOfRawIcal)) {
      _tmpRawIcal = null
    } else {
      _tmpRawIcal = statement.getText(_columnIndexOfRawIcal)
    }
    val _tmpDtstamp: Long
    if (_columnIndexOfDtstamp == -1) {
      _tmpDtstamp = 0
    } else {
      _tmpDtstamp = statement.getLong(_columnIndexOfDtstamp)
    }
    val _tmpCaldavUrl: String?
    if (_columnIndexOfCaldavUrl == -1 || statement.isNull(_columnIndexOfCaldavUrl)) {
      _tmpCaldavUrl = null
    } else {
      _tmpCaldavUrl = statement.getText(_columnIndexOfCaldavUrl)
    }
    val _tmpEtag: String?
    if (_columnIndexOfEtag == -1 || statement.isNull(_columnIndexOfEtag)) {
      _tmpEtag = null
    } else {
      _tmpEtag = statement.getText(_columnIndexOfEtag)
    }
    val _tmpSequence: Int
    if (_columnIndexOfSequence == -1) {
      _tmpSequence = 0
    } else {
      _tmpSequence = statement.getLong(_columnIndexOfSequence).toInt()
    }
    val _tmpSyncStatus: SyncStatus
    if (_columnIndexOfSyncStatus == -1) {
      _tmpSyncStatus = SyncStatus.SYNCED
    } else {
      _tmpSyncStatus = __converters.toSyncStatus(statement.getText(_columnIndexOfSyncStatus))
    }
    val _tmpLastSyncError: String?
    if (_columnIndexOfLastSyncError == -1 || statement.isNull(_columnIndexOfLastSyncError)) {
      _tmpLastSyncError = null
    } else {
      _tmpLastSyncError = statement.getText(_columnIndexOfLastSyncError)
    }
    val _tmpSyncRetryCount: Int
    if (_columnIndexOfSyncRetryCount == -1) {
      _tmpSyncRetryCount = 0
    } else {
      _tmpSyncRetryCount = statement.getLong(_columnIndexOfSyncRetryCount).toInt()
    }
    val _tmpLocalModifiedAt: Long?
    if (_columnIndexOfLocalModifiedAt == -1 || statement.isNull(_columnIndexOfLocalModifiedAt)) {
      _tmpLocalModifiedAt = null
    } else {
      _tmpLocalModifiedAt = statement.getLong(_columnIndexOfLocalModifiedAt)
    }
    val _tmpServerModifiedAt: Long?
    if (_columnIndexOfServerModifiedAt == -1 || statement.isNull(_columnIndexOfServerModifiedAt)) {
      _tmpServerModifiedAt = null
    } else {
      _tmpServerModifiedAt = statement.getLong(_columnIndexOfServerModifiedAt)
    }
    val _tmpImportSource: String?
    if (_columnIndexOfImportSource == -1 || statement.isNull(_columnIndexOfImportSource)) {
      _tmpImportSource = null
    } else {
      _tmpImportSource = statement.getText(_columnIndexOfImportSource)
    }
    val _tmpItipDtstamp: Long?
    if (_columnIndexOfItipDtstamp == -1 || statement.isNull(_columnIndexOfItipDtstamp)) {
      _tmpItipDtstamp = null
    } else {
      _tmpItipDtstamp = statement.getLong(_columnIndexOfItipDtstamp)
    }
    val _tmpPriority: Int
    if (_columnIndexOfPriority == -1) {
      _tmpPriority = 0
    } else {
      _tmpPriority = statement.getLong(_columnIndexOfPriority).toInt()
    }
    val _tmpGeoLat: Double?
    if (_columnIndexOfGeoLat == -1 || statement.isNull(_columnIndexOfGeoLat)) {
      _tmpGeoLat = null
    } else {
      _tmpGeoLat = statement.getDouble(_columnIndexOfGeoLat)
    }
    val _tmpGeoLon: Double?
    if (_columnIndexOfGeoLon == -1 || statement.isNull(_columnIndexOfGeoLon)) {
      _tmpGeoLon = null
    } else {
      _tmpGeoLon = statement.getDouble(_columnIndexOfGeoLon)
    }
    val _tmpColor: Int?
    if (_columnIndexOfColor == -1 || statement.isNull(_columnIndexOfColor)) {
      _tmpColor = null
    } else {
      _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
    }
    val _tmpUrl: String?
    if (_columnIndexOfUrl == -1 || statement.isNull(_columnIndexOfUrl)) {
      _tmpUrl = null
    } else {
      _tmpUrl = statement.getText(_columnIndexOfUrl)
    }
    val _tmpCategories: List<String>
    if (_columnIndexOfCategories == -1) {
      _tmpCategories = __converters.toStringList(null)
    } else {
      val _tmp: String? = if (statement.isNull(_columnIndexOfCategories)) null else statement.getText(_columnIndexOfCategories)
      _tmpCategories = __converters.toStringList(_tmp)
    }
    val _tmpCreatedAt: Long
    if (_columnIndexOfCreatedAt == -1) {
      _tmpCreatedAt = 0
    } else {
      _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
    }
    val _tmpUpdatedAt: Long
    if (_columnIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = 0
    } else {
      _tmpUpdatedAt = statement.getLong(_columnIndexOfUpdatedAt)
    }
    _entity = Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
    return _entity
  }


  // ---- from EventsDao_Impl.2.kt ----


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

  // ---- from EventsDao_Impl.3.kt ----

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

  // ---- from EventsDao_Impl.4.kt ----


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

  // ---- from EventsDao_Impl.5.kt ----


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

  // ---- from EventsDao_Impl.6.kt ----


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

  // ---- from EventsDao_Impl.7.kt ----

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

  // ---- from EventsDao_Impl.8.kt ----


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

  // ---- from EventsDao_Impl.9.kt ----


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

  public companion object {
    /**
     * The list is empty because the only converter used here is the Converters instance this class
     * constructs itself.
     */
    public fun getRequiredConverters(): List<cl2<*>> = emptyList()
  }
}
