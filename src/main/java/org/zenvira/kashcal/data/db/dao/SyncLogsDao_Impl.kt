/*
 * Implements the sync-log DAO directly on SQLite statements. Each insert goes through a single
 * insert adapter that binds a SyncLog into an INSERT. Each query prepares its SQL on the
 * connection Room supplies, binds its one parameter, steps, and closes the statement in a finally
 * block. The two reads are built with createFlow watching the sync_logs table, so collectors
 * receive a fresh list after any write to it, and both map rows through readSyncLogs. The insert
 * and the deletes run through performSuspending as writable, in-transaction work.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.entity.SyncLog

/**
 * The generated implementation of [SyncLogsDao], in the
 * form of its siblings. Newest entries come first.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SyncLogsDao_Impl(
  __db: RoomDatabase,
) : SyncLogsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSyncLog: EntityInsertAdapter<SyncLog>
  init {
    this.__db = __db
    this.__insertAdapterOfSyncLog = object : EntityInsertAdapter<SyncLog>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a SyncLog built with id 0 gets a generated
      // rowid and a nonzero id is stored as given. OR ABORT makes a clash with an existing id fail
      // the insert.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `sync_logs` (`id`,`timestamp`,`account_id`,`calendar_id`,`success`,`message`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Placeholders 1 to 6 follow the column list in the INSERT, and each nullable field binds
      // SQL NULL explicitly.
      protected override fun bind(statement: SQLiteStatement, entity: SyncLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.timestamp)
        val _tmpAccountId: Long? = entity.accountId
        if (_tmpAccountId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAccountId)
        }
        val _tmpCalendarId: Long? = entity.calendarId
        if (_tmpCalendarId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCalendarId)
        }
        // SQLite has no boolean type, so success is stored as 1 or 0, and readSyncLogs reads any
        // nonzero value back as true.
        val _tmp: Int = if (entity.success) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMessage)
        }
      }
    }
  }

  /**
   * Returns the row id from insertAndReturnId, which is the generated rowid when the log's id was
   * 0.
   */
  public override suspend fun insert(log: SyncLog): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSyncLog.insertAndReturnId(_connection, log)
  }

  public override fun getRecent(limit: Int): Flow<List<SyncLog>> {
    // The id DESC tie-breaker gives a stable order when two logs share a timestamp. In SQLite a
    // negative LIMIT means no limit, so limit -1 returns every row.
    val _sql: String = "SELECT * FROM sync_logs ORDER BY timestamp DESC, id DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("sync_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        readSyncLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRecentFailures(limit: Int): Flow<List<SyncLog>> {
    // Uses the same order and limit as getRecent, but keeps only rows whose success was stored as
    // 0.
    val _sql: String = "SELECT * FROM sync_logs WHERE success = 0 ORDER BY timestamp DESC, id DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("sync_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        readSyncLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneOld(cutoff: Long) {
    // The comparison is strictly less-than, so a log whose timestamp equals cutoff is kept.
    val _sql: String = "DELETE FROM sync_logs WHERE timestamp < ?"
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

  public override suspend fun keepNewest(count: Int) {
    // The subquery selects the ids of the newest count rows in getRecent's order, and every other
    // row is deleted. For example, 120 rows with count 100 lose the 20 oldest. Count 0 empties the
    // subquery, so all rows go, and a negative count keeps them all.
    val _sql: String = "DELETE FROM sync_logs WHERE id NOT IN (SELECT id FROM sync_logs ORDER BY timestamp DESC, id DESC LIMIT ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up each column index by name once, before the loop, and throws if a column is missing.
   * It then steps through every row, maps NULL in the three nullable columns to Kotlin null, and
   * passes the values in the SyncLog constructor's order.
   */
  private fun readSyncLogs(_stmt: SQLiteStatement): List<SyncLog> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
    val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
    val _columnIndexOfSuccess: Int = getColumnIndexOrThrow(_stmt, "success")
    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
    val _result: MutableList<SyncLog> = mutableListOf()
    while (_stmt.step()) {
      val _tmpAccountId: Long? = if (_stmt.isNull(_columnIndexOfAccountId)) null else _stmt.getLong(_columnIndexOfAccountId)
      val _tmpCalendarId: Long? = if (_stmt.isNull(_columnIndexOfCalendarId)) null else _stmt.getLong(_columnIndexOfCalendarId)
      val _tmpMessage: String? = if (_stmt.isNull(_columnIndexOfMessage)) null else _stmt.getText(_columnIndexOfMessage)
      _result.add(SyncLog(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfTimestamp),_tmpAccountId,_tmpCalendarId,_stmt.getLong(_columnIndexOfSuccess).toInt() != 0,_tmpMessage))
    }
    return _result
  }

  public companion object {
    /**
     * The list is empty because every column here binds as a long or text, with no TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
