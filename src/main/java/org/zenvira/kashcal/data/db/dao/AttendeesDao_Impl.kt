/*
 * Runs the attendee SQL for Room. Single-event and multi-event reads both end in readAttendees,
 * which maps each row into an Attendee and uses a shared Converters instance to turn the three
 * JSON list columns back into lists. Multi-event reads first build an IN list with one placeholder
 * per id through forEventsSql, then bind the ids in readForEvents. Flow methods wrap the query in
 * createFlow on the attendees table, so it runs again after each change to that table; suspend
 * methods run once through performSuspending, and writes do so inside a transaction.
 */
package org.zenvira.kashcal.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.`data`.db.converter.Converters
import org.zenvira.kashcal.`data`.db.entity.Attendee

/**
 * The generated implementation of [AttendeesDao], in the
 * form of its siblings. Every read maps the 19 attendee columns in entity order.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class AttendeesDao_Impl(
  __db: RoomDatabase,
) : AttendeesDao {
  private val __db: RoomDatabase

  /**
   * One instance serves both directions: the insert adapter writes the list columns through it,
   * and readAttendees reads them back.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfAttendee: EntityInsertAdapter<Attendee>
  init {
    this.__db = __db
    this.__insertAdapterOfAttendee = object : EntityInsertAdapter<Attendee>() {
      // OR ABORT makes a constraint conflict fail the statement and throw. Because insertAll runs
      // inside a transaction, the rows that call has already inserted are rolled back as well.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `attendees` (`id`,`event_id`,`address`,`display_name`,`role`,`partstat`,`cutype`,`rsvp`,`delegated_from`,`delegated_to`,`member`,`sent_by`,`schedule_agent`,`schedule_status`,`schedule_force_send`,`sort_order`,`notified_at`,`itip_request_sequence`,`itip_request_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Attendee) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindText(3, entity.address)
        bindNullableText(statement, 4, entity.displayName)
        bindNullableText(statement, 5, entity.role)
        bindNullableText(statement, 6, entity.partstat)
        bindNullableText(statement, 7, entity.cutype)
        // Stores rsvp as 1 for true, 0 for false and NULL when unknown; readAttendees reads any
        // nonzero value back as true, so a stored 2 also reads as true.
        val _tmpRsvp: Int? = entity.rsvp?.let { if (it) 1 else 0 }
        if (_tmpRsvp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpRsvp.toLong())
        }
        // A null list is written as NULL and an empty list as the JSON text of an empty array;
        // both read back as an empty list.
        bindNullableText(statement, 9, __converters.fromStringList(entity.delegatedFrom))
        bindNullableText(statement, 10, __converters.fromStringList(entity.delegatedTo))
        bindNullableText(statement, 11, __converters.fromStringList(entity.member))
        bindNullableText(statement, 12, entity.sentBy)
        bindNullableText(statement, 13, entity.scheduleAgent)
        bindNullableText(statement, 14, entity.scheduleStatus)
        bindNullableText(statement, 15, entity.scheduleForceSend)
        // sortOrder is non-null and always bound; the single-event reads order by it.
        statement.bindLong(16, entity.sortOrder.toLong())
        val _tmpNotifiedAt: Long? = entity.notifiedAt
        if (_tmpNotifiedAt == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpNotifiedAt)
        }
        val _tmpItipRequestSequence: Int? = entity.itipRequestSequence
        if (_tmpItipRequestSequence == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpItipRequestSequence.toLong())
        }
        bindNullableText(statement, 19, entity.itipRequestStatus)
      }
    }
  }

  /**
   * Used for every nullable text column, and for status in markItipRequestSent.
   */
  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * The adapter binds and steps once per attendee, all inside the one transaction opened here; an
   * empty list inserts nothing.
   */
  public override suspend fun insertAll(attendees: List<Attendee>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttendee.insert(_connection, attendees)
  }

  /**
   * createFlow re-runs the query each time the attendees table is invalidated, and each run emits
   * the event's attendees ordered by sort_order.
   */
  public override fun getForEvent(eventId: Long): Flow<List<Attendee>> {
    val _sql: String = "SELECT * FROM attendees WHERE event_id = ? ORDER BY sort_order ASC"
    return createFlow(__db, false, arrayOf("attendees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, eventId)
        readAttendees(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getForEventOnce(eventId: Long): List<Attendee> {
    val _sql: String = "SELECT * FROM attendees WHERE event_id = ? ORDER BY sort_order ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, eventId)
        readAttendees(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For example, size 3 with the prefix and suffix of getForEvents gives SELECT * FROM attendees
   * WHERE event_id IN (?,?,?) ORDER BY event_id, sort_order ASC. A size of 0 puts nothing between
   * the parentheses.
   */
  private fun forEventsSql(prefix: String, size: Int, suffix: String): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(prefix)
    appendPlaceholders(_stringBuilder, size)
    _stringBuilder.append(suffix)
    return _stringBuilder.toString()
  }

  /**
   * Binds the ids from index 1 in list order, matching the placeholders built from the same list's
   * size. The list must therefore keep that size between building the SQL and this call, including
   * on later flow re-runs.
   */
  private fun readForEvents(_connection: androidx.sqlite.SQLiteConnection, _sql: String, eventIds: List<Long>): List<Attendee> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Long in eventIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // readAttendees steps the statement to the end here, before finally closes it.
      return readAttendees(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override fun getForEvents(eventIds: List<Long>): Flow<List<Attendee>> {
    // The SQL is built once, outside the flow block, so every re-run reuses the same placeholder
    // count and the same list of ids.
    val _sql: String = forEventsSql("SELECT * FROM attendees WHERE event_id IN (", eventIds.size, ") ORDER BY event_id, sort_order ASC")
    return createFlow(__db, false, arrayOf("attendees")) { _connection ->
      readForEvents(_connection, _sql, eventIds)
    }
  }

  public override suspend fun getForEventsOnce(eventIds: List<Long>): List<Attendee> {
    val _sql: String = forEventsSql("SELECT * FROM attendees WHERE event_id IN (", eventIds.size, ") ORDER BY event_id, sort_order ASC")
    return performSuspending(__db, true, false) { _connection ->
      readForEvents(_connection, _sql, eventIds)
    }
  }

  public override suspend fun getDeclinedAttendeesForEvents(eventIds: List<Long>): List<Attendee> {
    // UPPER makes the match case-insensitive, so declined and Declined both count. There is no
    // ORDER BY, so the row order is not fixed.
    val _sql: String = forEventsSql("SELECT * FROM attendees WHERE event_id IN (", eventIds.size, ") AND UPPER(partstat) = 'DECLINED'")
    return performSuspending(__db, true, false) { _connection ->
      readForEvents(_connection, _sql, eventIds)
    }
  }

  public override suspend fun getNeedsActionAttendeesForEvents(eventIds: List<Long>): List<Attendee> {
    // A NULL partstat counts as needing action, as in the iCalendar default for PARTSTAT; other
    // values are compared after UPPER.
    val _sql: String = forEventsSql("SELECT * FROM attendees WHERE event_id IN (", eventIds.size, ") AND (partstat IS NULL OR UPPER(partstat) = 'NEEDS-ACTION')")
    return performSuspending(__db, true, false) { _connection ->
      readForEvents(_connection, _sql, eventIds)
    }
  }

  /**
   * Uses the same filter as getNeedsActionAttendeesForEvents, run again after each change to
   * attendees.
   */
  public override fun getNeedsActionAttendeesForEventsFlow(eventIds: List<Long>): Flow<List<Attendee>> {
    val _sql: String = forEventsSql("SELECT * FROM attendees WHERE event_id IN (", eventIds.size, ") AND (partstat IS NULL OR UPPER(partstat) = 'NEEDS-ACTION')")
    return createFlow(__db, false, arrayOf("attendees")) { _connection ->
      readForEvents(_connection, _sql, eventIds)
    }
  }

  public override suspend fun countForEvent(eventId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM attendees WHERE event_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, eventId)
        // COUNT(*) always yields one row, so the 0 branch only guards against a step that returns
        // no row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting for an event that has no attendees changes nothing and does not throw.
   */
  public override suspend fun deleteForEvent(eventId: Long) {
    val _sql: String = "DELETE FROM attendees WHERE event_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, eventId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * ts is stored as given; getEventIdsNotifiedSince compares against this value.
   */
  public override suspend fun markNotified(id: Long, ts: Long) {
    val _sql: String = "UPDATE attendees SET notified_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, ts)
        _stmt.bindLong(2, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The sequence and status are overwritten together, so a null status clears the previous one.
   */
  public override suspend fun markItipRequestSent(id: Long, sequence: Int, status: String?) {
    val _sql: String = "UPDATE attendees SET itip_request_sequence = ?, itip_request_status = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, sequence.toLong())
        bindNullableText(_stmt, 2, status)
        _stmt.bindLong(3, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEventIdsNotifiedSince(since: Long): List<Long> {
    // Rows whose notified_at is NULL never pass >=, and since is inclusive. DISTINCT returns each
    // event once: with since 100 and two attendees of one event notified at 100 and 150, that
    // event's id appears a single time.
    val _sql: String = "SELECT DISTINCT event_id FROM attendees WHERE notified_at >= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, since)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The emitted value is the table's total row count, queried again after each invalidation of
   * attendees.
   */
  public override fun attendeesChangeSignal(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM attendees"
    return createFlow(__db, false, arrayOf("attendees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun replaceForEvent(eventId: Long, attendees: List<Attendee>) {
    // Runs the interface's default body (delete, then insert) in one transaction, so a failure in
    // insertAll also undoes the delete.
    androidx.room.util.performInTransactionSuspending(__db) {
      super@AttendeesDao_Impl.replaceForEvent(eventId, attendees)
    }
  }

  private fun readAttendees(_stmt: SQLiteStatement): List<Attendee> {
    // Indices are resolved by name once per statement, and any missing column throws before the
    // first step.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
    val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
    val _columnIndexOfPartstat: Int = getColumnIndexOrThrow(_stmt, "partstat")
    val _columnIndexOfCutype: Int = getColumnIndexOrThrow(_stmt, "cutype")
    val _columnIndexOfRsvp: Int = getColumnIndexOrThrow(_stmt, "rsvp")
    val _columnIndexOfDelegatedFrom: Int = getColumnIndexOrThrow(_stmt, "delegated_from")
    val _columnIndexOfDelegatedTo: Int = getColumnIndexOrThrow(_stmt, "delegated_to")
    val _columnIndexOfMember: Int = getColumnIndexOrThrow(_stmt, "member")
    val _columnIndexOfSentBy: Int = getColumnIndexOrThrow(_stmt, "sent_by")
    val _columnIndexOfScheduleAgent: Int = getColumnIndexOrThrow(_stmt, "schedule_agent")
    val _columnIndexOfScheduleStatus: Int = getColumnIndexOrThrow(_stmt, "schedule_status")
    val _columnIndexOfScheduleForceSend: Int = getColumnIndexOrThrow(_stmt, "schedule_force_send")
    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
    val _columnIndexOfNotifiedAt: Int = getColumnIndexOrThrow(_stmt, "notified_at")
    val _columnIndexOfItipRequestSequence: Int = getColumnIndexOrThrow(_stmt, "itip_request_sequence")
    val _columnIndexOfItipRequestStatus: Int = getColumnIndexOrThrow(_stmt, "itip_request_status")
    val _result: MutableList<Attendee> = mutableListOf()
    while (_stmt.step()) {
      // This local helper returns null for an SQL NULL and the text otherwise.
      fun text(index: Int): String? = if (_stmt.isNull(index)) null else _stmt.getText(index)
      val _tmpRsvp: Boolean? = if (_stmt.isNull(_columnIndexOfRsvp)) null else _stmt.getLong(_columnIndexOfRsvp).toInt() != 0
      val _tmpNotifiedAt: Long? = if (_stmt.isNull(_columnIndexOfNotifiedAt)) null else _stmt.getLong(_columnIndexOfNotifiedAt)
      val _tmpItipRequestSequence: Int? = if (_stmt.isNull(_columnIndexOfItipRequestSequence)) null else _stmt.getLong(_columnIndexOfItipRequestSequence).toInt()
      // Arguments follow the Attendee constructor order; id, event_id, address and sort_order are
      // read without a NULL check.
      _result.add(Attendee(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfEventId),_stmt.getText(_columnIndexOfAddress),text(_columnIndexOfDisplayName),text(_columnIndexOfRole),text(_columnIndexOfPartstat),text(_columnIndexOfCutype),_tmpRsvp,__converters.toStringList(text(_columnIndexOfDelegatedFrom)),__converters.toStringList(text(_columnIndexOfDelegatedTo)),__converters.toStringList(text(_columnIndexOfMember)),text(_columnIndexOfSentBy),text(_columnIndexOfScheduleAgent),text(_columnIndexOfScheduleStatus),text(_columnIndexOfScheduleForceSend),_stmt.getLong(_columnIndexOfSortOrder).toInt(),_tmpNotifiedAt,_tmpItipRequestSequence,text(_columnIndexOfItipRequestStatus)))
    }
    return _result
  }

  public companion object {
    /**
     * Returns no classes, since this class creates Converters in its __converters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
