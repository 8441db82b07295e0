/*
 * Runs the address-book statements against the Room database: one insert through a prepared
 * EntityInsertAdapter, one select that maps rows into AddressBook objects, and two writes keyed by
 * id or account id. Each method prepares its SQL on the connection that performSuspending hands
 * it, binds arguments by 1-based index, and steps. The statement is closed in finally, so it is
 * released even when binding or reading throws. Reads run read-only without a transaction; writes
 * run writable inside one.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.zenvira.kashcal.`data`.db.entity.AddressBook

/**
 * The generated implementation of [AddressBookDao], in
 * the form of its siblings.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AddressBookDao_Impl(
  __db: RoomDatabase,
) : AddressBookDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAddressBook: EntityInsertAdapter<AddressBook>
  init {
    this.__db = __db
    this.__insertAdapterOfAddressBook = object : EntityInsertAdapter<AddressBook>() {
      // OR REPLACE means an insert whose key collides with an existing row deletes that row and
      // writes this one. nullif turns an id of 0 into NULL, so the row gets an id assigned by the
      // database instead of 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `address_books` (`id`,`account_id`,`url`,`display_name`,`ctag`,`sync_token`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Positions match the column list in createQuery: id, account_id and url, then three
      // nullable texts, each bound as NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: AddressBook) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.url)
        val _tmpDisplayName: String? = entity.displayName
        if (_tmpDisplayName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDisplayName)
        }
        val _tmpCtag: String? = entity.ctag
        if (_tmpCtag == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCtag)
        }
        val _tmpSyncToken: String? = entity.syncToken
        if (_tmpSyncToken == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSyncToken)
        }
      }
    }
  }

  /**
   * insertAndReturnId returns the row id of the row just written, including when it replaced an
   * older one.
   */
  public override suspend fun insert(addressBook: AddressBook): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAddressBook.insertAndReturnId(_connection, addressBook)
  }

  public override suspend fun getByAccountId(accountId: Long): List<AddressBook> {
    val _sql: String = "SELECT * FROM address_books WHERE account_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, accountId)
        // Indices are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _result: MutableList<AddressBook> = mutableListOf()
        // step returns false after the last row, so an account with no address books yields an
        // empty list.
        while (_stmt.step()) {
          val _tmpDisplayName: String? = if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.getText(_columnIndexOfDisplayName)
          val _tmpCtag: String? = if (_stmt.isNull(_columnIndexOfCtag)) null else _stmt.getText(_columnIndexOfCtag)
          val _tmpSyncToken: String? = if (_stmt.isNull(_columnIndexOfSyncToken)) null else _stmt.getText(_columnIndexOfSyncToken)
          _result.add(AddressBook(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfAccountId),_stmt.getText(_columnIndexOfUrl),_tmpDisplayName,_tmpCtag,_tmpSyncToken))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both values are overwritten together, so passing null for one clears that column even if only
   * the other was meant to change.
   */
  public override suspend fun updateSyncToken(id: Long, syncToken: String?, ctag: String?) {
    val _sql: String = "UPDATE address_books SET sync_token = ?, ctag = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (syncToken == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, syncToken)
        }
        if (ctag == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, ctag)
        }
        _stmt.bindLong(3, id)
        // An id with no row updates nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByAccountId(accountId: Long) {
    val _sql: String = "DELETE FROM address_books WHERE account_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column binds as a long or as text, so no type converter class is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
