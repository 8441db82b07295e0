/*
 * Runs a caller-supplied statement once, with the event id bound to its first placeholder.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

suspend fun deleteForEvent(
  connection: SQLiteConnection,
  sql: String,
  eventId: Long,
) {
  connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    _stmt.bindLong(_argIndex, eventId)
    _stmt.step()
  }
}
