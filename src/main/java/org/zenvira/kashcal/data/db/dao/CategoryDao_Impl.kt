/*
 * Runs the category SQL for Room. The three list reads share readCategories, which maps the name,
 * color and last_used_at columns into Category objects. getAllCategories and getCategoriesOnce are
 * the Flow and one-shot forms of the same query, and getMostRecent caps the count. updateColor and
 * delete address rows by name, and every write runs in a transaction through performSuspending.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.entity.Category

/**
 * The generated implementation of [CategoryDao], in the
 * form of its siblings. Inserts go through [CategoryInsertionAdapter] (OR IGNORE: a name that
 * exists in any case is kept as it is).
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CategoryDao_Impl(
  __db: RoomDatabase,
) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategory: CategoryInsertionAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfCategory = CategoryInsertionAdapter()
  }

  public override suspend fun insert(category: Category): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategory.insert(_connection, category)
  }

  public override fun getAllCategories(): Flow<List<Category>> {
    // Ties in last_used_at fall back to name order, so the list order is fully fixed.
    val _sql: String = "SELECT * FROM categories ORDER BY last_used_at DESC, name ASC"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readCategories(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCategoriesOnce(): List<Category> {
    val _sql: String = "SELECT * FROM categories ORDER BY last_used_at DESC, name ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readCategories(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCategoryCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM categories"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) yields one row, so the 0 is only a fallback.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMostRecent(limit: Int): List<Category> {
    // With no secondary order, the SQL does not decide which of several categories sharing a
    // last_used_at fit under the limit. In SQLite a negative limit means no limit.
    val _sql: String = "SELECT * FROM categories ORDER BY last_used_at DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        readCategories(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Keeps the [keep] most recently used categories and deletes the rest. */
  public override suspend fun pruneBeyond(keep: Int) {
    // With five categories and keep 3, the subquery lists the three newest names and the other two
    // rows are deleted; keep 0 deletes every row. A negative keep makes the LIMIT unbounded, so
    // nothing is deleted.
    val _sql: String = "DELETE FROM categories WHERE name NOT IN (SELECT name FROM categories ORDER BY last_used_at DESC LIMIT ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, keep.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateColor(name: String, color: Int?) {
    // A null color stores NULL, and a name with no row updates nothing.
    val _sql: String = "UPDATE categories SET color = ? WHERE name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (color == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, color.toLong())
        }
        _stmt.bindText(2, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(name: String) {
    // A name with no matching row deletes nothing and does not throw.
    val _sql: String = "DELETE FROM categories WHERE name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readCategories(_stmt: SQLiteStatement): List<Category> {
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
    val _columnIndexOfLastUsedAt: Int = getColumnIndexOrThrow(_stmt, "last_used_at")
    val _result: MutableList<Category> = mutableListOf()
    while (_stmt.step()) {
      // color is read as null for an SQL NULL; name and last_used_at are read as non-null.
      val _tmpColor: Int? = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getLong(_columnIndexOfColor).toInt()
      _result.add(Category(_stmt.getText(_columnIndexOfName),_tmpColor,_stmt.getLong(_columnIndexOfLastUsedAt)))
    }
    return _result
  }

  public companion object {
    /**
     * Every column is text or integer, so no converter class is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
