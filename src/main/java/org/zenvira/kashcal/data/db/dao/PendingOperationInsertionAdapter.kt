/*
 * Turns a PendingOperation into the 19 bound values of an insert into pending_operations.
 * createQuery supplies the statement text and bind fills its placeholders in column-list order, so
 * the two must change together. Nullable fields are bound as SQL NULL, and the boolean is bound as
 * 0 or 1.
 */
package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.entity.PendingOperation
import unnamed.EntityInsertionAdapter
import unnamed.SqlStatement

internal class PendingOperationInsertionAdapter : EntityInsertionAdapter<PendingOperation>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `pending_operations` (`id`,`event_id`,`operation`,`status`,`retry_count`,`max_retries`,`next_retry_at`,`last_error`,`created_at`,`updated_at`,`target_url`,`target_calendar_id`,`move_phase`,`source_calendar_id`,`lifetime_reset_at`,`failed_at`,`linked_move_id`,`partstat_only`,`partstat_target`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes are 1-based and must follow the column list in createQuery; shifting one field moves
   * every later value into the wrong column.
   */
  public override fun bind(statement: SqlStatement, entity: PendingOperation) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.eventId)
    statement.bindText(3, entity.operation)
    statement.bindText(4, entity.status)
    statement.bindLong(5, entity.retryCount.toLong())
    statement.bindLong(6, entity.maxRetries.toLong())
    statement.bindLong(7, entity.nextRetryAt)
    val _tmpLastError: String? = entity.lastError
    if (_tmpLastError == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpLastError)
    }
    statement.bindLong(9, entity.createdAt)
    statement.bindLong(10, entity.updatedAt)
    val _tmpTargetUrl: String? = entity.targetUrl
    if (_tmpTargetUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpTargetUrl)
    }
    val _tmpTargetCalendarId: Long? = entity.targetCalendarId
    if (_tmpTargetCalendarId == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpTargetCalendarId)
    }
    statement.bindLong(13, entity.movePhase.toLong())
    val _tmpSourceCalendarId: Long? = entity.sourceCalendarId
    if (_tmpSourceCalendarId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSourceCalendarId)
    }
    statement.bindLong(15, entity.lifetimeResetAt)
    val _tmpFailedAt: Long? = entity.failedAt
    if (_tmpFailedAt == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpFailedAt)
    }
    val _tmpLinkedMoveId: String? = entity.linkedMoveId
    if (_tmpLinkedMoveId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpLinkedMoveId)
    }
    // partstatOnly becomes 1 for true and 0 for false, matching the partstat_only = 1 filter that
    // the DAO queries use.
    val _tmp: Int = if (entity.partstatOnly) 1 else 0
    statement.bindLong(18, _tmp.toLong())
    val _tmpPartstatTarget: String? = entity.partstatTarget
    if (_tmpPartstatTarget == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpPartstatTarget)
    }
  }
}
