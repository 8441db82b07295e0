/*
 * Writes RecentChange rows with INSERT OR REPLACE and reads the undismissed ones joined to their
 * calendar's name and color. The change type and changed-field values pass through Converters to
 * text and back; Booleans are stored as 1 or 0 and absent values as SQL NULL. dismiss and restore
 * only set or clear dismissed_at for a list of ids. getActiveWithCalendars is a Flow that reruns
 * when either recent_changes or calendars changes.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.converter.Converters
import org.zenvira.kashcal.`data`.db.entity.RecentChange
import org.zenvira.kashcal.`data`.db.entity.RecentChangeWithCalendar

/**
 * The generated implementation of [RecentChangesDao], in
 * the form of its siblings. The 16 columns follow DbMigrations.RECENT_CHANGES_COLUMNS. One row per
 * (calendar, uid, instance): a newer change of the same instance replaces the older one.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RecentChangesDao_Impl(
  __db: RoomDatabase,
) : RecentChangesDao {
  private val __db: RoomDatabase

  /**
   * One Converters instance serves both directions: the insert binder and the reader in
   * getActiveWithCalendars.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfRecentChange: EntityInsertAdapter<RecentChange>
  init {
    this.__db = __db
    this.__insertAdapterOfRecentChange = object : EntityInsertAdapter<RecentChange>() {
      // With OR REPLACE, when a new row clashes with an existing one on a uniqueness constraint,
      // SQLite deletes the old row before inserting. With id 0 bound through nullif, the
      // replacement gets a fresh id. It also carries the incoming entity's dismissed_at, so a
      // previously dismissed instance shows again when the new change has no dismissal time.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_changes` (`id`,`calendar_id`,`event_uid`,`instance_ts`,`event_id`,`change_type`,`title`,`start_ts`,`end_ts`,`is_all_day`,`is_recurring`,`detected_at`,`changed_fields`,`previous_start_ts`,`previous_is_all_day`,`dismissed_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentChange) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.calendarId)
        statement.bindText(3, entity.eventUid)
        statement.bindLong(4, entity.instanceTs)
        val _tmpEventId: Long? = entity.eventId
        if (_tmpEventId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpEventId)
        }
        statement.bindText(6, __converters.fromChangeType(entity.changeType))
        statement.bindText(7, entity.title)
        statement.bindLong(8, entity.startTs)
        statement.bindLong(9, entity.endTs)
        statement.bindLong(10, if (entity.isAllDay) 1L else 0L)
        statement.bindLong(11, if (entity.isRecurring) 1L else 0L)
        statement.bindLong(12, entity.detectedAt)
        // changed_fields is always bound as text here, but the reader still checks for NULL and
        // passes null to toChangedFields.
        statement.bindText(13, __converters.fromChangedFields(entity.changedFields))
        val _tmpPreviousStartTs: Long? = entity.previousStartTs
        if (_tmpPreviousStartTs == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPreviousStartTs)
        }
        // previous_is_all_day keeps three states, NULL, 1 or 0, and the reader maps them back to
        // null, true or false.
        val _tmpPreviousIsAllDay: Boolean? = entity.previousIsAllDay
        if (_tmpPreviousIsAllDay == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, if (_tmpPreviousIsAllDay) 1L else 0L)
        }
        val _tmpDismissedAt: Long? = entity.dismissedAt
        if (_tmpDismissedAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDismissedAt)
        }
      }
    }
  }

  /**
   * The whole list is written in one transaction, so an exception part way through leaves none of
   * it stored. Two changes for the same instance in one list leave only the later one.
   */
  public override suspend fun insertAll(changes: List<RecentChange>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentChange.insert(_connection, changes)
  }

  public override fun getActiveWithCalendars(): Flow<List<RecentChangeWithCalendar>> {
    // INNER JOIN drops changes whose calendar_id has no calendars row. COALESCE uses
    // local_color_override when it is not NULL, and otherwise the calendar's color. Only r.* and
    // two aliases are selected, so the id read below is the change's id, not the calendar's.
    val _sql: String = "SELECT r.*, c.display_name AS calendar_name, COALESCE(c.local_color_override, c.color) AS calendar_color FROM recent_changes r INNER JOIN calendars c ON r.calendar_id = c.id WHERE r.dismissed_at IS NULL ORDER BY r.detected_at DESC"
    // Because the flow watches both tables, renaming or recoloring a calendar also makes it emit a
    // fresh list.
    return createFlow(__db, false, arrayOf("recent_changes", "calendars")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
        val _columnIndexOfEventUid: Int = getColumnIndexOrThrow(_stmt, "event_uid")
        val _columnIndexOfInstanceTs: Int = getColumnIndexOrThrow(_stmt, "instance_ts")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfChangeType: Int = getColumnIndexOrThrow(_stmt, "change_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
        val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
        val _columnIndexOfIsAllDay: Int = getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfIsRecurring: Int = getColumnIndexOrThrow(_stmt, "is_recurring")
        val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detected_at")
        val _columnIndexOfChangedFields: Int = getColumnIndexOrThrow(_stmt, "changed_fields")
        val _columnIndexOfPreviousStartTs: Int = getColumnIndexOrThrow(_stmt, "previous_start_ts")
        val _columnIndexOfPreviousIsAllDay: Int = getColumnIndexOrThrow(_stmt, "previous_is_all_day")
        val _columnIndexOfDismissedAt: Int = getColumnIndexOrThrow(_stmt, "dismissed_at")
        val _columnIndexOfCalendarName: Int = getColumnIndexOrThrow(_stmt, "calendar_name")
        val _columnIndexOfCalendarColor: Int = getColumnIndexOrThrow(_stmt, "calendar_color")
        val _result: MutableList<RecentChangeWithCalendar> = mutableListOf()
        while (_stmt.step()) {
          val _tmpEventId: Long? = if (_stmt.isNull(_columnIndexOfEventId)) null else _stmt.getLong(_columnIndexOfEventId)
          val _tmpChangedFields: String? = if (_stmt.isNull(_columnIndexOfChangedFields)) null else _stmt.getText(_columnIndexOfChangedFields)
          val _tmpPreviousStartTs: Long? = if (_stmt.isNull(_columnIndexOfPreviousStartTs)) null else _stmt.getLong(_columnIndexOfPreviousStartTs)
          val _tmpPreviousIsAllDay: Boolean? = if (_stmt.isNull(_columnIndexOfPreviousIsAllDay)) null else _stmt.getLong(_columnIndexOfPreviousIsAllDay).toInt() != 0
          val _tmpDismissedAt: Long? = if (_stmt.isNull(_columnIndexOfDismissedAt)) null else _stmt.getLong(_columnIndexOfDismissedAt)
          // Positional arguments follow RecentChange's constructor order; is_all_day and
          // is_recurring read as true for any nonzero value.
          val _tmpChange = RecentChange(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfCalendarId),_stmt.getText(_columnIndexOfEventUid),_stmt.getLong(_columnIndexOfInstanceTs),_tmpEventId,__converters.toChangeType(_stmt.getText(_columnIndexOfChangeType)),_stmt.getText(_columnIndexOfTitle),_stmt.getLong(_columnIndexOfStartTs),_stmt.getLong(_columnIndexOfEndTs),_stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,_stmt.getLong(_columnIndexOfIsRecurring).toInt() != 0,_stmt.getLong(_columnIndexOfDetectedAt),__converters.toChangedFields(_tmpChangedFields),_tmpPreviousStartTs,_tmpPreviousIsAllDay,_tmpDismissedAt)
          _result.add(RecentChangeWithCalendar(_tmpChange,_stmt.getText(_columnIndexOfCalendarName),_stmt.getLong(_columnIndexOfCalendarColor).toInt()))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun dismiss(ids: List<Long>, at: Long) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The first placeholder is the dismissal time, so the ids bind from index 2. For ids [4, 9]
    // the SQL ends in IN (?,?), with at bound at 1, 4 at 2 and 9 at 3. An empty list yields IN (),
    // which SQLite accepts and which matches nothing.
    _stringBuilder.append("UPDATE recent_changes SET dismissed_at = ? WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, at)
        var _argIndex: Int = 2
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restore(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE recent_changes SET dismissed_at = NULL WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No value precedes the id list here, so binding starts at 1. Setting dismissed_at back to
        // NULL returns the rows to getActiveWithCalendars.
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOlderThan(cutoff: Long) {
    // The comparison is strict, so a row detected exactly at cutoff stays. Dismissed and active
    // rows are removed alike.
    val _sql: String = "DELETE FROM recent_changes WHERE detected_at < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, cutoff)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
