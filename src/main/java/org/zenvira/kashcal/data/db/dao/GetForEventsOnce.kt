/*
 * Runs a caller-supplied SELECT whose parameters are the given event ids and builds one Attendee
 * per result row. The statement is prepared and the ids are bound in list order. Column indexes
 * are then found by name a single time, and rows are stepped through sequentially. Nullable fields
 * are guarded by isNull, and rsvp is mapped to a three-state Boolean. Three text columns are
 * turned into lists through the passed Converters. The SQL alone decides which rows appear and how
 * they are ordered.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.zenvira.kashcal.data.db.Converters
import org.zenvira.kashcal.data.db.entity.Attendee

/**
 * Binds every event id in order and maps each result row to an [Attendee].
 */
suspend fun getForEventsOnce(
  connection: SQLiteConnection,
  sql: String,
  eventIds: List<Long>,
  converters: Converters,
): List<Attendee> {
  // use closes the prepared statement whether the block returns normally or throws.
  return connection.prepare(sql).use { _stmt ->
    var _argIndex = 1
    // Indexes start at 1. With eventIds [10, 20] the loop sets ?1 = 10 and ?2 = 20. The SQL must
    // hold one placeholder per id, in list order, and an empty list binds nothing.
    for (_item: Long in eventIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
    }
    // Each index comes from the column name, so SELECT order does not matter. A missing name
    // throws before the first row is stepped.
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
    // Rows are consumed while step returns true. A query matching nothing returns an empty list.
    while (_stmt.step()) {
      val _item_1: Attendee
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpEventId: Long
      _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
      // There is no isNull check before this read because the matching Attendee field is
      // non-nullable.
      val _tmpAddress: String
      _tmpAddress = _stmt.getText(_columnIndexOfAddress)
      val _tmpDisplayName: String?
      if (_stmt.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null
      } else {
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
      }
      val _tmpRole: String?
      if (_stmt.isNull(_columnIndexOfRole)) {
        _tmpRole = null
      } else {
        _tmpRole = _stmt.getText(_columnIndexOfRole)
      }
      val _tmpPartstat: String?
      if (_stmt.isNull(_columnIndexOfPartstat)) {
        _tmpPartstat = null
      } else {
        _tmpPartstat = _stmt.getText(_columnIndexOfPartstat)
      }
      val _tmpCutype: String?
      if (_stmt.isNull(_columnIndexOfCutype)) {
        _tmpCutype = null
      } else {
        _tmpCutype = _stmt.getText(_columnIndexOfCutype)
      }
      // rsvp is an integer: NULL stays null, 0 maps to false, and any other value maps to true, so
      // 7 gives true.
      val _tmpRsvp: Boolean?
      val _tmp: Int?
      if (_stmt.isNull(_columnIndexOfRsvp)) {
        _tmp = null
      } else {
        _tmp = _stmt.getLong(_columnIndexOfRsvp).toInt()
      }
      _tmpRsvp = _tmp?.let { it != 0 }
      val _tmpDelegatedFrom: String?
      if (_stmt.isNull(_columnIndexOfDelegatedFrom)) {
        _tmpDelegatedFrom = null
      } else {
        _tmpDelegatedFrom = _stmt.getText(_columnIndexOfDelegatedFrom)
      }
      // converters.toStringList receives the text, or null for SQL NULL, and alone decides the
      // List<String>. delegated_to and member go through the same converter.
      val _tmpDelegatedFrom_1: List<String> = converters.toStringList(_tmpDelegatedFrom)
      val _tmpDelegatedTo: String?
      if (_stmt.isNull(_columnIndexOfDelegatedTo)) {
        _tmpDelegatedTo = null
      } else {
        _tmpDelegatedTo = _stmt.getText(_columnIndexOfDelegatedTo)
      }
      val _tmpDelegatedTo_1: List<String> = converters.toStringList(_tmpDelegatedTo)
      val _tmpMember: String?
      if (_stmt.isNull(_columnIndexOfMember)) {
        _tmpMember = null
      } else {
        _tmpMember = _stmt.getText(_columnIndexOfMember)
      }
      val _tmpMember_1: List<String> = converters.toStringList(_tmpMember)
      val _tmpSentBy: String?
      if (_stmt.isNull(_columnIndexOfSentBy)) {
        _tmpSentBy = null
      } else {
        _tmpSentBy = _stmt.getText(_columnIndexOfSentBy)
      }
      val _tmpScheduleAgent: String?
      if (_stmt.isNull(_columnIndexOfScheduleAgent)) {
        _tmpScheduleAgent = null
      } else {
        _tmpScheduleAgent = _stmt.getText(_columnIndexOfScheduleAgent)
      }
      val _tmpScheduleStatus: String?
      if (_stmt.isNull(_columnIndexOfScheduleStatus)) {
        _tmpScheduleStatus = null
      } else {
        _tmpScheduleStatus = _stmt.getText(_columnIndexOfScheduleStatus)
      }
      val _tmpScheduleForceSend: String?
      if (_stmt.isNull(_columnIndexOfScheduleForceSend)) {
        _tmpScheduleForceSend = null
      } else {
        _tmpScheduleForceSend = _stmt.getText(_columnIndexOfScheduleForceSend)
      }
      val _tmpSortOrder: Int
      // toInt drops all but the low 32 bits of the stored Long, so 4294967298 comes back as 2.
      _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
      val _tmpNotifiedAt: Long?
      if (_stmt.isNull(_columnIndexOfNotifiedAt)) {
        _tmpNotifiedAt = null
      } else {
        _tmpNotifiedAt = _stmt.getLong(_columnIndexOfNotifiedAt)
      }
      // The isNull test comes before the read, so NULL maps to null rather than 0.
      val _tmpItipRequestSequence: Int?
      if (_stmt.isNull(_columnIndexOfItipRequestSequence)) {
        _tmpItipRequestSequence = null
      } else {
        _tmpItipRequestSequence = _stmt.getLong(_columnIndexOfItipRequestSequence).toInt()
      }
      val _tmpItipRequestStatus: String?
      if (_stmt.isNull(_columnIndexOfItipRequestStatus)) {
        _tmpItipRequestStatus = null
      } else {
        _tmpItipRequestStatus = _stmt.getText(_columnIndexOfItipRequestStatus)
      }
      // Arguments are positional in the Attendee constructor's order. Exchanging two Strings such
      // as sent_by and schedule_status would compile yet store them in the wrong fields.
      _item_1 =
          Attendee(_tmpId,_tmpEventId,_tmpAddress,_tmpDisplayName,_tmpRole,_tmpPartstat,_tmpCutype,_tmpRsvp,_tmpDelegatedFrom_1,_tmpDelegatedTo_1,_tmpMember_1,_tmpSentBy,_tmpScheduleAgent,_tmpScheduleStatus,_tmpScheduleForceSend,_tmpSortOrder,_tmpNotifiedAt,_tmpItipRequestSequence,_tmpItipRequestStatus)
      _result.add(_item_1)
    }
    // One Attendee per row, kept in the row order the query returned.
    _result
  }
}
