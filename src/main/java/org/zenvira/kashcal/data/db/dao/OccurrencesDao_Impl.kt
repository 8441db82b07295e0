/*
 * Reads and writes rows of the occurrences table. Each row is one dated instance of an event, with
 * a start and end in milliseconds, start and end day numbers, a cancelled flag and an optional
 * exception event id. Each public method passes a lambda to performSuspending or createFlow,
 * together with read-only and transaction flags. The lambda calls a private companion function
 * that pairs fixed SQL with a helper; the helper prepares the statement, binds arguments in
 * placeholder order, steps it and closes it in finally. Inserts share one adapter built in init,
 * and three queries join events and decode text columns through this instance's Converters.
 */
package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData
import org.zenvira.kashcal.data.db.entity.SyncStatus
import unnamed.ChangeCountUtil
import unnamed.ConverterRegistry
import unnamed.CreationContext
import unnamed.EntityInsertionAdapter
import unnamed.Flow
import unnamed.RoomDatabase
import unnamed.SqlConnection
import unnamed.SqlStatement
import unnamed.appendPlaceholders
import unnamed.createFlow
import unnamed.getColumnIndexOrThrow
import unnamed.performSuspending

/**
 * Silences the warnings that the underscored local and parameter names, shadowed names and
 * explicit public modifiers used throughout would otherwise raise.
 */
@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantSuppression",
)
/**
 * Implements OccurrencesDao against the database handle passed in. The only per-instance state is
 * the converters and the insertion adapter. All SQL lives in the companion, so each call prepares,
 * uses and closes its own statement.
 */
internal class OccurrencesDao_Impl(
    private val __db: RoomDatabase,
) : OccurrencesDao {
    /**
     * One Converters instance per DAO. The static join readers reach it through their _this
     * argument to turn sync_status text into a SyncStatus, reminders and categories text into
     * string lists, and extra_properties text into a map.
     */
    private val __converters: Converters = Converters()

    /**
     * Declared without a value and assigned once in init. Both runInsert and runInsertAll write
     * through it, so the INSERT text and bind order below apply to single and bulk inserts alike.
     */
    private val __insertAdapterOfOccurrence: EntityInsertionAdapter<Occurrence>

    init {
        // Built as an anonymous subclass in which only the query text and the bind step are
        // specific to occurrences; running the statement is left to EntityInsertionAdapter.
        this.__insertAdapterOfOccurrence = object : EntityInsertionAdapter<Occurrence>() {
            // OR IGNORE makes a row that breaks a constraint of the table be skipped instead of
            // failing the statement. nullif(?, 0) turns a bound id of 0 into NULL, so an
            // Occurrence built with id 0 is stored without an explicit id and the database
            // supplies one. Any other id is written as given.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `occurrences` (`id`,`event_id`,`calendar_id`,`start_ts`,`end_ts`,`start_day`,`end_day`,`is_cancelled`,`exception_event_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            // Bind positions 1 to 9 follow the column list in createQuery exactly. Adding or
            // reordering a column means changing both places together, otherwise values land in
            // the wrong columns with no error raised here.
            override fun bind(statement: SqlStatement, entity: Occurrence) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.eventId)
                statement.bindLong(3, entity.calendarId)
                statement.bindLong(4, entity.startTs)
                statement.bindLong(5, entity.endTs)
                // Day numbers are Int on the entity and are widened to Long because the statement
                // only binds longs. Every reader in this class narrows them back with toInt.
                statement.bindLong(6, entity.startDay.toLong())
                statement.bindLong(7, entity.endDay.toLong())
                // The flag is stored as 1 or 0. Every reader here treats any nonzero value as
                // true, and the SQL filters compare is_cancelled directly with 0 or 1.
                val _tmp: Int = if (entity.isCancelled) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                // Copied into a local so the null check can smart-cast. A null link is bound as
                // SQL NULL, which the exception_event_id IS NULL tests in the rule and join
                // queries use to tell plain rule instances from linked ones.
                val _tmpExceptionEventId: Long? = entity.exceptionEventId
                if (_tmpExceptionEventId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpExceptionEventId)
                }
            }
        }
    }

    /**
     * Writes one row inside a write transaction and returns whatever insertAndReturnId reports for
     * it. Because of the nullif in createQuery, an entity with id 0 is written with a NULL id.
     */
    public override suspend fun insert(occurrence: Occurrence): Long = performSuspending(__db, { _connection -> runInsert(this, occurrence, _connection) }, isReadOnly = false, inTransaction = true)

    /**
     * Hands the whole list to the adapter in a single performSuspending call with inTransaction
     * set, so all rows are written in one transaction rather than one per row. An empty list
     * reaches the adapter unchanged.
     */
    public override suspend fun insertAll(occurrences: List<Occurrence>): Unit = performSuspending(__db, { _connection -> runInsertAll(this, occurrences, _connection) }, isReadOnly = false, inTransaction = true)

    /**
     * Returns a Flow instead of suspending, with the occurrences table name passed to createFlow.
     * Each emission is a fresh run of queryInRange with the same bounds: non-cancelled occurrences
     * that overlap the range, ordered by start.
     */
    public override fun getInRange(startTs: Long, endTs: Long): Flow<List<Occurrence>> = createFlow(__db, false, arrayOf("occurrences"), { _connection -> queryInRange(startTs, endTs, _connection) })

    /**
     * Uses the same SQL as getInRange but runs it once as a read without a transaction, for
     * callers that need a snapshot rather than a stream.
     */
    public override suspend fun getInRangeOnce(startTs: Long, endTs: Long): List<Occurrence> = performSuspending(__db, { _connection -> queryInRangeOnce(startTs, endTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Flow variant restricted to one calendar_id. The overlap test, the cancelled filter and the
     * ordering are the same as in getInRange.
     */
    public override fun getForCalendarInRange(
        calendarId: Long,
        startTs: Long,
        endTs: Long,
    ): Flow<List<Occurrence>> = createFlow(__db, false, arrayOf("occurrences"), { _connection -> queryForCalendarInRange(calendarId, startTs, endTs, _connection) })

    /**
     * One-shot counterpart of getForCalendarInRange, using an identical copy of its SQL text.
     */
    public override suspend fun getForCalendarInRangeOnce(
        calendarId: Long,
        startTs: Long,
        endTs: Long,
    ): List<Occurrence> = performSuspending(__db, { _connection -> queryForCalendarInRangeOnce(calendarId, startTs, endTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Finds non-cancelled occurrences of one calendar whose day span covers the given day number.
     * The day is bound twice, once for each of the two comparisons.
     */
    public override suspend fun getForCalendarOnDay(calendarId: Long, day: Int): List<Occurrence> = performSuspending(__db, { _connection -> queryForCalendarOnDay(calendarId, day, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Wraps the update in a write transaction. Nothing is returned, so a caller cannot tell from
     * this method whether any row fell inside the one-minute window around occurrenceTime.
     */
    public override suspend fun markCancelled(eventId: Long, occurrenceTime: Long) {
        performSuspending(__db, { _connection -> runMarkCancelled(eventId, occurrenceTime, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Cancels every occurrence linked to the exception event, whatever its event_id or start time,
     * because the match is on exception_event_id alone.
     */
    public override suspend fun markCancelledByException(exceptionEventId: Long) {
        performSuspending(__db, { _connection -> runMarkCancelledByException(exceptionEventId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Uses the same event and one-minute start window as markCancelled. It therefore clears the
     * flag on exactly the rows markCancelled would have set.
     */
    public override suspend fun unmarkCancelled(eventId: Long, occurrenceTime: Long) {
        performSuspending(__db, { _connection -> runUnmarkCancelled(eventId, occurrenceTime, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Clears the link on every occurrence that points at the exception event. Afterwards those
     * rows count again as plain rule instances for the MIN and MAX rule queries, and they join
     * back to their own event.
     */
    public override suspend fun unlinkException(exceptionEventId: Long) {
        performSuspending(__db, { _connection -> runUnlinkException(exceptionEventId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Links occurrences of the master event that start within one minute of occurrenceTime to the
     * exception event. Their times and cancelled flag stay as they are, whereas
     * updateOccurrenceForException links and also moves the times.
     */
    public override suspend fun linkException(
        masterEventId: Long,
        occurrenceTime: Long,
        exceptionEventId: Long,
    ) {
        performSuspending(__db, { _connection -> runLinkException(masterEventId, occurrenceTime, exceptionEventId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Removes one row by primary key. An id with no row changes nothing.
     */
    public override suspend fun deleteById(id: Long) {
        performSuspending(__db, { _connection -> runDeleteById(id, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Deletes every occurrence of the event, including cancelled rows and rows linked to
     * exceptions, because the only condition is event_id.
     */
    public override suspend fun deleteForEvent(eventId: Long) {
        performSuspending(__db, { _connection -> runDeleteForEvent(eventId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Matches on the occurrence's own calendar_id column, which updateCalendarIdForEvent rewrites,
     * rather than on any column of events.
     */
    public override suspend fun deleteForCalendar(calendarId: Long) {
        performSuspending(__db, { _connection -> runDeleteForCalendar(calendarId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Unlike the range queries, this also returns cancelled rows and rows linked to exceptions,
     * ordered by start_ts, so callers see every stored instance of the event.
     */
    public override suspend fun getForEvent(eventId: Long): List<Occurrence> = performSuspending(__db, { _connection -> queryForEvent(eventId, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Requires an exact start_ts match and uses LIMIT 1. An instance stored even one millisecond
     * away from startTs is not found; that is the difference from getOccurrenceNearTime.
     */
    public override suspend fun getByEventIdAndStartTs(eventId: Long, startTs: Long): Occurrence? = performSuspending(__db, { _connection -> queryByEventIdAndStartTs(eventId, startTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Returns a row linked to the exception event, or null when none is linked. LIMIT 1 keeps the
     * result to one row if several are linked.
     */
    public override suspend fun getByExceptionEventId(exceptionEventId: Long): Occurrence? = performSuspending(__db, { _connection -> queryOccurrenceByExceptionEventId(exceptionEventId, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Also requires an exact start_ts match, but its SQL has no LIMIT. The reader still builds
     * only the first row returned, and no ORDER BY decides which row that is.
     */
    public override suspend fun getOccurrenceAtTime(eventId: Long, startTs: Long): Occurrence? = performSuspending(__db, { _connection -> queryOccurrenceAtTime(eventId, startTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Tolerant lookup that accepts any row of the event whose start lies less than 60,000 ms, one
     * minute, either side of occurrenceTime. When several rows qualify, the first one returned
     * wins.
     */
    public override suspend fun getOccurrenceNearTime(eventId: Long, occurrenceTime: Long): Occurrence? = performSuspending(__db, { _connection -> queryOccurrenceNearTime(eventId, occurrenceTime, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * The SQL is built here, not in the companion, because the number of placeholders depends on
     * eventIds.size, so the text differs from call to call.
     */
    public override suspend fun getForEvents(eventIds: List<Long>): List<Occurrence> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM occurrences WHERE event_id IN (")
        // Adds one placeholder per id. For eventIds [7, 9] two placeholders are added, and
        // getForEvents later binds 7 at index 1 and 9 at index 2.
        appendPlaceholders(eventIds.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(") ORDER BY start_ts ASC").toString()
        // The finished SQL string is captured by the lambda and prepared on whatever connection
        // performSuspending supplies.
        return performSuspending(__db, { _connection -> queryForEvents(_sql, eventIds, _connection) }, isReadOnly = true, inTransaction = false)
    }

    /**
     * Returns only start times, in the order the query yields them, for rows of the event whose
     * start_ts lies from fromMs inclusive to toMs exclusive. Cancelled and linked rows are
     * included.
     */
    public override suspend fun getStartTsInRange(
        eventId: Long,
        fromMs: Long,
        toMs: Long,
    ): List<Long> = performSuspending(__db, { _connection -> queryStartTsInRange(eventId, fromMs, toMs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Arguments reach runUpdateCalendarIdForEvent as calendar first and event second. That is the
     * placeholder order of its UPDATE, not the order of this method's parameters.
     */
    public override suspend fun updateCalendarIdForEvent(eventId: Long, newCalendarId: Long) {
        performSuspending(__db, { _connection -> runUpdateCalendarIdForEvent(newCalendarId, eventId, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Counts every row in the table, cancelled ones included. Returns 0 if the statement yields no
     * row.
     */
    public override suspend fun getTotalCount(): Int = performSuspending(__db, { _connection -> queryTotalCount(_connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Returns the latest start among the event's plain rule instances, meaning rows with no
     * exception link that are not cancelled. Returns null when there are none, because MAX over no
     * rows yields NULL.
     */
    public override suspend fun getLatestRuleStartTs(eventId: Long): Long? = performSuspending(__db, { _connection -> queryLatestRuleStartTs(eventId, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Returns the earliest start among the same plain rule instances. An event whose rows are all
     * linked or cancelled gives null.
     */
    public override suspend fun getEarliestRuleStartTs(eventId: Long): Long? = performSuspending(__db, { _connection -> queryEarliestRuleStartTs(eventId, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Counts all rows for the event with no filter on cancellation or exception links. The number
     * can therefore exceed what any range or day query returns for that event.
     */
    public override suspend fun getCountForEvent(eventId: Long): Int = performSuspending(__db, { _connection -> queryCountForEvent(eventId, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * One-shot read of non-cancelled occurrences whose day span includes the given day, using the
     * same SQL text as getForDay.
     */
    public override suspend fun getForDayOnce(day: Int): List<Occurrence> = performSuspending(__db, { _connection -> queryForDayOnce(day, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Flow over the same day query as getForDayOnce, run again each time the flow emits.
     */
    public override fun getForDay(day: Int): Flow<List<Occurrence>> = createFlow(__db, false, arrayOf("occurrences"), { _connection -> queryForDay(day, _connection) })

    /**
     * Builds placeholders dynamically, like getForEvents, but the SQL has no ORDER BY. The result
     * order is not tied to the order of ids, and ids with no row are simply absent.
     */
    public override suspend fun getByIds(ids: List<Long>): List<Occurrence> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM occurrences WHERE id IN (")
        appendPlaceholders(ids.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        return performSuspending(__db, { _connection -> queryByIds(_sql, ids, _connection) }, isReadOnly = true, inTransaction = false)
    }

    /**
     * Wraps an EXISTS query, so the database can stop at the first matching row instead of
     * counting them all. The overlap and cancelled tests are the same as in getInRange.
     */
    public override suspend fun hasOccurrencesInRange(startTs: Long, endTs: Long): Boolean = performSuspending(__db, { _connection -> queryHasOccurrencesInRange(startTs, endTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Picks, among non-cancelled occurrences whose end is at or after now, the one with the
     * smallest start. An instance already in progress at now is therefore returned before later
     * ones.
     */
    public override suspend fun getNextOccurrence(eventId: Long, now: Long): Occurrence? = performSuspending(__db, { _connection -> queryNextOccurrence(eventId, now, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Returns ids of master recurring events whose latest plain rule instance starts before
     * targetTs, in query order; the grouping and fallback rule is in
     * queryRecurringEventsNeedingExtension.
     */
    public override suspend fun getRecurringEventsNeedingExtension(targetTs: Long): List<Long> = performSuspending(__db, { _connection -> queryRecurringEventsNeedingExtension(targetTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Returns ids of master recurring events whose earliest plain rule instance starts after
     * targetTs and also after the event's own start.
     */
    public override suspend fun getRecurringEventsNeedingPastExtension(targetTs: Long): List<Long> = performSuspending(__db, { _connection -> queryRecurringEventsNeedingPastExtensionList(targetTs, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Finds master recurring events that have no occurrence rows at all. The two extension queries
     * cannot return such events, because both start from occurrences through an inner join.
     */
    public override suspend fun getRecurringEventsWithNoOccurrences(): List<Long> = performSuspending(__db, { _connection -> queryRecurringEventsWithNoOccurrences(_connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Deletes the event's rows starting at or after afterTs, so a row starting exactly at afterTs
     * is removed. Cancelled and linked rows are removed as well.
     */
    public override suspend fun deleteForEventAfter(eventId: Long, afterTs: Long) {
        performSuspending(__db, { _connection -> runDeleteForEventAfter(eventId, afterTs, _connection) }, isReadOnly = false, inTransaction = true)
    }

    /**
     * Flow over occurrences joined to events. Both table names go to createFlow, because each row
     * carries event fields as well as occurrence fields.
     */
    public override fun getOccurrencesWithEventsInRange(startTs: Long, endTs: Long): Flow<List<OccurrenceWithEventData>> = createFlow(__db, false, arrayOf("occurrences", "events"), { _connection -> queryWithEventsInRange(startTs, endTs, this, _connection) })

    /**
     * One-shot joined read that also drops rows whose calendar is not visible and rows whose event
     * has sync_status PENDING_DELETE.
     */
    public override suspend fun getOccurrencesWithEventsForInsights(startTs: Long, endTs: Long): List<OccurrenceWithEventData> = performSuspending(__db, { _connection -> queryWithEventsForInsights(startTs, endTs, this, _connection) }, isReadOnly = true, inTransaction = false)

    /**
     * Flow of joined rows for one day number, matching occurrences whose start_day to end_day span
     * includes that day.
     */
    public override fun getOccurrencesWithEventsForDay(day: Int): Flow<List<OccurrenceWithEventData>> = createFlow(__db, false, arrayOf("occurrences", "events"), { _connection -> queryWithEventsForDay(day, this, _connection) })

    /**
     * In one UPDATE, moves the matched occurrence to new times and days, links it to the exception
     * event and clears its cancelled flag, then returns the change count. The OR on
     * exception_event_id matters on a repeat call: after the first call start_ts equals
     * newStartTs, so the one-minute test against the original occurrenceTime may fail, but the row
     * is still found through its link. For example, an instance at 1,000,000 moved to 5,000,000 is
     * matched again by its link. Several rows can match, and all of them are updated.
     */
    public override suspend fun updateOccurrenceForException(
        masterEventId: Long,
        occurrenceTime: Long,
        exceptionEventId: Long,
        newStartTs: Long,
        newEndTs: Long,
        newStartDay: Int,
        newEndDay: Int,
    ): Int = performSuspending(__db, { _connection -> val _result: Int =
        updateOccurrenceForException("""
        UPDATE occurrences
        SET exception_event_id = ?,
            start_ts = ?,
            end_ts = ?,
            start_day = ?,
            end_day = ?,
            is_cancelled = 0
        WHERE event_id = ?
          AND (
            ABS(start_ts - ?) < 60000
            OR exception_event_id = ?
          )
    """, exceptionEventId, newStartTs, newEndTs, newStartDay, newEndDay, masterEventId, occurrenceTime, _connection)
    // The lambda's last expression, so performSuspending returns the count read after the UPDATE.
    _result
    }, isReadOnly = false, inTransaction = true)

    /**
     * Holds all SQL and all statement helpers as functions that take a connection and keep no
     * state. The joined readers and the insert runners get instance state only through an explicit
     * _this parameter.
     */
    public companion object {
        // Returns ConverterRegistry.requiredConverters unchanged; no other code in this class
        // reads it.
        public fun getRequiredConverters(): List<CreationContext> = ConverterRegistry.requiredConverters

        // The shape shared by every write helper below: prepare the SQL on the given connection,
        // bind arguments starting at index 1, step once to run the statement, and close it in
        // finally. The close then happens even when binding or stepping throws. The step's return
        // value is ignored because a DELETE or UPDATE yields no rows.
        private fun deleteById(
            arg: String,
            id: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds the event id as the only placeholder. It is used only with the DELETE text
        // supplied by runDeleteForEvent.
        private fun deleteForEvent(
            arg: String,
            eventId: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Same single-placeholder write pattern as deleteById, with a calendar id bound instead of
        // a row id.
        private fun deleteForCalendar(
            arg: String,
            calendarId: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, calendarId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Reader for SELECT * results. Column positions are looked up by name before the loop, so
        // the physical column order of the table does not matter. Each successful step builds one
        // Occurrence, and a query with no rows returns an empty list.
        private fun getForEvent(
            arg: String,
            eventId: Long,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                // Each index is resolved once here and reused for every row in the loop below,
                // rather than looked up again per row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                // The loop continues while step reports another row; whatever order the SQL's
                // ORDER BY gives is kept in _result.
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    // start_day and end_day are read as Long and narrowed to Int to fit the
                    // entity's fields.
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    // Any nonzero stored value reads as true, which mirrors the 1 or 0 written by
                    // the insert adapter.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    // isNull is checked first, so a NULL link comes back as null rather than as a
                    // number. This preserves the null that the insert adapter binds for an
                    // unlinked row.
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    // Arguments follow the Occurrence constructor's order, which is also the
                    // column order of the INSERT in createQuery.
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing in finally releases the statement whether the loop completes or a column
                // read throws partway through.
                _stmt.close()
            }
        }

        // Binds every id in list order starting at index 1. The number of binds therefore equals
        // the placeholders appendPlaceholders wrote for the same list in getForEvents. Rows are
        // then read exactly as in getForEvent.
        private fun getForEvents(
            arg: String,
            ids: List<Long>,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                // _argIndex advances after each bind, so three ids are bound at indexes 1, 2 and
                // 3.
                for (_item_1: Long in ids) {
                    _stmt.bindLong(_argIndex, _item_1)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item_2: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item_2 =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item_2)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Uses the same binding loop as getForEvents for the id list built in getByIds. Rows
        // arrive in whatever order the unsorted query yields.
        private fun getByIds(
            arg: String,
            ids: List<Long>,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                for (_item_1: Long in ids) {
                    _stmt.bindLong(_argIndex, _item_1)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item_2: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item_2 =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item_2)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Reads only column 0, the single start_ts column the query selects, so no lookup by name
        // is needed.
        private fun getStartTsInRange(
            arg: String,
            eventId: Long,
            fromMs: Long,
            toMs: Long,
            _connection: SqlConnection,
        ): List<Long> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                // Each of the three placeholders gets its index explicitly: the event id, then the
                // inclusive lower bound, then the exclusive upper bound.
                _argIndex = 2
                _stmt.bindLong(_argIndex, fromMs)
                _argIndex = 3
                _stmt.bindLong(_argIndex, toMs)
                // Collects one Long per row. An event with no start in range returns an empty list
                // rather than null.
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Binds startTs at 1 and endTs at 2, which matches the overlap test end_ts >= ? AND
        // start_ts <= ? in queryInRange, then reads full rows in start order.
        private fun getInRange(
            arg: String,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Same body as getInRange. It is kept separate because queryInRangeOnce calls it with its
        // own copy of the SQL.
        private fun getInRangeOnce(
            arg: String,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Binds three values in query order: the calendar id, then the range start for the end_ts
        // test, then the range end for the start_ts test.
        private fun getForCalendarInRange(
            arg: String,
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, calendarId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 3
                _stmt.bindLong(_argIndex, endTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Uses the same binds and row reading as getForCalendarInRange, for the one-shot calendar
        // query.
        private fun getForCalendarInRangeOnce(
            arg: String,
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, calendarId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 3
                _stmt.bindLong(_argIndex, endTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // The day is bound at both 2 and 3 because the SQL names it twice, once for start_day <= ?
        // and once for end_day >= ?.
        private fun getForCalendarOnDay(
            arg: String,
            calendarId: Long,
            day: Int,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, calendarId)
                _argIndex = 2
                // Int day numbers are widened to Long for binding, as elsewhere in this class.
                _stmt.bindLong(_argIndex, day.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, day.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Single-row reader: step is called once, a row becomes the result, and no row gives null.
        // Any further rows are never read.
        private fun getByEventIdAndStartTs(
            arg: String,
            eventId: Long,
            startTs: Long,
            _connection: SqlConnection,
        ): Occurrence? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                // Declared without a value so that both branches below must assign it, which keeps
                // the null case explicit.
                val _result: Occurrence?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _result =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Reads at most one row linked to the given exception event. The SQL's LIMIT 1 means there
        // is never a second row to skip.
        private fun getByExceptionEventId(
            arg: String,
            exceptionEventId: Long,
            _connection: SqlConnection,
        ): Occurrence? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exceptionEventId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: Occurrence?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _result =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Single-row reader for an exact start_ts. Its SQL carries no LIMIT, so only the first of
        // several matching rows becomes an Occurrence.
        private fun getOccurrenceAtTime(
            arg: String,
            eventId: Long,
            startTs: Long,
            _connection: SqlConnection,
        ): Occurrence? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startTs)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: Occurrence?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _result =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Single-row reader for the one-minute window query. occurrenceTime is bound at 2, where
        // the SQL subtracts it from start_ts inside ABS.
        private fun getOccurrenceNearTime(
            arg: String,
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ): Occurrence? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, occurrenceTime)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: Occurrence?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _result =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // The EXISTS query produces exactly one row holding 0 or 1. The false fallback applies
        // only if no row comes back at all.
        private fun hasOccurrencesInRange(
            arg: String,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): Boolean {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTs)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    // Column 0 holds the EXISTS result, and any nonzero value means at least one
                    // occurrence matched.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // MAX over the event's plain rule rows yields one row even when none match, with NULL in
        // column 0. isNull therefore decides between a timestamp and null.
        private fun getLatestRuleStartTs(
            arg: String,
            eventId: Long,
            _connection: SqlConnection,
        ): Long? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                val _result: Long?
                if (_stmt.step()) {
                    // Holds null when the aggregate found no qualifying rows, so a caller can tell
                    // "no rule instances" apart from a real timestamp.
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Same shape as getLatestRuleStartTs, but reads MIN; an event whose rows are all linked or
        // cancelled gives null.
        private fun getEarliestRuleStartTs(
            arg: String,
            eventId: Long,
            _connection: SqlConnection,
        ): Long? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                val _result: Long?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // COUNT(*) yields exactly one row, so the result is column 0 narrowed to Int. The 0
        // fallback covers a statement that yields no row.
        private fun getCountForEvent(
            arg: String,
            eventId: Long,
            _connection: SqlConnection,
        ): Int {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Binds the day at both placeholders of queryForDayOnce's SQL and reads full rows in start
        // order.
        private fun getForDayOnce(
            arg: String,
            day: Int,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, day.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, day.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Reader behind the getForDay flow. It runs once per emission, with the same day bound
        // twice each time.
        private fun getForDay(
            arg: String,
            day: Int,
            _connection: SqlConnection,
        ): List<Occurrence> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, day.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, day.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: MutableList<Occurrence> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Occurrence
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _item =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Binds eventId and then now. Because of the SQL's ORDER BY start_ts LIMIT 1, the single
        // row read here has the earliest qualifying start.
        private fun getNextOccurrence(
            arg: String,
            eventId: Long,
            now: Long,
            _connection: SqlConnection,
        ): Occurrence? {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, now)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfCalendarId: Int = getColumnIndexOrThrow(_stmt, "calendar_id")
                val _columnIndexOfStartTs: Int = getColumnIndexOrThrow(_stmt, "start_ts")
                val _columnIndexOfEndTs: Int = getColumnIndexOrThrow(_stmt, "end_ts")
                val _columnIndexOfStartDay: Int = getColumnIndexOrThrow(_stmt, "start_day")
                val _columnIndexOfEndDay: Int = getColumnIndexOrThrow(_stmt, "end_day")
                val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "is_cancelled")
                val _columnIndexOfExceptionEventId: Int =
                    getColumnIndexOrThrow(_stmt, "exception_event_id")
                val _result: Occurrence?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                    val _tmpCalendarId: Long = _stmt.getLong(_columnIndexOfCalendarId)
                    val _tmpStartTs: Long = _stmt.getLong(_columnIndexOfStartTs)
                    val _tmpEndTs: Long = _stmt.getLong(_columnIndexOfEndTs)
                    val _tmpStartDay: Int = _stmt.getLong(_columnIndexOfStartDay).toInt()
                    val _tmpEndDay: Int = _stmt.getLong(_columnIndexOfEndDay).toInt()
                    val _tmpIsCancelled: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                    _tmpIsCancelled = _tmp != 0
                    val _tmpExceptionEventId: Long?
                    if (_stmt.isNull(_columnIndexOfExceptionEventId)) {
                        _tmpExceptionEventId = null
                    } else {
                        _tmpExceptionEventId = _stmt.getLong(_columnIndexOfExceptionEventId)
                    }
                    _result =
                        Occurrence(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStartTs,_tmpEndTs,_tmpStartDay,_tmpEndDay,_tmpIsCancelled,_tmpExceptionEventId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Collects event ids from column 0 of each grouped row. targetTs is the only bound value
        // and is used in the HAVING comparison.
        private fun getRecurringEventsNeedingExtension(
            arg: String,
            targetTs: Long,
            _connection: SqlConnection,
        ): List<Long> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, targetTs)
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Same id-list reader for the past-extension query. targetTs is bound once even though the
        // SQL repeats the MIN expression, because only one of those uses compares against a
        // placeholder.
        private fun getRecurringEventsNeedingPastExtension(
            arg: String,
            targetTs: Long,
            _connection: SqlConnection,
        ): List<Long> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, targetTs)
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Binds nothing because its query has no placeholders, and returns the event id from
        // column 0 of each row.
        private fun getRecurringEventsWithNoOccurrences(arg: String, _connection: SqlConnection): List<Long> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Reads the single COUNT(*) row for the whole table; no arguments are bound.
        private fun getTotalCount(arg: String, _connection: SqlConnection): Int {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Reader for the joined SELECT. Columns are read by fixed position, 0 to 8 for the
        // occurrence and 9 to 57 for the event, so the SELECT list in queryWithEventsInRange and
        // these indexes must change together. Each row builds an Event first and then wraps it
        // with the occurrence fields into one OccurrenceWithEventData.
        private fun getOccurrencesWithEventsInRange(
            arg: String,
            startTs: Long,
            endTs: Long,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTs)
                val _result: MutableList<OccurrenceWithEventData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OccurrenceWithEventData
                    val _tmpOccurrenceId: Long
                    // Positions follow the SELECT list order rather than column names: position 0
                    // is o.id and position 8 is o.is_cancelled.
                    _tmpOccurrenceId = _stmt.getLong(0)
                    val _tmpOccurrenceEventId: Long
                    _tmpOccurrenceEventId = _stmt.getLong(1)
                    // Position 2 is the exception link. It is read with a null check because plain
                    // rule instances store NULL there.
                    val _tmpOccurrenceExceptionEventId: Long?
                    if (_stmt.isNull(2)) {
                        _tmpOccurrenceExceptionEventId = null
                    } else {
                        _tmpOccurrenceExceptionEventId = _stmt.getLong(2)
                    }
                    val _tmpOccurrenceCalendarId: Long
                    _tmpOccurrenceCalendarId = _stmt.getLong(3)
                    val _tmpOccurrenceStartTs: Long
                    _tmpOccurrenceStartTs = _stmt.getLong(4)
                    val _tmpOccurrenceEndTs: Long
                    _tmpOccurrenceEndTs = _stmt.getLong(5)
                    val _tmpOccurrenceStartDay: Int
                    _tmpOccurrenceStartDay = _stmt.getLong(6).toInt()
                    val _tmpOccurrenceEndDay: Int
                    _tmpOccurrenceEndDay = _stmt.getLong(7).toInt()
                    val _tmpOccurrenceIsCancelled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(8).toInt()
                    _tmpOccurrenceIsCancelled = _tmp != 0
                    // From position 9 on, the columns come from the joined events row. That row is
                    // the linked exception event when the occurrence has a link, and the
                    // occurrence's own event otherwise.
                    val _tmpEventData: Event
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(9)
                    // uid, title, status, transp and classification are read without null checks
                    // and go into non-null fields of Event.
                    val _tmpUid: String
                    _tmpUid = _stmt.getText(10)
                    val _tmpImportId: String?
                    if (_stmt.isNull(11)) {
                        _tmpImportId = null
                    } else {
                        _tmpImportId = _stmt.getText(11)
                    }
                    val _tmpCalendarId: Long
                    _tmpCalendarId = _stmt.getLong(12)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(13)
                    val _tmpDescription: String?
                    if (_stmt.isNull(14)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(14)
                    }
                    val _tmpLocation: String?
                    if (_stmt.isNull(15)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _stmt.getText(15)
                    }
                    // The _1 suffixes keep the event's start and end, at positions 16 and 17,
                    // apart from the occurrence's own start and end at positions 4 and 5. These
                    // differ whenever the occurrence is not the event's first instance.
                    val _tmpStartTs_1: Long
                    _tmpStartTs_1 = _stmt.getLong(16)
                    val _tmpEndTs_1: Long
                    _tmpEndTs_1 = _stmt.getLong(17)
                    val _tmpIsAllDay: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(18).toInt()
                    _tmpIsAllDay = _tmp_1 != 0
                    val _tmpTimezone: String?
                    if (_stmt.isNull(19)) {
                        _tmpTimezone = null
                    } else {
                        _tmpTimezone = _stmt.getText(19)
                    }
                    val _tmpEndTimezone: String?
                    if (_stmt.isNull(20)) {
                        _tmpEndTimezone = null
                    } else {
                        _tmpEndTimezone = _stmt.getText(20)
                    }
                    val _tmpRrule: String?
                    if (_stmt.isNull(21)) {
                        _tmpRrule = null
                    } else {
                        _tmpRrule = _stmt.getText(21)
                    }
                    val _tmpExdate: String?
                    if (_stmt.isNull(22)) {
                        _tmpExdate = null
                    } else {
                        _tmpExdate = _stmt.getText(22)
                    }
                    val _tmpRdate: String?
                    if (_stmt.isNull(23)) {
                        _tmpRdate = null
                    } else {
                        _tmpRdate = _stmt.getText(23)
                    }
                    val _tmpCaldavUrl: String?
                    if (_stmt.isNull(24)) {
                        _tmpCaldavUrl = null
                    } else {
                        _tmpCaldavUrl = _stmt.getText(24)
                    }
                    val _tmpEtag: String?
                    if (_stmt.isNull(25)) {
                        _tmpEtag = null
                    } else {
                        _tmpEtag = _stmt.getText(25)
                    }
                    // sync_status is stored as text and turned into a SyncStatus through the
                    // converters on _this; that is why this reader takes the DAO instance.
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(26)
                    val _tmpSyncStatus: SyncStatus
                    _tmpSyncStatus = _this.__converters.toSyncStatus(_tmp_2)
                    val _tmpSequence: Int
                    _tmpSequence = _stmt.getLong(27).toInt()
                    val _tmp_3: String?
                    if (_stmt.isNull(28)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(28)
                    }
                    // The reminders text, possibly null, is decoded into a list by toStringList.
                    // What a null input turns into is decided by the converter.
                    val _tmpReminders: List<String>?
                    _tmpReminders = _this.__converters.toStringList(_tmp_3)
                    val _tmpAlarmCount: Int
                    _tmpAlarmCount = _stmt.getLong(29).toInt()
                    val _tmpOriginalEventId: Long?
                    if (_stmt.isNull(30)) {
                        _tmpOriginalEventId = null
                    } else {
                        _tmpOriginalEventId = _stmt.getLong(30)
                    }
                    val _tmpOriginalInstanceTime: Long?
                    if (_stmt.isNull(31)) {
                        _tmpOriginalInstanceTime = null
                    } else {
                        _tmpOriginalInstanceTime = _stmt.getLong(31)
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(32)
                    val _tmpTransp: String
                    _tmpTransp = _stmt.getText(33)
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(34)
                    val _tmpOrganizerEmail: String?
                    if (_stmt.isNull(35)) {
                        _tmpOrganizerEmail = null
                    } else {
                        _tmpOrganizerEmail = _stmt.getText(35)
                    }
                    val _tmpOrganizerName: String?
                    if (_stmt.isNull(36)) {
                        _tmpOrganizerName = null
                    } else {
                        _tmpOrganizerName = _stmt.getText(36)
                    }
                    val _tmpOrganizerSentBy: String?
                    if (_stmt.isNull(37)) {
                        _tmpOrganizerSentBy = null
                    } else {
                        _tmpOrganizerSentBy = _stmt.getText(37)
                    }
                    val _tmpOrganizerScheduleStatus: String?
                    if (_stmt.isNull(38)) {
                        _tmpOrganizerScheduleStatus = null
                    } else {
                        _tmpOrganizerScheduleStatus = _stmt.getText(38)
                    }
                    val _tmpDuration: String?
                    if (_stmt.isNull(39)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getText(39)
                    }
                    val _tmpOriginalSyncId: String?
                    if (_stmt.isNull(40)) {
                        _tmpOriginalSyncId = null
                    } else {
                        _tmpOriginalSyncId = _stmt.getText(40)
                    }
                    val _tmp_4: String?
                    if (_stmt.isNull(41)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(41)
                    }
                    // The extra_properties text becomes a key-value map through toStringMap.
                    val _tmpExtraProperties: Map<String, String>?
                    _tmpExtraProperties = _this.__converters.toStringMap(_tmp_4)
                    // The SELECT supplies a literal NULL as e_raw_ical, so isNull is always true
                    // here and every Event built by this reader has a null _tmpRawIcal.
                    val _tmpRawIcal: String?
                    if (_stmt.isNull(42)) {
                        _tmpRawIcal = null
                    } else {
                        _tmpRawIcal = _stmt.getText(42)
                    }
                    val _tmpDtstamp: Long
                    _tmpDtstamp = _stmt.getLong(43)
                    val _tmpLastSyncError: String?
                    if (_stmt.isNull(44)) {
                        _tmpLastSyncError = null
                    } else {
                        _tmpLastSyncError = _stmt.getText(44)
                    }
                    val _tmpSyncRetryCount: Int
                    _tmpSyncRetryCount = _stmt.getLong(45).toInt()
                    val _tmpServerModifiedAt: Long?
                    if (_stmt.isNull(46)) {
                        _tmpServerModifiedAt = null
                    } else {
                        _tmpServerModifiedAt = _stmt.getLong(46)
                    }
                    val _tmpImportSource: String?
                    if (_stmt.isNull(47)) {
                        _tmpImportSource = null
                    } else {
                        _tmpImportSource = _stmt.getText(47)
                    }
                    val _tmpItipDtstamp: Long?
                    if (_stmt.isNull(48)) {
                        _tmpItipDtstamp = null
                    } else {
                        _tmpItipDtstamp = _stmt.getLong(48)
                    }
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.getLong(49).toInt()
                    // geo_lat and geo_lon are the only real-valued columns, and they are read with
                    // getDouble when present.
                    val _tmpGeoLat: Double?
                    if (_stmt.isNull(50)) {
                        _tmpGeoLat = null
                    } else {
                        _tmpGeoLat = _stmt.getDouble(50)
                    }
                    val _tmpGeoLon: Double?
                    if (_stmt.isNull(51)) {
                        _tmpGeoLon = null
                    } else {
                        _tmpGeoLon = _stmt.getDouble(51)
                    }
                    // color is nullable and is narrowed from Long to Int when present.
                    val _tmpColor: Int?
                    if (_stmt.isNull(52)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(52).toInt()
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(53)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(53)
                    }
                    val _tmp_5: String?
                    if (_stmt.isNull(54)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(54)
                    }
                    // categories use the same list converter as reminders.
                    val _tmpCategories: List<String>?
                    _tmpCategories = _this.__converters.toStringList(_tmp_5)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(55)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(56)
                    val _tmpLocalModifiedAt: Long?
                    if (_stmt.isNull(57)) {
                        _tmpLocalModifiedAt = null
                    } else {
                        _tmpLocalModifiedAt = _stmt.getLong(57)
                    }
                    // The constructor takes its arguments in the entity's own order, which differs
                    // from the SELECT order; for example, location comes before description and
                    // rrule before rdate and exdate. Each value is therefore passed by the
                    // variable that holds it, not by position.
                    _tmpEventData =
                        Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs_1,_tmpEndTs_1,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
                    // The occurrence fields come first, with the exception link third, followed by
                    // the Event assembled above.
                    _item =
                        OccurrenceWithEventData(_tmpOccurrenceId,_tmpOccurrenceEventId,_tmpOccurrenceExceptionEventId,_tmpOccurrenceCalendarId,_tmpOccurrenceStartTs,_tmpOccurrenceEndTs,_tmpOccurrenceStartDay,_tmpOccurrenceEndDay,_tmpOccurrenceIsCancelled,_tmpEventData)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Uses the same positional layout as getOccurrencesWithEventsInRange. That layout is
        // required because queryWithEventsForInsights selects the same 58 columns in the same
        // order; only its extra join and filters differ.
        private fun getOccurrencesWithEventsForInsights(
            arg: String,
            startTs: Long,
            endTs: Long,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTs)
                val _result: MutableList<OccurrenceWithEventData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OccurrenceWithEventData
                    val _tmpOccurrenceId: Long
                    _tmpOccurrenceId = _stmt.getLong(0)
                    val _tmpOccurrenceEventId: Long
                    _tmpOccurrenceEventId = _stmt.getLong(1)
                    val _tmpOccurrenceExceptionEventId: Long?
                    if (_stmt.isNull(2)) {
                        _tmpOccurrenceExceptionEventId = null
                    } else {
                        _tmpOccurrenceExceptionEventId = _stmt.getLong(2)
                    }
                    val _tmpOccurrenceCalendarId: Long
                    _tmpOccurrenceCalendarId = _stmt.getLong(3)
                    val _tmpOccurrenceStartTs: Long
                    _tmpOccurrenceStartTs = _stmt.getLong(4)
                    val _tmpOccurrenceEndTs: Long
                    _tmpOccurrenceEndTs = _stmt.getLong(5)
                    val _tmpOccurrenceStartDay: Int
                    _tmpOccurrenceStartDay = _stmt.getLong(6).toInt()
                    val _tmpOccurrenceEndDay: Int
                    _tmpOccurrenceEndDay = _stmt.getLong(7).toInt()
                    val _tmpOccurrenceIsCancelled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(8).toInt()
                    _tmpOccurrenceIsCancelled = _tmp != 0
                    val _tmpEventData: Event
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(9)
                    val _tmpUid: String
                    _tmpUid = _stmt.getText(10)
                    val _tmpImportId: String?
                    if (_stmt.isNull(11)) {
                        _tmpImportId = null
                    } else {
                        _tmpImportId = _stmt.getText(11)
                    }
                    val _tmpCalendarId: Long
                    _tmpCalendarId = _stmt.getLong(12)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(13)
                    val _tmpDescription: String?
                    if (_stmt.isNull(14)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(14)
                    }
                    val _tmpLocation: String?
                    if (_stmt.isNull(15)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _stmt.getText(15)
                    }
                    val _tmpStartTs_1: Long
                    _tmpStartTs_1 = _stmt.getLong(16)
                    val _tmpEndTs_1: Long
                    _tmpEndTs_1 = _stmt.getLong(17)
                    val _tmpIsAllDay: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(18).toInt()
                    _tmpIsAllDay = _tmp_1 != 0
                    val _tmpTimezone: String?
                    if (_stmt.isNull(19)) {
                        _tmpTimezone = null
                    } else {
                        _tmpTimezone = _stmt.getText(19)
                    }
                    val _tmpEndTimezone: String?
                    if (_stmt.isNull(20)) {
                        _tmpEndTimezone = null
                    } else {
                        _tmpEndTimezone = _stmt.getText(20)
                    }
                    val _tmpRrule: String?
                    if (_stmt.isNull(21)) {
                        _tmpRrule = null
                    } else {
                        _tmpRrule = _stmt.getText(21)
                    }
                    val _tmpExdate: String?
                    if (_stmt.isNull(22)) {
                        _tmpExdate = null
                    } else {
                        _tmpExdate = _stmt.getText(22)
                    }
                    val _tmpRdate: String?
                    if (_stmt.isNull(23)) {
                        _tmpRdate = null
                    } else {
                        _tmpRdate = _stmt.getText(23)
                    }
                    val _tmpCaldavUrl: String?
                    if (_stmt.isNull(24)) {
                        _tmpCaldavUrl = null
                    } else {
                        _tmpCaldavUrl = _stmt.getText(24)
                    }
                    val _tmpEtag: String?
                    if (_stmt.isNull(25)) {
                        _tmpEtag = null
                    } else {
                        _tmpEtag = _stmt.getText(25)
                    }
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(26)
                    val _tmpSyncStatus: SyncStatus
                    // The sync status comes through the same converter as in the range reader,
                    // even though the query has already dropped PENDING_DELETE rows.
                    _tmpSyncStatus = _this.__converters.toSyncStatus(_tmp_2)
                    val _tmpSequence: Int
                    _tmpSequence = _stmt.getLong(27).toInt()
                    val _tmp_3: String?
                    if (_stmt.isNull(28)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(28)
                    }
                    val _tmpReminders: List<String>?
                    _tmpReminders = _this.__converters.toStringList(_tmp_3)
                    val _tmpAlarmCount: Int
                    _tmpAlarmCount = _stmt.getLong(29).toInt()
                    val _tmpOriginalEventId: Long?
                    if (_stmt.isNull(30)) {
                        _tmpOriginalEventId = null
                    } else {
                        _tmpOriginalEventId = _stmt.getLong(30)
                    }
                    val _tmpOriginalInstanceTime: Long?
                    if (_stmt.isNull(31)) {
                        _tmpOriginalInstanceTime = null
                    } else {
                        _tmpOriginalInstanceTime = _stmt.getLong(31)
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(32)
                    val _tmpTransp: String
                    _tmpTransp = _stmt.getText(33)
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(34)
                    val _tmpOrganizerEmail: String?
                    if (_stmt.isNull(35)) {
                        _tmpOrganizerEmail = null
                    } else {
                        _tmpOrganizerEmail = _stmt.getText(35)
                    }
                    val _tmpOrganizerName: String?
                    if (_stmt.isNull(36)) {
                        _tmpOrganizerName = null
                    } else {
                        _tmpOrganizerName = _stmt.getText(36)
                    }
                    val _tmpOrganizerSentBy: String?
                    if (_stmt.isNull(37)) {
                        _tmpOrganizerSentBy = null
                    } else {
                        _tmpOrganizerSentBy = _stmt.getText(37)
                    }
                    val _tmpOrganizerScheduleStatus: String?
                    if (_stmt.isNull(38)) {
                        _tmpOrganizerScheduleStatus = null
                    } else {
                        _tmpOrganizerScheduleStatus = _stmt.getText(38)
                    }
                    val _tmpDuration: String?
                    if (_stmt.isNull(39)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getText(39)
                    }
                    val _tmpOriginalSyncId: String?
                    if (_stmt.isNull(40)) {
                        _tmpOriginalSyncId = null
                    } else {
                        _tmpOriginalSyncId = _stmt.getText(40)
                    }
                    val _tmp_4: String?
                    if (_stmt.isNull(41)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(41)
                    }
                    val _tmpExtraProperties: Map<String, String>?
                    _tmpExtraProperties = _this.__converters.toStringMap(_tmp_4)
                    // Always null here too, because the insights SELECT also supplies NULL for
                    // e_raw_ical.
                    val _tmpRawIcal: String?
                    if (_stmt.isNull(42)) {
                        _tmpRawIcal = null
                    } else {
                        _tmpRawIcal = _stmt.getText(42)
                    }
                    val _tmpDtstamp: Long
                    _tmpDtstamp = _stmt.getLong(43)
                    val _tmpLastSyncError: String?
                    if (_stmt.isNull(44)) {
                        _tmpLastSyncError = null
                    } else {
                        _tmpLastSyncError = _stmt.getText(44)
                    }
                    val _tmpSyncRetryCount: Int
                    _tmpSyncRetryCount = _stmt.getLong(45).toInt()
                    val _tmpServerModifiedAt: Long?
                    if (_stmt.isNull(46)) {
                        _tmpServerModifiedAt = null
                    } else {
                        _tmpServerModifiedAt = _stmt.getLong(46)
                    }
                    val _tmpImportSource: String?
                    if (_stmt.isNull(47)) {
                        _tmpImportSource = null
                    } else {
                        _tmpImportSource = _stmt.getText(47)
                    }
                    val _tmpItipDtstamp: Long?
                    if (_stmt.isNull(48)) {
                        _tmpItipDtstamp = null
                    } else {
                        _tmpItipDtstamp = _stmt.getLong(48)
                    }
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.getLong(49).toInt()
                    val _tmpGeoLat: Double?
                    if (_stmt.isNull(50)) {
                        _tmpGeoLat = null
                    } else {
                        _tmpGeoLat = _stmt.getDouble(50)
                    }
                    val _tmpGeoLon: Double?
                    if (_stmt.isNull(51)) {
                        _tmpGeoLon = null
                    } else {
                        _tmpGeoLon = _stmt.getDouble(51)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(52)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(52).toInt()
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(53)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(53)
                    }
                    val _tmp_5: String?
                    if (_stmt.isNull(54)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(54)
                    }
                    val _tmpCategories: List<String>?
                    _tmpCategories = _this.__converters.toStringList(_tmp_5)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(55)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(56)
                    val _tmpLocalModifiedAt: Long?
                    if (_stmt.isNull(57)) {
                        _tmpLocalModifiedAt = null
                    } else {
                        _tmpLocalModifiedAt = _stmt.getLong(57)
                    }
                    // Uses the same constructor argument order as the range reader, so the two
                    // readers build identical Event shapes.
                    _tmpEventData =
                        Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs_1,_tmpEndTs_1,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
                    _item =
                        OccurrenceWithEventData(_tmpOccurrenceId,_tmpOccurrenceEventId,_tmpOccurrenceExceptionEventId,_tmpOccurrenceCalendarId,_tmpOccurrenceStartTs,_tmpOccurrenceEndTs,_tmpOccurrenceStartDay,_tmpOccurrenceEndDay,_tmpOccurrenceIsCancelled,_tmpEventData)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Joined reader keyed by day. The day is bound to both placeholders, and each row is then
        // read at the same fixed positions as in the range reader.
        private fun getOccurrencesWithEventsForDay(
            arg: String,
            day: Int,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, day.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, day.toLong())
                val _result: MutableList<OccurrenceWithEventData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OccurrenceWithEventData
                    val _tmpOccurrenceId: Long
                    _tmpOccurrenceId = _stmt.getLong(0)
                    val _tmpOccurrenceEventId: Long
                    _tmpOccurrenceEventId = _stmt.getLong(1)
                    val _tmpOccurrenceExceptionEventId: Long?
                    if (_stmt.isNull(2)) {
                        _tmpOccurrenceExceptionEventId = null
                    } else {
                        _tmpOccurrenceExceptionEventId = _stmt.getLong(2)
                    }
                    val _tmpOccurrenceCalendarId: Long
                    _tmpOccurrenceCalendarId = _stmt.getLong(3)
                    val _tmpOccurrenceStartTs: Long
                    _tmpOccurrenceStartTs = _stmt.getLong(4)
                    val _tmpOccurrenceEndTs: Long
                    _tmpOccurrenceEndTs = _stmt.getLong(5)
                    val _tmpOccurrenceStartDay: Int
                    _tmpOccurrenceStartDay = _stmt.getLong(6).toInt()
                    val _tmpOccurrenceEndDay: Int
                    _tmpOccurrenceEndDay = _stmt.getLong(7).toInt()
                    val _tmpOccurrenceIsCancelled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(8).toInt()
                    _tmpOccurrenceIsCancelled = _tmp != 0
                    val _tmpEventData: Event
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(9)
                    val _tmpUid: String
                    _tmpUid = _stmt.getText(10)
                    val _tmpImportId: String?
                    if (_stmt.isNull(11)) {
                        _tmpImportId = null
                    } else {
                        _tmpImportId = _stmt.getText(11)
                    }
                    val _tmpCalendarId: Long
                    _tmpCalendarId = _stmt.getLong(12)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(13)
                    val _tmpDescription: String?
                    if (_stmt.isNull(14)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(14)
                    }
                    val _tmpLocation: String?
                    if (_stmt.isNull(15)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _stmt.getText(15)
                    }
                    // These names lack the _1 suffix used in the other two joined readers. They
                    // still hold the event's start and end from positions 16 and 17, not the
                    // occurrence's values from 4 and 5.
                    val _tmpStartTs: Long
                    _tmpStartTs = _stmt.getLong(16)
                    val _tmpEndTs: Long
                    _tmpEndTs = _stmt.getLong(17)
                    val _tmpIsAllDay: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(18).toInt()
                    _tmpIsAllDay = _tmp_1 != 0
                    val _tmpTimezone: String?
                    if (_stmt.isNull(19)) {
                        _tmpTimezone = null
                    } else {
                        _tmpTimezone = _stmt.getText(19)
                    }
                    val _tmpEndTimezone: String?
                    if (_stmt.isNull(20)) {
                        _tmpEndTimezone = null
                    } else {
                        _tmpEndTimezone = _stmt.getText(20)
                    }
                    val _tmpRrule: String?
                    if (_stmt.isNull(21)) {
                        _tmpRrule = null
                    } else {
                        _tmpRrule = _stmt.getText(21)
                    }
                    val _tmpExdate: String?
                    if (_stmt.isNull(22)) {
                        _tmpExdate = null
                    } else {
                        _tmpExdate = _stmt.getText(22)
                    }
                    val _tmpRdate: String?
                    if (_stmt.isNull(23)) {
                        _tmpRdate = null
                    } else {
                        _tmpRdate = _stmt.getText(23)
                    }
                    val _tmpCaldavUrl: String?
                    if (_stmt.isNull(24)) {
                        _tmpCaldavUrl = null
                    } else {
                        _tmpCaldavUrl = _stmt.getText(24)
                    }
                    val _tmpEtag: String?
                    if (_stmt.isNull(25)) {
                        _tmpEtag = null
                    } else {
                        _tmpEtag = _stmt.getText(25)
                    }
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(26)
                    val _tmpSyncStatus: SyncStatus
                    _tmpSyncStatus = _this.__converters.toSyncStatus(_tmp_2)
                    val _tmpSequence: Int
                    _tmpSequence = _stmt.getLong(27).toInt()
                    val _tmp_3: String?
                    if (_stmt.isNull(28)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(28)
                    }
                    val _tmpReminders: List<String>?
                    _tmpReminders = _this.__converters.toStringList(_tmp_3)
                    val _tmpAlarmCount: Int
                    _tmpAlarmCount = _stmt.getLong(29).toInt()
                    val _tmpOriginalEventId: Long?
                    if (_stmt.isNull(30)) {
                        _tmpOriginalEventId = null
                    } else {
                        _tmpOriginalEventId = _stmt.getLong(30)
                    }
                    val _tmpOriginalInstanceTime: Long?
                    if (_stmt.isNull(31)) {
                        _tmpOriginalInstanceTime = null
                    } else {
                        _tmpOriginalInstanceTime = _stmt.getLong(31)
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(32)
                    val _tmpTransp: String
                    _tmpTransp = _stmt.getText(33)
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(34)
                    val _tmpOrganizerEmail: String?
                    if (_stmt.isNull(35)) {
                        _tmpOrganizerEmail = null
                    } else {
                        _tmpOrganizerEmail = _stmt.getText(35)
                    }
                    val _tmpOrganizerName: String?
                    if (_stmt.isNull(36)) {
                        _tmpOrganizerName = null
                    } else {
                        _tmpOrganizerName = _stmt.getText(36)
                    }
                    val _tmpOrganizerSentBy: String?
                    if (_stmt.isNull(37)) {
                        _tmpOrganizerSentBy = null
                    } else {
                        _tmpOrganizerSentBy = _stmt.getText(37)
                    }
                    val _tmpOrganizerScheduleStatus: String?
                    if (_stmt.isNull(38)) {
                        _tmpOrganizerScheduleStatus = null
                    } else {
                        _tmpOrganizerScheduleStatus = _stmt.getText(38)
                    }
                    val _tmpDuration: String?
                    if (_stmt.isNull(39)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getText(39)
                    }
                    val _tmpOriginalSyncId: String?
                    if (_stmt.isNull(40)) {
                        _tmpOriginalSyncId = null
                    } else {
                        _tmpOriginalSyncId = _stmt.getText(40)
                    }
                    val _tmp_4: String?
                    if (_stmt.isNull(41)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(41)
                    }
                    val _tmpExtraProperties: Map<String, String>?
                    _tmpExtraProperties = _this.__converters.toStringMap(_tmp_4)
                    // Always null, as in the other joined readers, because the day query also
                    // selects NULL for e_raw_ical.
                    val _tmpRawIcal: String?
                    if (_stmt.isNull(42)) {
                        _tmpRawIcal = null
                    } else {
                        _tmpRawIcal = _stmt.getText(42)
                    }
                    val _tmpDtstamp: Long
                    _tmpDtstamp = _stmt.getLong(43)
                    val _tmpLastSyncError: String?
                    if (_stmt.isNull(44)) {
                        _tmpLastSyncError = null
                    } else {
                        _tmpLastSyncError = _stmt.getText(44)
                    }
                    val _tmpSyncRetryCount: Int
                    _tmpSyncRetryCount = _stmt.getLong(45).toInt()
                    val _tmpServerModifiedAt: Long?
                    if (_stmt.isNull(46)) {
                        _tmpServerModifiedAt = null
                    } else {
                        _tmpServerModifiedAt = _stmt.getLong(46)
                    }
                    val _tmpImportSource: String?
                    if (_stmt.isNull(47)) {
                        _tmpImportSource = null
                    } else {
                        _tmpImportSource = _stmt.getText(47)
                    }
                    val _tmpItipDtstamp: Long?
                    if (_stmt.isNull(48)) {
                        _tmpItipDtstamp = null
                    } else {
                        _tmpItipDtstamp = _stmt.getLong(48)
                    }
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.getLong(49).toInt()
                    val _tmpGeoLat: Double?
                    if (_stmt.isNull(50)) {
                        _tmpGeoLat = null
                    } else {
                        _tmpGeoLat = _stmt.getDouble(50)
                    }
                    val _tmpGeoLon: Double?
                    if (_stmt.isNull(51)) {
                        _tmpGeoLon = null
                    } else {
                        _tmpGeoLon = _stmt.getDouble(51)
                    }
                    val _tmpColor: Int?
                    if (_stmt.isNull(52)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getLong(52).toInt()
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(53)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(53)
                    }
                    val _tmp_5: String?
                    if (_stmt.isNull(54)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(54)
                    }
                    val _tmpCategories: List<String>?
                    _tmpCategories = _this.__converters.toStringList(_tmp_5)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(55)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(56)
                    val _tmpLocalModifiedAt: Long?
                    if (_stmt.isNull(57)) {
                        _tmpLocalModifiedAt = null
                    } else {
                        _tmpLocalModifiedAt = _stmt.getLong(57)
                    }
                    // Uses the same argument mapping as the other joined readers; only the local
                    // names of the event's start and end differ.
                    _tmpEventData =
                        Event(_tmpId,_tmpUid,_tmpImportId,_tmpCalendarId,_tmpTitle,_tmpLocation,_tmpDescription,_tmpStartTs,_tmpEndTs,_tmpTimezone,_tmpEndTimezone,_tmpIsAllDay,_tmpStatus,_tmpTransp,_tmpClassification,_tmpOrganizerEmail,_tmpOrganizerName,_tmpOrganizerSentBy,_tmpOrganizerScheduleStatus,_tmpRrule,_tmpRdate,_tmpExdate,_tmpDuration,_tmpOriginalEventId,_tmpOriginalInstanceTime,_tmpOriginalSyncId,_tmpReminders,_tmpAlarmCount,_tmpExtraProperties,_tmpRawIcal,_tmpDtstamp,_tmpCaldavUrl,_tmpEtag,_tmpSequence,_tmpSyncStatus,_tmpLastSyncError,_tmpSyncRetryCount,_tmpLocalModifiedAt,_tmpServerModifiedAt,_tmpImportSource,_tmpItipDtstamp,_tmpPriority,_tmpGeoLat,_tmpGeoLon,_tmpColor,_tmpUrl,_tmpCategories,_tmpCreatedAt,_tmpUpdatedAt)
                    _item =
                        OccurrenceWithEventData(_tmpOccurrenceId,_tmpOccurrenceEventId,_tmpOccurrenceExceptionEventId,_tmpOccurrenceCalendarId,_tmpOccurrenceStartTs,_tmpOccurrenceEndTs,_tmpOccurrenceStartDay,_tmpOccurrenceEndDay,_tmpOccurrenceIsCancelled,_tmpEventData)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // A row matches when its day span covers the day. For day 11, a row with start_day 10 and
        // end_day 12 matches, and so does one with both days 11. A row ending on day 10 does not
        // match.
        private fun queryForDay(day: Int, _connection: SqlConnection): List<Occurrence> = getForDay("""
        SELECT * FROM occurrences
        WHERE start_day <= ? AND end_day >= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, day, _connection)

        // Overlap test with inclusive ends. For a range of 100 to 200, a row from 50 to 100
        // matches because end_ts 100 >= 100, and a row from 200 to 300 matches because start_ts
        // 200 <= 200. A row starting at 201 does not match.
        private fun queryInRange(
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> = getInRange("""
        SELECT * FROM occurrences
        WHERE end_ts >= ?
        AND start_ts <= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, startTs, endTs, _connection)

        // Same text as queryInRange. The two exist separately only because one backs a Flow and
        // the other a one-shot read.
        private fun queryInRangeOnce(
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> = getInRangeOnce("""
        SELECT * FROM occurrences
        WHERE end_ts >= ?
        AND start_ts <= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, startTs, endTs, _connection)

        // Adds calendar_id as the first placeholder, ahead of the same two overlap bounds.
        private fun queryForCalendarInRange(
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> = getForCalendarInRange("""
        SELECT * FROM occurrences
        WHERE calendar_id = ?
        AND end_ts >= ?
        AND start_ts <= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, calendarId, startTs, endTs, _connection)

        // One-shot copy of queryForCalendarInRange's SQL; the two copies must be kept identical
        // for the flow and snapshot reads to agree.
        private fun queryForCalendarInRangeOnce(
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): List<Occurrence> = getForCalendarInRangeOnce("""
        SELECT * FROM occurrences
        WHERE calendar_id = ?
        AND end_ts >= ?
        AND start_ts <= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, calendarId, startTs, endTs, _connection)

        // Combines the calendar filter with the day-span test of queryForDay. calendarId is bound
        // first, then the day twice.
        private fun queryForCalendarOnDay(
            calendarId: Long,
            day: Int,
            _connection: SqlConnection,
        ): List<Occurrence> = getForCalendarOnDay("""
        SELECT * FROM occurrences
        WHERE calendar_id = ?
        AND start_day <= ? AND end_day >= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, calendarId, day, _connection)

        // The window is 60,000 ms. With occurrenceTime 1,000,000, a row starting at 1,030,000 is
        // cancelled because the difference is 30,000. A row at 1,060,000 is not, because 60,000 is
        // not less than 60,000. Every matching row of the event is updated, not just one.
        private fun runMarkCancelled(
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ) {
            markCancelled("""
        UPDATE occurrences
        SET is_cancelled = 1
        WHERE event_id = ?
          AND ABS(start_ts - ?) < 60000
    """, eventId, occurrenceTime, _connection)
        }

        // Matches only through the link, so it reaches an occurrence even after its start has been
        // moved away from the original instance time.
        private fun runMarkCancelledByException(
            exceptionEventId: Long,
            _connection: SqlConnection,
        ) {
            markCancelledByException("""
        UPDATE occurrences
        SET is_cancelled = 1
        WHERE exception_event_id = ?
    """, exceptionEventId, _connection)
        }

        // Uses the same window as runMarkCancelled. Rows already at 0 are simply rewritten to 0.
        private fun runUnmarkCancelled(
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ) {
            unmarkCancelled("""
        UPDATE occurrences
        SET is_cancelled = 0
        WHERE event_id = ?
          AND ABS(start_ts - ?) < 60000
    """, eventId, occurrenceTime, _connection)
        }

        // Sets the link back to NULL on every row that carries it. Those rows then count again
        // among the plain rule instances used by the MIN and MAX queries.
        private fun runUnlinkException(exceptionEventId: Long, _connection: SqlConnection) {
            unlinkException("""
        UPDATE occurrences
        SET exception_event_id = NULL
        WHERE exception_event_id = ?
    """, exceptionEventId, _connection)
        }

        // The placeholders run exception id, master event id, occurrence time. linkException
        // receives the values in that order, not in this function's parameter order.
        private fun runLinkException(
            masterEventId: Long,
            occurrenceTime: Long,
            exceptionEventId: Long,
            _connection: SqlConnection,
        ) {
            linkException("""
        UPDATE occurrences
        SET exception_event_id = ?
        WHERE event_id = ?
          AND ABS(start_ts - ?) < 60000
    """, exceptionEventId, masterEventId, occurrenceTime, _connection)
        }

        // Deletes by primary key; with no matching id the statement changes nothing.
        private fun runDeleteById(id: Long, _connection: SqlConnection) {
            deleteById("DELETE FROM occurrences WHERE id = ?", id, _connection)
        }

        // Deletes by event_id with no further condition, unlike runDeleteForEventAfter, which
        // keeps rows starting before a cutoff.
        private fun runDeleteForEvent(eventId: Long, _connection: SqlConnection) {
            deleteForEvent("DELETE FROM occurrences WHERE event_id = ?", eventId, _connection)
        }

        // Deletes by the occurrence rows' own calendar_id column.
        private fun runDeleteForCalendar(calendarId: Long, _connection: SqlConnection) {
            deleteForCalendar("DELETE FROM occurrences WHERE calendar_id = ?", calendarId, _connection)
        }

        // Single-placeholder query ordered by start, with no filter on is_cancelled or
        // exception_event_id.
        private fun queryForEvent(eventId: Long, _connection: SqlConnection): List<Occurrence> =
            getForEvent("SELECT * FROM occurrences WHERE event_id = ? ORDER BY start_ts ASC", eventId,
            _connection)

        // LIMIT 1 keeps at most one row even if two rows of the event share a start_ts.
        private fun queryByEventIdAndStartTs(
            eventId: Long,
            startTs: Long,
            _connection: SqlConnection,
        ): Occurrence? = getByEventIdAndStartTs("SELECT * FROM occurrences WHERE event_id = ? AND start_ts = ? LIMIT 1",
            eventId, startTs, _connection)

        // Looks up through the link alone, so the row is found regardless of its current start_ts.
        private fun queryOccurrenceByExceptionEventId(exceptionEventId: Long, _connection: SqlConnection):
                Occurrence? = getByExceptionEventId("SELECT * FROM occurrences WHERE exception_event_id = ? LIMIT 1",
            exceptionEventId, _connection)

        // Has no LIMIT or ORDER BY; the reader keeps whichever matching row comes first.
        private fun queryOccurrenceAtTime(
            eventId: Long,
            startTs: Long,
            _connection: SqlConnection,
        ): Occurrence? = getOccurrenceAtTime("SELECT * FROM occurrences WHERE event_id = ? AND start_ts = ?", eventId,
            startTs, _connection)

        // ABS makes the window symmetric. With occurrenceTime 500,000, starts from 440,001 to
        // 559,999 match, and LIMIT 1 keeps one of them.
        private fun queryOccurrenceNearTime(
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ): Occurrence? = getOccurrenceNearTime("""
        SELECT * FROM occurrences
        WHERE event_id = ?
          AND ABS(start_ts - ?) < 60000
        LIMIT 1
    """, eventId, occurrenceTime, _connection)

        // Passes the caller-built SQL through unchanged. The placeholder count in _sql was fixed
        // when getForEvents built it.
        private fun queryForEvents(_sql: String, ids: List<Long>, _connection: SqlConnection): List<Occurrence> =
            getForEvents(_sql, ids, _connection)

        // Half-open range. With fromMs 1,000 and toMs 2,000, a start of 1,000 is included and a
        // start of 2,000 is not, so adjacent ranges never return the same start twice.
        private fun queryStartTsInRange(
            eventId: Long,
            fromMs: Long,
            toMs: Long,
            _connection: SqlConnection,
        ): List<Long> = getStartTsInRange("SELECT start_ts FROM occurrences WHERE event_id = ? AND start_ts >= ? AND start_ts < ?",
            eventId, fromMs, toMs, _connection)

        // EXISTS returns 1 as soon as one non-cancelled row overlaps the range, and 0 otherwise.
        private fun queryHasOccurrencesInRange(
            startTs: Long,
            endTs: Long,
            _connection: SqlConnection,
        ): Boolean = hasOccurrencesInRange("""
        SELECT EXISTS(
            SELECT 1 FROM occurrences
            WHERE end_ts >= ? AND start_ts <= ?
            AND is_cancelled = 0
        )
    """, startTs, endTs, _connection)

        // Plain rule instances are rows with no exception link that are not cancelled, and MAX of
        // their start_ts is the latest of them. With rows at 100 and 200 plus a cancelled row at
        // 300, the result is 200.
        private fun queryLatestRuleStartTs(eventId: Long, _connection: SqlConnection): Long? =
            getLatestRuleStartTs("""
        SELECT MAX(start_ts) FROM occurrences
        WHERE event_id = ? AND exception_event_id IS NULL AND is_cancelled = 0
    """, eventId, _connection)

        // MIN over the same rows. With a row at 100 linked to an exception and a plain row at 200,
        // the result is 200.
        private fun queryEarliestRuleStartTs(eventId: Long, _connection: SqlConnection): Long? =
            getEarliestRuleStartTs("""
        SELECT MIN(start_ts) FROM occurrences
        WHERE event_id = ? AND exception_event_id IS NULL AND is_cancelled = 0
    """, eventId, _connection)

        // Counts every row of the event, including cancelled and linked ones.
        private fun queryCountForEvent(eventId: Long, _connection: SqlConnection): Int =
            getCountForEvent("SELECT COUNT(*) FROM occurrences WHERE event_id = ?", eventId, _connection)

        // Same day-span text as queryForDay, used for the one-shot read.
        private fun queryForDayOnce(day: Int, _connection: SqlConnection): List<Occurrence> =
            getForDayOnce("""
        SELECT * FROM occurrences
        WHERE start_day <= ? AND end_day >= ?
        AND is_cancelled = 0
        ORDER BY start_ts ASC
    """, day, _connection)

        // Passes the SQL built in getByIds through unchanged, with the same id list that sized its
        // placeholders.
        private fun queryByIds(_sql: String, ids: List<Long>, _connection: SqlConnection): List<Occurrence> =
            getByIds(_sql, ids, _connection)

        // The test is on end_ts, not start_ts. With now at 1,500, an occurrence from 1,000 to
        // 2,000 qualifies and, having the earliest start, is returned ahead of one starting at
        // 3,000.
        private fun queryNextOccurrence(
            eventId: Long,
            now: Long,
            _connection: SqlConnection,
        ): Occurrence? = getNextOccurrence("""
        SELECT * FROM occurrences
        WHERE event_id = ? AND end_ts >= ? AND is_cancelled = 0
        ORDER BY start_ts LIMIT 1
    """, eventId, now, _connection)

        // For each master recurring event (rrule set, no original_event_id), takes the latest
        // plain rule start. If every row is linked or cancelled, MAX is NULL and COALESCE falls
        // back to the event's start minus 1. The event is returned when that value is below
        // targetTs. For example, a latest rule start of 1,000 with targetTs 2,000 matches. If all
        // rows are linked and the event starts at 5,000, the value is 4,999, which is not below
        // 2,000, so there is no match.
        private fun queryRecurringEventsNeedingExtension(targetTs: Long, _connection: SqlConnection):
                List<Long> = getRecurringEventsNeedingExtension("""
        SELECT o.event_id FROM occurrences o
        INNER JOIN events e ON o.event_id = e.id
        WHERE e.rrule IS NOT NULL
        AND e.original_event_id IS NULL
        GROUP BY o.event_id
        HAVING COALESCE(MAX(CASE WHEN o.exception_event_id IS NULL AND o.is_cancelled = 0 THEN o.start_ts END), e.start_ts - 1) < ?
    """, targetTs, _connection)

        // Returns master recurring events whose earliest plain rule start lies after targetTs and
        // also after the event's own start. For example, an event starting at 1,000 with an
        // earliest rule start of 5,000 and targetTs 3,000 matches. An earliest rule start of 2,000
        // does not, because it is below targetTs. When every row is linked or cancelled, MIN is
        // NULL, both comparisons are NULL, and the event is left out.
        private fun queryRecurringEventsNeedingPastExtensionList(targetTs: Long, _connection: SqlConnection):
                List<Long> = getRecurringEventsNeedingPastExtension("""
        SELECT o.event_id FROM occurrences o
        INNER JOIN events e ON o.event_id = e.id
        WHERE e.rrule IS NOT NULL
        AND e.original_event_id IS NULL
        GROUP BY o.event_id
        HAVING MIN(CASE WHEN o.exception_event_id IS NULL AND o.is_cancelled = 0 THEN o.start_ts END) > ?
        AND e.start_ts < MIN(CASE WHEN o.exception_event_id IS NULL AND o.is_cancelled = 0 THEN o.start_ts END)
    """, targetTs, _connection)

        // The LEFT JOIN keeps events that have no occurrences, with o.id NULL. COUNT(o.id) skips
        // NULLs, so such an event groups to a count of 0 and is returned. Events with sync_status
        // PENDING_DELETE, and events with original_event_id set, are excluded.
        private fun queryRecurringEventsWithNoOccurrences(_connection: SqlConnection): List<Long> =
            getRecurringEventsWithNoOccurrences("""
        SELECT e.id FROM events e
        LEFT JOIN occurrences o ON e.id = o.event_id
        WHERE e.rrule IS NOT NULL
        AND e.original_event_id IS NULL
        AND e.sync_status != 'PENDING_DELETE'
        GROUP BY e.id
        HAVING COUNT(o.id) = 0
    """, _connection)

        // Has no WHERE clause, so cancelled and linked rows are all counted.
        private fun queryTotalCount(_connection: SqlConnection): Int = getTotalCount("SELECT COUNT(*) FROM occurrences", _connection)

        // The join picks one event per occurrence: the exception event when exception_event_id is
        // set, and the occurrence's own event otherwise. A linked instance therefore carries the
        // exception event's fields. e_raw_ical is selected as a literal NULL, so that column's
        // text is never loaded. The column order must match the positions read in
        // getOccurrencesWithEventsInRange.
        private fun queryWithEventsInRange(
            startTs: Long,
            endTs: Long,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> = getOccurrencesWithEventsInRange("""
        SELECT o.id, o.event_id, o.exception_event_id, o.calendar_id,
               o.start_ts, o.end_ts, o.start_day, o.end_day, o.is_cancelled,
               e.id AS e_id, e.uid AS e_uid, e.import_id AS e_import_id, e.calendar_id AS e_calendar_id,
               e.title AS e_title, e.description AS e_description, e.location AS e_location,
               e.start_ts AS e_start_ts, e.end_ts AS e_end_ts, e.is_all_day AS e_is_all_day,
               e.timezone AS e_timezone, e.end_timezone AS e_end_timezone, e.rrule AS e_rrule, e.exdate AS e_exdate, e.rdate AS e_rdate,
               e.caldav_url AS e_caldav_url, e.etag AS e_etag, e.sync_status AS e_sync_status,
               e.sequence AS e_sequence, e.reminders AS e_reminders, e.alarm_count AS e_alarm_count,
               e.original_event_id AS e_original_event_id, e.original_instance_time AS e_original_instance_time,
               e.status AS e_status, e.transp AS e_transp, e.classification AS e_classification,
               e.organizer_email AS e_organizer_email, e.organizer_name AS e_organizer_name,
               e.organizer_sent_by AS e_organizer_sent_by, e.organizer_schedule_status AS e_organizer_schedule_status,
               e.duration AS e_duration, e.original_sync_id AS e_original_sync_id,
               e.extra_properties AS e_extra_properties, NULL AS e_raw_ical, e.dtstamp AS e_dtstamp,
               e.last_sync_error AS e_last_sync_error, e.sync_retry_count AS e_sync_retry_count,
               e.server_modified_at AS e_server_modified_at,
               e.import_source AS e_import_source, e.itip_dtstamp AS e_itip_dtstamp,
               e.priority AS e_priority, e.geo_lat AS e_geo_lat, e.geo_lon AS e_geo_lon,
               e.color AS e_color, e.url AS e_url, e.categories AS e_categories,
               e.created_at AS e_created_at, e.updated_at AS e_updated_at, e.local_modified_at AS e_local_modified_at
        FROM occurrences o
        JOIN events e ON (o.exception_event_id IS NOT NULL AND o.exception_event_id = e.id)
                      OR (o.exception_event_id IS NULL AND o.event_id = e.id)
        WHERE o.end_ts >= ? AND o.start_ts <= ?
        AND o.is_cancelled = 0
        ORDER BY o.start_ts ASC
    """, startTs, endTs, _this, _connection)

        // Uses the same columns and event join as queryWithEventsInRange, plus an inner join on
        // calendars. Rows are dropped when the calendar's is_visible is not 1 or the event's
        // sync_status is PENDING_DELETE. An occurrence whose calendar_id has no calendars row is
        // dropped as well.
        private fun queryWithEventsForInsights(
            startTs: Long,
            endTs: Long,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> = getOccurrencesWithEventsForInsights("""
        SELECT o.id, o.event_id, o.exception_event_id, o.calendar_id,
               o.start_ts, o.end_ts, o.start_day, o.end_day, o.is_cancelled,
               e.id AS e_id, e.uid AS e_uid, e.import_id AS e_import_id, e.calendar_id AS e_calendar_id,
               e.title AS e_title, e.description AS e_description, e.location AS e_location,
               e.start_ts AS e_start_ts, e.end_ts AS e_end_ts, e.is_all_day AS e_is_all_day,
               e.timezone AS e_timezone, e.end_timezone AS e_end_timezone, e.rrule AS e_rrule, e.exdate AS e_exdate, e.rdate AS e_rdate,
               e.caldav_url AS e_caldav_url, e.etag AS e_etag, e.sync_status AS e_sync_status,
               e.sequence AS e_sequence, e.reminders AS e_reminders, e.alarm_count AS e_alarm_count,
               e.original_event_id AS e_original_event_id, e.original_instance_time AS e_original_instance_time,
               e.status AS e_status, e.transp AS e_transp, e.classification AS e_classification,
               e.organizer_email AS e_organizer_email, e.organizer_name AS e_organizer_name,
               e.organizer_sent_by AS e_organizer_sent_by, e.organizer_schedule_status AS e_organizer_schedule_status,
               e.duration AS e_duration, e.original_sync_id AS e_original_sync_id,
               e.extra_properties AS e_extra_properties, NULL AS e_raw_ical, e.dtstamp AS e_dtstamp,
               e.last_sync_error AS e_last_sync_error, e.sync_retry_count AS e_sync_retry_count,
               e.server_modified_at AS e_server_modified_at,
               e.import_source AS e_import_source, e.itip_dtstamp AS e_itip_dtstamp,
               e.priority AS e_priority, e.geo_lat AS e_geo_lat, e.geo_lon AS e_geo_lon,
               e.color AS e_color, e.url AS e_url, e.categories AS e_categories,
               e.created_at AS e_created_at, e.updated_at AS e_updated_at, e.local_modified_at AS e_local_modified_at
        FROM occurrences o
        JOIN events e ON (o.exception_event_id IS NOT NULL AND o.exception_event_id = e.id)
                      OR (o.exception_event_id IS NULL AND o.event_id = e.id)
        JOIN calendars c ON o.calendar_id = c.id
        WHERE o.end_ts >= ? AND o.start_ts <= ?
        AND o.is_cancelled = 0
        AND e.sync_status != 'PENDING_DELETE'
        AND c.is_visible = 1
        ORDER BY o.start_ts ASC
    """, startTs, endTs, _this, _connection)

        // Uses the same columns and event join as queryWithEventsInRange, but filters by day span
        // instead of timestamps. The day is passed once here and bound twice by the reader.
        private fun queryWithEventsForDay(
            day: Int,
            _this: OccurrencesDao_Impl,
            _connection: SqlConnection,
        ): List<OccurrenceWithEventData> = getOccurrencesWithEventsForDay("""
        SELECT o.id, o.event_id, o.exception_event_id, o.calendar_id,
               o.start_ts, o.end_ts, o.start_day, o.end_day, o.is_cancelled,
               e.id AS e_id, e.uid AS e_uid, e.import_id AS e_import_id, e.calendar_id AS e_calendar_id,
               e.title AS e_title, e.description AS e_description, e.location AS e_location,
               e.start_ts AS e_start_ts, e.end_ts AS e_end_ts, e.is_all_day AS e_is_all_day,
               e.timezone AS e_timezone, e.end_timezone AS e_end_timezone, e.rrule AS e_rrule, e.exdate AS e_exdate, e.rdate AS e_rdate,
               e.caldav_url AS e_caldav_url, e.etag AS e_etag, e.sync_status AS e_sync_status,
               e.sequence AS e_sequence, e.reminders AS e_reminders, e.alarm_count AS e_alarm_count,
               e.original_event_id AS e_original_event_id, e.original_instance_time AS e_original_instance_time,
               e.status AS e_status, e.transp AS e_transp, e.classification AS e_classification,
               e.organizer_email AS e_organizer_email, e.organizer_name AS e_organizer_name,
               e.organizer_sent_by AS e_organizer_sent_by, e.organizer_schedule_status AS e_organizer_schedule_status,
               e.duration AS e_duration, e.original_sync_id AS e_original_sync_id,
               e.extra_properties AS e_extra_properties, NULL AS e_raw_ical, e.dtstamp AS e_dtstamp,
               e.last_sync_error AS e_last_sync_error, e.sync_retry_count AS e_sync_retry_count,
               e.server_modified_at AS e_server_modified_at,
               e.import_source AS e_import_source, e.itip_dtstamp AS e_itip_dtstamp,
               e.priority AS e_priority, e.geo_lat AS e_geo_lat, e.geo_lon AS e_geo_lon,
               e.color AS e_color, e.url AS e_url, e.categories AS e_categories,
               e.created_at AS e_created_at, e.updated_at AS e_updated_at, e.local_modified_at AS e_local_modified_at
        FROM occurrences o
        JOIN events e ON (o.exception_event_id IS NOT NULL AND o.exception_event_id = e.id)
                      OR (o.exception_event_id IS NULL AND o.event_id = e.id)
        WHERE o.start_day <= ? AND o.end_day >= ?
        AND o.is_cancelled = 0
        ORDER BY o.start_ts ASC
    """, day, _this, _connection)

        // Rewrites calendar_id on every row of the event, whatever its cancelled or link state.
        // The events table is not touched.
        private fun runUpdateCalendarIdForEvent(
            calendarId: Long,
            eventId: Long,
            _connection: SqlConnection,
        ) {
            updateCalendarIdForEvent("UPDATE occurrences SET calendar_id = ? WHERE event_id = ?",
                calendarId, eventId, _connection)
        }

        // The cutoff is inclusive: with afterTs 1,000, a row starting at 1,000 is deleted and one
        // at 999 is kept.
        private fun runDeleteForEventAfter(
            eventId: Long,
            afterTs: Long,
            _connection: SqlConnection,
        ) {
            deleteForEventAfter("DELETE FROM occurrences WHERE event_id = ? AND start_ts >= ?",
                eventId, afterTs, _connection)
        }

        // Takes the DAO instance because the insertion adapter is an instance field. The id from
        // insertAndReturnId is returned unchanged.
        private fun runInsert(
            _this: OccurrencesDao_Impl,
            occurrence: Occurrence,
            _connection: SqlConnection,
        ): Long {
            val _tmp: Long = _this.__insertAdapterOfOccurrence.insertAndReturnId(_connection, occurrence)
            return _tmp
        }

        // Passes the whole list to the adapter in one call on the same connection, inside the
        // transaction opened by insertAll.
        private fun runInsertAll(
            _this: OccurrencesDao_Impl,
            occurrences: List<Occurrence>,
            _connection: SqlConnection,
        ) {
            _this.__insertAdapterOfOccurrence.insert(_connection, occurrences)
        }

        // Binds eventId and then occurrenceTime, the order in which the UPDATE names them, and
        // runs the statement once.
        private fun markCancelled(
            arg: String,
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, occurrenceTime)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds the exception id as the only placeholder and runs the UPDATE once.
        private fun markCancelledByException(
            arg: String,
            exceptionEventId: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exceptionEventId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Same binds as markCancelled, applied to the UPDATE that sets is_cancelled back to 0.
        private fun unmarkCancelled(
            arg: String,
            eventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, occurrenceTime)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds the exception id once for the WHERE test; the SET clause takes no value because it
        // writes a literal NULL.
        private fun unlinkException(
            arg: String,
            exceptionEventId: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exceptionEventId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // The parameter order mirrors the placeholders: the exception id for SET, then the master
        // event id and the occurrence time for WHERE.
        private fun linkException(
            arg: String,
            exceptionEventId: Long,
            masterEventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exceptionEventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, masterEventId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, occurrenceTime)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds the new calendar id first for SET and the event id second for WHERE, which is why
        // the callers pass them in that order.
        private fun updateCalendarIdForEvent(
            arg: String,
            calendarId: Long,
            eventId: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, calendarId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, eventId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds the event id and the inclusive cutoff for the DELETE and runs it once.
        private fun deleteForEventAfter(
            arg: String,
            eventId: Long,
            afterTs: Long,
            _connection: SqlConnection,
        ) {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, afterTs)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Binds eight placeholders: the exception id, the new start and end, the new days, the
        // master event id, the original occurrence time, and the exception id again for the OR
        // test. exceptionEventId therefore appears at both index 1 and index 8.
        private fun updateOccurrenceForException(
            arg: String,
            exceptionEventId: Long,
            newStartTs: Long,
            newEndTs: Long,
            newStartDay: Int,
            newEndDay: Int,
            masterEventId: Long,
            occurrenceTime: Long,
            _connection: SqlConnection,
        ): Int {
            val _stmt: SqlStatement = _connection.prepare(arg)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exceptionEventId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, newStartTs)
                _argIndex = 3
                _stmt.bindLong(_argIndex, newEndTs)
                _argIndex = 4
                // Day numbers are widened to Long for binding, like the day columns written by the
                // insert adapter.
                _stmt.bindLong(_argIndex, newStartDay.toLong())
                _argIndex = 5
                _stmt.bindLong(_argIndex, newEndDay.toLong())
                _argIndex = 6
                _stmt.bindLong(_argIndex, masterEventId)
                _argIndex = 7
                _stmt.bindLong(_argIndex, occurrenceTime)
                _argIndex = 8
                _stmt.bindLong(_argIndex, exceptionEventId)
                // The UPDATE returns no rows, so step only executes it; the count is read
                // afterwards.
                _stmt.step()
                // Read right after the step, on the same connection and before close. Whatever
                // ChangeCountUtil.changeCount reports becomes the Int that
                // updateOccurrenceForException returns.
                val _result: Int = ChangeCountUtil.changeCount(_connection)
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
