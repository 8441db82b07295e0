package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * Binds sequence, the nullable status and id in that order, then runs the
 * statement.
 */
suspend fun markItipRequestSent(
  connection: SQLiteConnection,
  sql: String,
  sequence: Int,
  status: String?,
  id: Long,
) {
  connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    _stmt.bindLong(_argIndex, sequence.toLong())
    _argIndex = 2
    // A null status is bound as SQL NULL rather than text. Indexes 1, 2 and 3 must match the
    // placeholder order in sql.
    if (status == null) {
        _stmt.bindNull(_argIndex)
    } else {
        _stmt.bindText(_argIndex, status)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, id)
    _stmt.step()
  }
}
