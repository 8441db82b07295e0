package org.zenvira.kashcal.data.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * Returns the first column of the first result row as an Int, or 0 when
 * the query yields no row.
 */
suspend fun attendeesChangeSignal(connection: SQLiteConnection, sql: String): Int {
    return connection.prepare(sql).use { _stmt ->
        if (_stmt.step()) {
          // The first column is read as a Long and narrowed to Int, so values beyond the Int range
          // wrap.
          _stmt.getLong(0).toInt()
        } else {
          0
        }
    }
}
