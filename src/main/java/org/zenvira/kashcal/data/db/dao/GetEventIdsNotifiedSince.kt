/*
 * Runs a query with since bound to its first placeholder and collects column one of every row as a
 * Long, in row order.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

suspend fun getEventIdsNotifiedSince(
  connection: SQLiteConnection,
  sql: String,
  since: Long,
): List<Long> {
  return connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    _stmt.bindLong(_argIndex, since)
    val _result: MutableList<Long> = mutableListOf()
    while (_stmt.step()) {
      val _item: Long
      _item = _stmt.getLong(0)
      _result.add(_item)
    }
    _result
  }
}
