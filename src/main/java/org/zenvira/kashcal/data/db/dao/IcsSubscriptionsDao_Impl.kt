/*
 * Maps IcsSubscription objects to and from the ics_subscriptions table through a RoomDatabase.
 * Inserts and full-row updates share one binder, bindSubscription, so a new column must be added
 * to both statements and to that helper in the same position. Every SELECT * read goes through
 * readSubscriptions, which finds columns by name. Writes run as read-write transactions and
 * one-shot reads as read-only, while getAll returns a Flow that reruns its query whenever
 * ics_subscriptions changes.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.entity.IcsSubscription

/**
 * The generated implementation of [IcsSubscriptionsDao],
 * in the form of its siblings. Every statement lists the 11 columns in entity order.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class IcsSubscriptionsDao_Impl(
  __db: RoomDatabase,
) : IcsSubscriptionsDao {
  /**
   * Every call here runs against this database, through performSuspending for one-shot calls and
   * through createFlow for the observed list.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfIcsSubscription: EntityInsertAdapter<IcsSubscription>

  private val __updateAdapterOfIcsSubscription: EntityDeleteOrUpdateAdapter<IcsSubscription>
  init {
    this.__db = __db
    this.__insertAdapterOfIcsSubscription = object : EntityInsertAdapter<IcsSubscription>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key and insertAndReturnId
      // hands it back. Any other id is stored as given, and OR ABORT makes a constraint clash fail
      // the insert instead of replacing a row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `ics_subscriptions` (`id`,`url`,`name`,`color`,`enabled`,`last_sync`,`calendar_id`,`last_error`,`sync_interval_hours`,`etag`,`last_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IcsSubscription) {
        bindSubscription(statement, entity)
      }
    }
    this.__updateAdapterOfIcsSubscription = object : EntityDeleteOrUpdateAdapter<IcsSubscription>() {
      // Sets every column, including id, from the entity, then matches the row by that same id, so
      // the key never changes. A subscription whose id has no row updates nothing and raises no
      // error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `ics_subscriptions` SET `id` = ?,`url` = ?,`name` = ?,`color` = ?,`enabled` = ?,`last_sync` = ?,`calendar_id` = ?,`last_error` = ?,`sync_interval_hours` = ?,`etag` = ?,`last_modified` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IcsSubscription) {
        bindSubscription(statement, entity)
        // bindSubscription fills slots 1 to 11. Slot 12 is the WHERE id, which the insert
        // statement lacks, so it is bound here rather than in the shared helper.
        statement.bindLong(12, entity.id)
      }
    }
  }

  private fun bindSubscription(statement: SQLiteStatement, entity: IcsSubscription) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.url)
    statement.bindText(3, entity.name)
    statement.bindLong(4, entity.color.toLong())
    // Booleans are stored as 1 or 0. getEnabled's `enabled = 1` filter and readSubscriptions' `!=
    // 0` check rely on this.
    val _tmp: Int = if (entity.enabled) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    // Each nullable field binds SQL NULL when absent, so readSubscriptions can restore null
    // through isNull instead of a sentinel value.
    val _tmpLastSync: Long? = entity.lastSync
    if (_tmpLastSync == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpLastSync)
    }
    val _tmpCalendarId: Long? = entity.calendarId
    if (_tmpCalendarId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpCalendarId)
    }
    val _tmpLastError: String? = entity.lastError
    if (_tmpLastError == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpLastError)
    }
    statement.bindLong(9, entity.syncIntervalHours.toLong())
    val _tmpEtag: String? = entity.etag
    if (_tmpEtag == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpEtag)
    }
    val _tmpLastModified: String? = entity.lastModified
    if (_tmpLastModified == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpLastModified)
    }
  }

  /**
   * performSuspending(db, false, true) means read-write and inside a transaction. The returned
   * Long is the row id.
   */
  public override suspend fun insert(subscription: IcsSubscription): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIcsSubscription.insertAndReturnId(_connection, subscription)
  }

  public override suspend fun update(subscription: IcsSubscription): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfIcsSubscription.handle(_connection, subscription)
  }

  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM ics_subscriptions WHERE id = ?"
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

  /**
   * createFlow watches only ics_subscriptions: each committed change to that table reruns the
   * query and emits a fresh list. getAllOnce runs the same SQL once.
   */
  public override fun getAll(): Flow<List<IcsSubscription>> {
    // ORDER BY name uses the column's collation. Under SQLite's default BINARY collation,
    // uppercase sorts before lowercase, so "Zoo" comes before "apple".
    val _sql: String = "SELECT * FROM ics_subscriptions ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("ics_subscriptions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSubscriptions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOnce(): List<IcsSubscription> {
    val _sql: String = "SELECT * FROM ics_subscriptions ORDER BY name ASC"
    // performSuspending(db, true, false) means read-only and outside a transaction; the other
    // reads use the same form.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSubscriptions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Long): IcsSubscription? {
    val _sql: String = "SELECT * FROM ics_subscriptions WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        // readSubscriptions collects every matching row, and firstOrNull yields null when the id
        // is absent.
        readSubscriptions(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEnabled(): List<IcsSubscription> {
    // There is no ORDER BY, so the order of enabled feeds is unspecified.
    val _sql: String = "SELECT * FROM ics_subscriptions WHERE enabled = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSubscriptions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM ics_subscriptions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) yields one row; the 0 branch only covers a statement that returns none.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSyncResult(id: Long, lastSync: Long, etag: String?, lastModified: String?, lastError: String?) {
    // All four columns are overwritten on each call, and passing null clears that value. For
    // example, a lastError of null erases an earlier error. Columns such as url or enabled are
    // left as they are.
    val _sql: String = "UPDATE ics_subscriptions SET last_sync = ?, etag = ?, last_modified = ?, last_error = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, lastSync)
        if (etag == null) _stmt.bindNull(2) else _stmt.bindText(2, etag)
        if (lastModified == null) _stmt.bindNull(3) else _stmt.bindText(3, lastModified)
        if (lastError == null) _stmt.bindNull(4) else _stmt.bindText(4, lastError)
        _stmt.bindLong(5, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAllValidators() {
    // There is no WHERE clause, so every row loses both values, disabled feeds included.
    val _sql: String = "UPDATE ics_subscriptions SET etag = NULL, last_modified = NULL"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readSubscriptions(_stmt: SQLiteStatement): List<IcsSubscription> {
    // Positions are resolved by name once, before the row loop, so the column order of SELECT *
    // does not matter. A missing column throws here rather than reading the wrong slot.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
    val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "last_sync")
    val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
    val _columnIndexOfSyncIntervalHours: Int = getColumnIndexOrThrow(_stmt, "sync_interval_hours")
    val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "last_modified")
    val _result: MutableList<IcsSubscription> = mutableListOf()
    while (_stmt.step()) {
      val _tmpLastSync: Long? = if (_stmt.isNull(_columnIndexOfLastSync)) null else _stmt.getLong(_columnIndexOfLastSync)
      val _tmpCalendarId: Long? = if (_stmt.isNull(_columnIndexOfCalendarId)) null else _stmt.getLong(_columnIndexOfCalendarId)
      val _tmpLastError: String? = if (_stmt.isNull(_columnIndexOfLastError)) null else _stmt.getText(_columnIndexOfLastError)
      val _tmpEtag: String? = if (_stmt.isNull(_columnIndexOfEtag)) null else _stmt.getText(_columnIndexOfEtag)
      val _tmpLastModified: String? = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
      // Arguments are positional in IcsSubscription's constructor order. color and
      // sync_interval_hours come back as Long and are narrowed to Int.
      _result.add(IcsSubscription(_stmt.getLong(_columnIndexOfId),_stmt.getText(_columnIndexOfUrl),_stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfColor).toInt(),_stmt.getLong(_columnIndexOfEnabled).toInt() != 0,_tmpLastSync,_tmpCalendarId,_tmpLastError,_stmt.getLong(_columnIndexOfSyncIntervalHours).toInt(),_tmpEtag,_tmpLastModified))
    }
    return _result
  }

  public companion object {
    /**
     * No type converters are needed: every field is a number, a String, or a Boolean stored as an
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
