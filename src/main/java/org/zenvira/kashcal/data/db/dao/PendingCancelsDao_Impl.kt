/*
 * Stores and reads PendingCancel rows in pending_cancels through a RoomDatabase. The insert
 * adapter binds the eight entity fields. readPendingCancels turns each SELECT * result back into
 * entities by column name, and the delete and counter calls each run a single statement. Writes go
 * through performSuspending as read-write transactions and reads as read-only; no call here
 * returns a Flow.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.zenvira.kashcal.`data`.db.entity.PendingCancel

/**
 * The generated implementation of [PendingCancelsDao], in
 * the form of its siblings.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PendingCancelsDao_Impl(
  __db: RoomDatabase,
) : PendingCancelsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPendingCancel: EntityInsertAdapter<PendingCancel>
  init {
    this.__db = __db
    this.__insertAdapterOfPendingCancel = object : EntityInsertAdapter<PendingCancel>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the key, which insert returns
      // via insertAndReturnId. OR ABORT makes a constraint clash fail the call instead of
      // replacing the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `pending_cancels` (`id`,`event_id`,`recurrence_id`,`address`,`schedule_agent`,`schedule_status`,`sequence`,`attempt_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingCancel) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        // recurrence_id, schedule_agent and schedule_status may be NULL; readPendingCancels maps
        // NULL back to null with isNull.
        val _tmpRecurrenceId: Long? = entity.recurrenceId
        if (_tmpRecurrenceId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpRecurrenceId)
        }
        statement.bindText(4, entity.address)
        val _tmpScheduleAgent: String? = entity.scheduleAgent
        if (_tmpScheduleAgent == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpScheduleAgent)
        }
        val _tmpScheduleStatus: String? = entity.scheduleStatus
        if (_tmpScheduleStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpScheduleStatus)
        }
        statement.bindLong(7, entity.sequence.toLong())
        statement.bindLong(8, entity.attemptCount.toLong())
      }
    }
  }

  public override suspend fun insert(cancel: PendingCancel): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPendingCancel.insertAndReturnId(_connection, cancel)
  }

  public override suspend fun getForEvent(eventId: Long): List<PendingCancel> {
    // Rows come back in ascending id order, both here and in getAll; an event with no rows yields
    // an empty list.
    val _sql: String = "SELECT * FROM pending_cancels WHERE event_id = ? ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, eventId)
        readPendingCancels(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<PendingCancel> {
    val _sql: String = "SELECT * FROM pending_cancels ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readPendingCancels(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM pending_cancels WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        // An id with no row is a no-op, and nothing reports whether a row was removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun incrementAttempt(id: Long) {
    // The increment happens inside SQLite in one statement, so no read of the old count is needed,
    // and two calls in a row raise it by two. A missing id changes nothing.
    val _sql: String = "UPDATE pending_cancels SET attempt_count = attempt_count + 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readPendingCancels(_stmt: SQLiteStatement): List<PendingCancel> {
    // Columns are resolved by name before the loop, so SELECT * column order does not matter, and
    // a missing column throws before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
    val _columnIndexOfRecurrenceId: Int = getColumnIndexOrThrow(_stmt, "recurrence_id")
    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
    val _columnIndexOfScheduleAgent: Int = getColumnIndexOrThrow(_stmt, "schedule_agent")
    val _columnIndexOfScheduleStatus: Int = getColumnIndexOrThrow(_stmt, "schedule_status")
    val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
    val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
    val _result: MutableList<PendingCancel> = mutableListOf()
    while (_stmt.step()) {
      val _tmpRecurrenceId: Long? = if (_stmt.isNull(_columnIndexOfRecurrenceId)) null else _stmt.getLong(_columnIndexOfRecurrenceId)
      val _tmpScheduleAgent: String? = if (_stmt.isNull(_columnIndexOfScheduleAgent)) null else _stmt.getText(_columnIndexOfScheduleAgent)
      val _tmpScheduleStatus: String? = if (_stmt.isNull(_columnIndexOfScheduleStatus)) null else _stmt.getText(_columnIndexOfScheduleStatus)
      // Arguments follow PendingCancel's constructor order. sequence and attempt_count are
      // narrowed from Long to Int.
      _result.add(PendingCancel(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfEventId),_tmpRecurrenceId,_stmt.getText(_columnIndexOfAddress),_tmpScheduleAgent,_tmpScheduleStatus,_stmt.getLong(_columnIndexOfSequence).toInt(),_stmt.getLong(_columnIndexOfAttemptCount).toInt()))
    }
    return _result
  }

  public companion object {
    /**
     * No type converters are needed, because every field is a Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
