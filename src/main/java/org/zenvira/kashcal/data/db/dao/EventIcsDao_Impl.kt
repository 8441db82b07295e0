/*
 * Implements the DAO on a held RoomDatabase by running each query through Room's
 * performSuspending. Each call prepares a SQLite statement, binds its arguments by 1-based
 * position and closes the statement in a finally block, even when a step throws. The read in parts
 * is marked read-only and runs outside a transaction, while both deletes and insertAll are
 * writable and run inside one. parts turns each event_ics row into an EventIcsPart in part_index
 * order. insertAll passes the whole list to one shared adapter whose INSERT OR ABORT fails on a
 * conflicting row.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import org.zenvira.kashcal.data.db.entity.EventIcsPart

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION"
)
class EventIcsDao_Impl(
    __db: RoomDatabase
) : EventIcsDao {
    private val db: RoomDatabase

    private val __insertAdapterOfEventIcsPart: EntityInsertAdapter<EventIcsPart>
    init {
        this.db = __db
        // The adapter is built once here and reused by every insertAll call, and its bind
        // positions follow the column order of the INSERT.
        this.__insertAdapterOfEventIcsPart = object : EntityInsertAdapter<EventIcsPart>() {
            protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `event_ics` (`event_id`,`part_index`,`content`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EventIcsPart) {
                statement.bindLong(1, entity.eventId)
                // partIndex is an Int, so it is widened to Long for the 64-bit integer bind.
                statement.bindLong(2, entity.partIndex.toLong())
                statement.bindText(3, entity.content)
            }
        }
    }

    public override suspend fun deleteFor(eventId: Long) {
        val _connection: RoomDatabase = this.db
        val _sql: String = "DELETE FROM event_ics WHERE event_id = ?"
        // The two flags mark this as a write run inside a transaction, and the delete returns no
        // row count.
        return performSuspending(_connection, false, true, {  _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    public override suspend fun deleteForOccurrencesAt(seriesId: Long, resourceUrl: String) {
        val _connection: RoomDatabase = this.db
        // The newlines and indentation come from the DAO's raw string, and SQLite ignores them.
        val _sql: String =
                "\n        DELETE FROM event_ics WHERE event_id IN (\n            SELECT id FROM events WHERE original_event_id = ? AND caldav_url = ?\n        )\n        "
        return performSuspending(_connection, false, true, {  _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, seriesId)
                _argIndex = 2
                _stmt.bindText(_argIndex, resourceUrl)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    public override suspend fun insertAll(parts: List<EventIcsPart>): Unit {
        val _connection: RoomDatabase = this.db
        return performSuspending(_connection, false, true, {  _connection ->
            __insertAdapterOfEventIcsPart.insert(_connection, parts)
        })
    }

    public override suspend fun parts(eventId: Long): List<EventIcsPart> {
        val _sql: String = "SELECT * FROM event_ics WHERE event_id = ? ORDER BY part_index"
        // This read is marked read-only and runs outside a transaction.
        return performSuspending(db, true, false, {  _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                // Column positions are looked up once, before the row loop, and a missing column
                // throws here.
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfPartIndex: Int = getColumnIndexOrThrow(_stmt, "part_index")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _result: MutableList<EventIcsPart> = mutableListOf()
                // step returns false after the last row, so an event with no pieces yields an
                // empty list, which loadIcsForEventId reads as no stored ICS.
                while (_stmt.step()) {
                    val _item: EventIcsPart
                    val _tmpEventId: Long
                    _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpPartIndex: Int
                    // toInt narrows the stored integer and keeps only its low 32 bits, so a value
                    // outside the Int range comes back changed.
                    _tmpPartIndex = _stmt.getLong(_columnIndexOfPartIndex).toInt()
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    _item = EventIcsPart(_tmpEventId,_tmpPartIndex,_tmpContent)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public companion object {
        /**
         * The entity's columns are Long, Int and String only, so no type converters are needed.
         */
        public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

        public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
    }
}
