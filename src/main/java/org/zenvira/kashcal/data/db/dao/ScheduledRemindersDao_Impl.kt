/*
 * Reads and writes rows of the scheduled_reminders table for the ScheduledRemindersDao interface,
 * with each method running one SQL statement through performSuspending on the connection that __db
 * supplies. Write methods pass the flags (false, true) and read methods pass (true, false). Inside
 * that block every statement is prepared, bound by 1-based position, stepped and closed, so no
 * statement outlives its call. ScheduledReminder values go in through two insert adapters that
 * differ only in their conflict rule, and come out rebuilt field by field, with __converters
 * turning ReminderStatus into text and back. Many queries filter on status literals such as
 * 'PENDING' and 'SNOOZED' or join events and calendars through event_id and calendar_id, so those
 * names and the converter's text must stay in step.
 */
package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.ReminderStatus
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import unnamed.ArrayUtils
import unnamed.appendSqlPlaceholders
import unnamed.ChangeCountUtil
import unnamed.ConverterRegistry
import unnamed.CreationContext
import unnamed.CursorUtil
import unnamed.EntityInsertAdapter
import unnamed.RoomDatabase
import unnamed.SqlStatement
import unnamed.performSuspending

/**
 * Implements ScheduledRemindersDao over __db. Each method is self-contained: it builds its SQL,
 * runs it in one performSuspending block and returns once the statement is closed. Calls therefore
 * need no set order among themselves, apart from the rule noted on deleteForCalendar.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED")
public class ScheduledRemindersDao_Impl(
  private val __db: RoomDatabase,
) : ScheduledRemindersDao {
  /**
   * Shared by both insert adapters and by every row mapper. fromReminderStatus gives the text
   * stored in the status column, and toReminderStatus turns it back. The queries below that
   * compare status with literals such as 'PENDING' or 'FIRED' only match when that text equals
   * those literals.
   */
  private val __converters: Converters = Converters()

  /**
   * The two adapters bind the same twelve columns in the same order and differ only in the
   * conflict clause. A column added to the entity must therefore be added to both queries and both
   * bind methods.
   */
  private val __insertAdapterOfScheduledReminder: EntityInsertAdapter<ScheduledReminder>
  private val __insertAdapterOfScheduledReminder_1: EntityInsertAdapter<ScheduledReminder>
  /**
   * Both adapters are built once here and reused for every insert call on this instance.
   */
  init {
    // Replaces an existing row on conflict; used by insert and insertAll.
    this.__insertAdapterOfScheduledReminder = object : EntityInsertAdapter<ScheduledReminder>() {
      // nullif(?, 0) sends NULL in place of an id of 0, so a reminder built with id 0 lets the
      // database choose its key. A nonzero id such as 42 is written as 42 and, under OR REPLACE,
      // supplants whichever stored row conflicts with it.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `scheduled_reminders` (`id`,`event_id`,`occurrence_time`,`trigger_time`,`reminder_offset`,`status`,`snooze_count`,`event_title`,`event_location`,`is_all_day`,`calendar_color`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by position in the order of the column list above, so placeholder 1 is id and
      // placeholder 12 is created_at. The Boolean becomes 1 or 0, Int fields are widened to Long,
      // and a null eventLocation is bound as SQL NULL rather than as text.
      public override fun bind(statement: SqlStatement, entity: ScheduledReminder) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindLong(3, entity.occurrenceTime)
        statement.bindLong(4, entity.triggerTime)
        statement.bindText(5, entity.reminderOffset)
        statement.bindText(6, __converters.fromReminderStatus(entity.status))
        statement.bindLong(7, entity.snoozeCount.toLong())
        statement.bindText(8, entity.eventTitle)
        // Copied to a local so that the null check and the bind read the same value.
        val _tmpEventLocation: String? = entity.eventLocation
        if (_tmpEventLocation == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEventLocation)
        }
        // is_all_day holds an integer: true stores 1 and false stores 0, which matches the != 0
        // test used when rows are read back.
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Widening keeps the sign, so a color of -1 is stored as -1 and reads back as -1 after
        // toInt.
        statement.bindLong(11, entity.calendarColor.toLong())
        statement.bindLong(12, entity.createdAt)
      }
    }
    // Leaves an existing row untouched on conflict; used by insertIfAbsent.
    this.__insertAdapterOfScheduledReminder_1 = object : EntityInsertAdapter<ScheduledReminder>() {
      // Same statement as the replace adapter apart from OR IGNORE. A row that would break a key
      // or unique constraint is skipped, so the stored row keeps its status and snooze count.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `scheduled_reminders` (`id`,`event_id`,`occurrence_time`,`trigger_time`,`reminder_offset`,`status`,`snooze_count`,`event_title`,`event_location`,`is_all_day`,`calendar_color`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Binding identical to the replace adapter, position for position; a change to one must be
      // mirrored in the other.
      public override fun bind(statement: SqlStatement, entity: ScheduledReminder) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindLong(3, entity.occurrenceTime)
        statement.bindLong(4, entity.triggerTime)
        statement.bindText(5, entity.reminderOffset)
        statement.bindText(6, __converters.fromReminderStatus(entity.status))
        statement.bindLong(7, entity.snoozeCount.toLong())
        statement.bindText(8, entity.eventTitle)
        val _tmpEventLocation: String? = entity.eventLocation
        if (_tmpEventLocation == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEventLocation)
        }
        val _tmp: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.calendarColor.toLong())
        statement.bindLong(12, entity.createdAt)
      }
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the written row. With OR REPLACE, an
   * existing row that conflicts is removed before the new one goes in, so its values are lost
   * rather than merged.
   */
  public override suspend fun insert(reminder: ScheduledReminder): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfScheduledReminder.insertAndReturnId(_connection, reminder)
    _result
  }

  /**
   * Same path as insert but through the OR IGNORE adapter. Repeating the call for a reminder that
   * conflicts with a stored row leaves that row as it is.
   */
  public override suspend fun insertIfAbsent(reminder: ScheduledReminder): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfScheduledReminder_1.insertAndReturnId(_connection, reminder)
    _result
  }

  /**
   * Writes the whole list through the replace adapter inside one performSuspending block and
   * returns nothing. A caller that needs the new ids has to use insert for each item.
   */
  public override suspend fun insertAll(reminders: List<ScheduledReminder>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfScheduledReminder.insert(_connection, reminders)
  }

  /**
   * Moves a reminder to newTriggerTime, marks it SNOOZED and adds one to snooze_count in a single
   * statement, so a count of 2 becomes 3. An id with no row changes nothing and raises no error.
   */
  public override suspend fun snooze(
    id: Long,
    newTriggerTime: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE scheduled_reminders
        |        SET trigger_time = ?,
        |            status = 'SNOOZED',
        |            snooze_count = snooze_count + 1
        |        WHERE id = ?
        |    
        """.trimMargin()
    // use closes the prepared statement when the block ends, even if binding or step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Bind order follows the placeholders: the trigger time goes first and the id second.
      // Swapping them would update the wrong row or none at all.
      _stmt.bindLong(_argIndex, newTriggerTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Changes only trigger_time and leaves status and snooze_count as they were, unlike snooze.
   */
  public override suspend fun updateTriggerTime(id: Long, triggerTime: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE scheduled_reminders SET trigger_time = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, triggerTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  // Returns the number of rows changed; 0 when the update was ignored.
  public override
      /**
       * UPDATE OR IGNORE skips the change, instead of failing, when the new reminder_offset would
       * break a uniqueness constraint.
       */
      suspend fun updateOffset(id: Long, reminderOffset: String): Int = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE OR IGNORE scheduled_reminders SET reminder_offset = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reminderOffset)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      // Taken on the same connection right after step, before use closes the statement.
      val _result: Int = ChangeCountUtil.getTotalChangedRows(_connection)
      _result
    }
  }

  /**
   * Writes the converter's text for status and touches no other column, so moving a reminder back
   * to PENDING keeps its snooze_count and trigger_time.
   */
  public override suspend fun updateStatus(id: Long, status: ReminderStatus): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE scheduled_reminders SET status = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Uses the same text form the adapters write, so the status-filtered reads see the new
      // value.
      _stmt.bindText(_argIndex, __converters.fromReminderStatus(status))
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * occurrence_time >= fromTimeMs is inclusive: with fromTimeMs 1000, an occurrence at exactly
   * 1000 is deleted along with later ones, whatever their status.
   */
  public override suspend fun deleteForOccurrencesAfter(eventId: Long, fromTimeMs: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM scheduled_reminders
        |        WHERE event_id = ?
        |        AND occurrence_time >= ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, eventId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, fromTimeMs)
      _stmt.step()
    }
  }

  /**
   * Removes every reminder of one occurrence, whatever its offset or status. occurrenceTime must
   * equal the stored value exactly.
   */
  public override suspend fun deleteForOccurrence(eventId: Long, occurrenceTime: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM scheduled_reminders
        |        WHERE event_id = ?
        |        AND occurrence_time = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, eventId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, occurrenceTime)
      _stmt.step()
    }
  }

  /**
   * Removes all reminders of the event regardless of status, including FIRED and DISMISSED ones.
   */
  public override suspend fun deleteForEvent(eventId: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM scheduled_reminders WHERE event_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, eventId)
      _stmt.step()
    }
  }

  /**
   * Finds the calendar's events through the events table, so it must run while those event rows
   * still exist. Once they are deleted, the subquery returns no ids and their reminders stay
   * behind.
   */
  public override suspend fun deleteForCalendar(calendarId: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM scheduled_reminders
        |        WHERE event_id IN (SELECT id FROM events WHERE calendar_id = ?)
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, calendarId)
      _stmt.step()
    }
  }

  /**
   * Deleting an id that has no row does nothing.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM scheduled_reminders WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Both tests must hold, so only FIRED or DISMISSED rows with trigger_time strictly below
   * beforeTime are removed. A PENDING or SNOOZED reminder is kept however old it is, and one
   * triggering exactly at beforeTime survives.
   */
  public override suspend fun deleteOldReminders(beforeTime: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM scheduled_reminders
        |        WHERE trigger_time < ?
        |        AND status IN ('FIRED', 'DISMISSED')
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, beforeTime)
      _stmt.step()
    }
  }

  /**
   * Refreshes the event fields copied into every reminder row of the event, so the title,
   * location, all-day flag and color follow later edits. Timing, status and snooze count are not
   * touched.
   */
  public override suspend fun updateDisplayForEvent(
    eventId: Long,
    title: String,
    location: String?,
    isAllDay: Boolean,
    calendarColor: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE scheduled_reminders
        |        SET event_title = ?,
        |            event_location = ?,
        |            is_all_day = ?,
        |            calendar_color = ?
        |        WHERE event_id = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Positions 1 to 4 follow the SET list, and position 5 is the event id in the WHERE clause.
      _stmt.bindText(_argIndex, title)
      _argIndex = 2
      // A null location sets event_location to NULL rather than keeping the old value.
      if (location == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, location)
      }
      _argIndex = 3
      val _tmp: Int = if (isAllDay) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, calendarColor.toLong())
      _argIndex = 5
      _stmt.bindLong(_argIndex, eventId)
      _stmt.step()
    }
  }

  /**
   * Looks up a reminder by the trio of event, occurrence and offset. LIMIT 1 with no ORDER BY
   * means that, if several rows share the trio, which one comes back is not fixed.
   */
  public override suspend fun findExisting(
    eventId: Long,
    occurrenceTime: Long,
    reminderOffset: String,
  ): ScheduledReminder? {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_reminders
        |        WHERE event_id = ?
        |        AND occurrence_time = ?
        |        AND reminder_offset = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // The SQL text is built outside the block; only binding, stepping and mapping run on the
    // connection.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds follow the WHERE order: event, then occurrence time, then the offset text, which
        // must equal the stored offset exactly.
        _stmt.bindLong(_argIndex, eventId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, occurrenceTime)
        _argIndex = 3
        _stmt.bindText(_argIndex, reminderOffset)
        // Columns are resolved by name before the first step, so the mapping does not depend on
        // the order of columns in the table.
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: ScheduledReminder?
        if (_stmt.step()) {
          // Reverses the adapter binding: status text goes through toReminderStatus and a NULL
          // event_location becomes null. Any nonzero is_all_day becomes true, for example 1 gives
          // true and 0 gives false. snooze_count and calendar_color narrow back to Int with toInt.
          _result = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Returns null when no row has this id; the same id is the key used by snooze, updateStatus,
   * updateOffset and deleteById.
   */
  public override suspend fun getById(id: Long): ScheduledReminder? {
    val _sql: String = "SELECT * FROM scheduled_reminders WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: ScheduledReminder?
        if (_stmt.step()) {
          _result = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Returns the event's reminders that are still PENDING or SNOOZED and leaves out FIRED and
   * DISMISSED rows. The order is not guaranteed, since the query has no ORDER BY.
   */
  public override suspend fun getPendingForEvent(eventId: Long): List<ScheduledReminder> {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_reminders
        |        WHERE event_id = ?
        |        AND status IN ('PENDING', 'SNOOZED')
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        // A fresh list is built on each call, so the caller can keep it after the statement is
        // closed.
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        // Each step advances one row, and the loop ends when step returns false. An event with no
        // matching rows therefore gives an empty list, never null.
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Same mapping as getPendingForEvent without the status filter, so reminders of every status
   * come back.
   */
  public override suspend fun getAllForEvent(eventId: Long): List<ScheduledReminder> {
    val _sql: String = "SELECT * FROM scheduled_reminders WHERE event_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Counts all of the event's reminders, of any status.
   */
  public override suspend fun getCountForEvent(eventId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM scheduled_reminders WHERE event_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _result: Int
        // COUNT(*) yields one row holding 0 even when nothing matches; the else branch only covers
        // a statement that returns no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * trigger_time > afterTime is strict, so a reminder due exactly at afterTime is left out.
   * Results come earliest first, which puts the next due reminder at the head of the list.
   */
  public override suspend fun getAllPendingAfter(afterTime: Long): List<ScheduledReminder> {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_reminders
        |        WHERE status IN ('PENDING', 'SNOOZED')
        |        AND trigger_time > ?
        |        ORDER BY trigger_time ASC
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, afterTime)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Counts PENDING and SNOOZED rows across all events, reading column 0 as getCountForEvent does.
   */
  public override suspend fun getPendingCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM scheduled_reminders WHERE status IN ('PENDING', 'SNOOZED')"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Lists the ids of the other reminders on the same occurrence, dropping excludeId. If excludeId
   * is not among them, every id for the occurrence comes back.
   */
  public override suspend fun getSiblingIdsForOccurrence(
    eventId: Long,
    occurrenceTime: Long,
    excludeId: Long,
  ): List<Long> {
    val _sql: String = """
        |
        |        SELECT id FROM scheduled_reminders
        |        WHERE event_id = ?
        |        AND occurrence_time = ?
        |        AND id != ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // excludeId is bound third, matching the id != ? test.
        _stmt.bindLong(_argIndex, eventId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, occurrenceTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, excludeId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Only id is selected, so column 0 is read directly instead of by name.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Joins calendars to events to reminders and keeps calendars flagged is_notification_muted = 1
   * that still have a PENDING or SNOOZED reminder. DISTINCT reports such a calendar once even when
   * it has, say, five such reminders.
   */
  public override suspend fun getMutedCalendarIdsWithPendingReminders(): List<Long> {
    val _sql: String = """
        |
        |        SELECT DISTINCT c.id FROM calendars c
        |        INNER JOIN events e ON e.calendar_id = c.id
        |        INNER JOIN scheduled_reminders sr ON sr.event_id = e.id
        |        WHERE c.is_notification_muted = 1
        |        AND sr.status IN ('PENDING', 'SNOOZED')
        |    
        """.trimMargin()
    // There are no parameters to bind, and each row contributes one calendar id from column 0.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns nothing for a calendar whose muted flag is not 1, even if it has pending reminders;
   * getPendingForCalendar is the same lookup without the mute check.
   */
  public override suspend fun getPendingForMutedCalendar(calendarId: Long):
      List<ScheduledReminder> {
    // Selecting sr.* limits the result to reminder columns, so the by-name lookup of id finds the
    // reminder's id rather than the event's or the calendar's.
    val _sql: String = """
        |
        |        SELECT sr.* FROM scheduled_reminders sr
        |        INNER JOIN events e ON sr.event_id = e.id
        |        INNER JOIN calendars c ON e.calendar_id = c.id
        |        WHERE e.calendar_id = ?
        |        AND c.is_notification_muted = 1
        |        AND sr.status IN ('PENDING', 'SNOOZED')
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // calendarId filters on e.calendar_id, the same column the join uses to reach the
        // calendar's mute flag.
        _stmt.bindLong(_argIndex, calendarId)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * BETWEEN includes both ends, so fromTime 100 and toTime 200 take triggers at 100 and at 200,
   * while a fromTime above toTime gives an empty list. Unlike the other pending queries, it
   * matches only PENDING and leaves SNOOZED rows out.
   */
  public override suspend fun getPendingInRange(fromTime: Long, toTime: Long):
      List<ScheduledReminder> {
    val _sql: String = """
        |
        |        SELECT * FROM scheduled_reminders
        |        WHERE status = 'PENDING'
        |        AND trigger_time BETWEEN ? AND ?
        |        ORDER BY trigger_time ASC
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Bound in range order, with the lower bound first and the upper bound second.
        _stmt.bindLong(_argIndex, fromTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, toTime)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns the PENDING and SNOOZED reminders of every event in the calendar, with no mute check
   * and no ORDER BY.
   */
  public override suspend fun getPendingForCalendar(calendarId: Long): List<ScheduledReminder> {
    // As in getPendingForMutedCalendar, sr.* keeps event columns out of the result so the name
    // lookups map the reminder's own id.
    val _sql: String = """
        |
        |        SELECT sr.* FROM scheduled_reminders sr
        |        INNER JOIN events e ON sr.event_id = e.id
        |        WHERE e.calendar_id = ?
        |        AND sr.status IN ('PENDING', 'SNOOZED')
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfOccurrenceTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "occurrence_time")
        val _columnIndexOfTriggerTime: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "trigger_time")
        val _columnIndexOfReminderOffset: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "reminder_offset")
        val _columnIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSnoozeCount: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "snooze_count")
        val _columnIndexOfEventTitle: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_title")
        val _columnIndexOfEventLocation: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "event_location")
        val _columnIndexOfIsAllDay: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "is_all_day")
        val _columnIndexOfCalendarColor: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "calendar_color")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<ScheduledReminder> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledReminder
          _item = ScheduledReminder(
            id = _stmt.getLong(_columnIndexOfId),
            eventId = _stmt.getLong(_columnIndexOfEventId),
            occurrenceTime = _stmt.getLong(_columnIndexOfOccurrenceTime),
            triggerTime = _stmt.getLong(_columnIndexOfTriggerTime),
            reminderOffset = _stmt.getText(_columnIndexOfReminderOffset),
            status = __converters.toReminderStatus(_stmt.getText(_columnIndexOfStatus)),
            snoozeCount = _stmt.getLong(_columnIndexOfSnoozeCount).toInt(),
            eventTitle = _stmt.getText(_columnIndexOfEventTitle),
            eventLocation = if (_stmt.isNull(_columnIndexOfEventLocation)) null else _stmt.getText(_columnIndexOfEventLocation),
            isAllDay = _stmt.getLong(_columnIndexOfIsAllDay).toInt() != 0,
            calendarColor = _stmt.getLong(_columnIndexOfCalendarColor).toInt(),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          )
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Marks the listed reminders DISMISSED, but only those whose event belongs to a calendar with
   * is_notification_muted = 1. Ids from unmuted calendars, or ids with no row, stay unchanged.
   */
  public override suspend fun dismissIfCalendarMuted(ids: List<Long>): Unit = performSuspending(__db,
      false, true) { _connection ->
    // The IN clause gets one placeholder per id.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE scheduled_reminders SET status = 'DISMISSED'\n")
    _stringBuilder.append("        WHERE id IN (")
    // The placeholder count comes from the list size, and the bind loop below fills positions 1 to
    // n in list order, so both must work from the same list.
    val _inputSize: Int = ids.size
    appendSqlPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND event_id IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT e.id FROM events e")
    _stringBuilder.append("\n")
    _stringBuilder.append("            INNER JOIN calendars c ON e.calendar_id = c.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE c.is_notification_muted = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    val _sql: String = ArrayUtils.appendAndBuild("\n", "    ", _stringBuilder)
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // For ids [4, 9, 4], the values bind to positions 1, 2 and 3. A repeated id is harmless
      // because IN only tests membership.
      for (_item in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // One step runs the UPDATE for all matching ids at once.
      _stmt.step()
    }
  }

  /**
   * Counts occurrences rather than reminders: each distinct pair of event_id and occurrence_time
   * that has at least one PENDING reminder triggering within fromTime to toTime inclusive, in a
   * calendar whose muted flag is 0.
   */
  public override suspend fun countOccurrencesWithPendingReminders(fromTime: Long, toTime: Long):
      Int {
    // For example, one occurrence with reminders at two offsets, both in range, adds 1, and a
    // second occurrence of the same event adds another 1. SNOOZED reminders add nothing.
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM (
        |            SELECT DISTINCT sr.event_id, sr.occurrence_time FROM scheduled_reminders sr
        |            INNER JOIN events e ON sr.event_id = e.id
        |            INNER JOIN calendars c ON e.calendar_id = c.id
        |            WHERE sr.status = 'PENDING'
        |            AND sr.trigger_time BETWEEN ? AND ?
        |            AND c.is_notification_muted = 0
        |        )
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, fromTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, toTime)
        val _result: Int
        // The outer COUNT(*) always produces one row, so a result of 0 means no qualifying
        // occurrence.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Returns ConverterRegistry.defaultConverters unchanged; the row mapping in this class goes
     * through its own __converters instance.
     */
    public fun getRequiredConverters(): List<CreationContext> = ConverterRegistry.defaultConverters
  }
}
