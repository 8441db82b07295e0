package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * Binds the timestamp and id in that order, then runs the statement.
 */
suspend fun markNotified(
  connection: SQLiteConnection,
  sql: String,
  ts: Long,
  id: Long,
) {
  connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    // Index 1 takes ts and index 2 takes id, so sql must list its placeholders in that order.
    _stmt.bindLong(_argIndex, ts)
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    _stmt.step()
  }
}
