/*
 * Runs a count query with the event id bound to its first placeholder and returns column one as
 * Int, or 0.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

suspend fun countForEvent(
  connection: SQLiteConnection,
  sql: String,
  eventId: Long,
): Int {
  return connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    _stmt.bindLong(_argIndex, eventId)
    if (_stmt.step()) {
      _stmt.getLong(0).toInt()
    } else {
      0
    }
  }
}
