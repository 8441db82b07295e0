/*
 * Stores and queries the pending_operations queue. Every public method hands a private companion
 * helper to performSuspending: reads pass the flags true, false and writes pass false, true. The
 * two count flows are the exception and are built with combine over the table name. Each helper
 * prepares one statement on the given connection, binds arguments by 1-based index, steps it and
 * closes it in finally. Rows come back through readCurrentRow, and write helpers that return an
 * Int give the changeCount read right after the step. Status moves among PENDING, IN_PROGRESS,
 * FAILED and ABANDONED, and MOVE rows advance from move_phase 0 to 1.
 */
package org.zenvira.kashcal.data.db.dao

import kotlin.reflect.KClass
import org.zenvira.kashcal.data.db.entity.PendingOperation
import unnamed.EntityDeleteOrUpdateAdapter
import unnamed.EntityInsertionAdapter
import unnamed.Flow
import unnamed.RoomDatabase
import unnamed.SqlConnection
import unnamed.SqlStatement
import unnamed.appendSqlPlaceholders
import unnamed.changeCount
import unnamed.combine
import unnamed.getColumnIndex
import unnamed.performSuspending

@Suppress("UNCHECKED_CAST")
public class PendingOperationsDao_Impl(
  __db: RoomDatabase,
) : PendingOperationsDao {
  /**
   * Every statement in this class runs through this handle, by way of performSuspending or
   * combine.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPendingOperation: EntityInsertionAdapter<PendingOperation>

  private val __updateAdapterOfPendingOperation: EntityDeleteOrUpdateAdapter<PendingOperation>
  /**
   * One insert adapter and one update adapter are built per DAO instance and reused by every
   * insert and update call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPendingOperation = PendingOperationInsertionAdapter()
    this.__updateAdapterOfPendingOperation = PendingOperationUpdateAdapter()
  }

  /**
   * Returns the value of insertAndReturnId. An entity with id 0 gets NULL bound for its key
   * through the adapter's nullif, rather than 0.
   */
  public override suspend fun insert(operation: PendingOperation): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPendingOperation.insertAndReturnId(_connection, operation)
  }

  /**
   * Overwrites every column of the row whose id equals operation.id, so any field left at a
   * default in the entity replaces the stored value too.
   */
  public override suspend fun update(operation: PendingOperation): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPendingOperation.handle(_connection, operation)
  }

  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    removeById(id, _connection)
  }

  public override suspend fun deleteForEvent(eventId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    deleteOperationsForEvent(eventId, _connection)
  }

  public override suspend fun deleteLinkedDelete(linkedMoveId: String): Unit = performSuspending(__db, false, true) { _connection ->
    removeLinkedDelete(linkedMoveId, _connection)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    clearAll(_connection)
  }

  /**
   * Age is judged by updated_at, which recordFailure sets to the failure time. ABANDONED rows are
   * not removed here.
   */
  public override suspend fun deleteOldFailed(cutoff: Long): Unit = performSuspending(__db, false, true) { _connection ->
    removeOldFailed(cutoff, _connection)
  }

  public override suspend fun getAll(): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    listAllSorted(_connection)
  }

  /**
   * Runs the same query as getAll through a separate helper, so both return identical ordering.
   */
  public override suspend fun getAllOnce(): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    listAllOnce(_connection)
  }

  public override suspend fun getReadyOperations(now: Long): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    selectReadyOperations(now, _connection)
  }

  public override suspend fun getById(id: Long): PendingOperation? = performSuspending(__db, true, false) { _connection ->
    selectById(id, _connection)
  }

  /**
   * Returns a Flow built by combine with the table name next to the query. It counts only PENDING
   * rows; IN_PROGRESS rows are not included.
   */
  public override fun getPendingCount(): Flow<Int> = combine(__db, false, arrayOf("pending_operations")) { _connection ->
    countPending(_connection)
  }

  public override fun getFailedCount(): Flow<Int> = combine(__db, false, arrayOf("pending_operations")) { _connection ->
    countFailed(_connection)
  }

  public override suspend fun getTotalCount(): Int = performSuspending(__db, true, false) { _connection ->
    countAll(_connection)
  }

  /**
   * Changes only target_url and leaves updated_at as it was. resetStaleInProgress and
   * deleteOldFailed therefore still judge the row by its previous write time.
   */
  public override suspend fun updateTargetUrl(id: Long, targetUrl: String): Unit = performSuspending(__db, false, true) { _connection ->
    setTargetUrl(targetUrl, id, _connection)
  }

  /**
   * Clears the retry state whatever the current status. failed_at and lifetime_reset_at are left
   * unchanged, unlike resetAllFailed.
   */
  public override suspend fun resetToPending(id: Long, now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    resetOperationToPending(now, id, _connection)
  }

  /**
   * Returns the change count, which is 0 when the row is missing or its operation is no longer
   * MOVE.
   */
  public override suspend fun completeMoveAsUpdate(id: Long, now: Long): Int = performSuspending(__db, false, true) { _connection ->
    completeMove(now, id, _connection)
  }

  public override suspend fun resetAllFailed(now: Long): Int = performSuspending(__db, false, true) { _connection ->
    resetFailedToPending(now, _connection)
  }

  /**
   * The public parameter order differs from the helper's order (now, failedBefore,
   * lifetimeCutoff). Arguments pass by position, so reordering here would bind the wrong bounds.
   */
  public override suspend fun autoResetOldFailed(
    failedBefore: Long,
    lifetimeCutoff: Long,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    resetOldFailed(now, failedBefore, lifetimeCutoff, _connection)
  }

  /**
   * Only FAILED is excluded, so PENDING, IN_PROGRESS and ABANDONED rows all make this true.
   */
  public override suspend fun hasPendingForEvent(eventId: Long): Boolean = performSuspending(__db, true, false) { _connection ->
    hasPendingFor(eventId, _connection)
  }

  public override suspend fun hasActiveOperation(eventId: Long, operation: String): Boolean = performSuspending(__db, true, false) { _connection ->
    hasActiveOperationOf(operation, eventId, _connection)
  }

  /**
   * The SQL is built per call because the IN list needs one placeholder per id.
   * appendSqlPlaceholders is given eventIds.size, and the helper binds exactly that many ids in
   * list order; for example, [7, 12] go to indexes 1 and 2.
   */
  public override suspend fun hasActiveOperationForAny(eventIds: List<Long>): Boolean {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT EXISTS(\n")
    _stringBuilder.append("            SELECT 1 FROM pending_operations\n")
    _stringBuilder.append("            WHERE event_id IN (")
    val _inputSize = eventIds.size
    appendSqlPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            AND status IN ('PENDING', 'IN_PROGRESS')")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      hasActiveOperationForEvents(_sql, eventIds, _connection)
    }
  }

  /**
   * Same shape as hasActiveOperationForAny with partstat_only = 1 added. Only active rows that
   * were stored with partstatOnly true match.
   */
  public override suspend fun hasActiveAnswer(eventIds: List<Long>): Boolean {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT EXISTS(\n")
    _stringBuilder.append("            SELECT 1 FROM pending_operations\n")
    _stringBuilder.append("            WHERE event_id IN (")
    val _inputSize = eventIds.size
    appendSqlPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            AND partstat_only = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("            AND status IN ('PENDING', 'IN_PROGRESS')")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      hasActiveAnswerFor(_sql, eventIds, _connection)
    }
  }

  public override suspend fun hasActiveAttendeeCancel(masterId: Long): Boolean = performSuspending(__db, true, false) { _connection ->
    hasActiveAttendeeCancelFor(masterId, _connection)
  }

  /**
   * Unlike hasActiveOperation, this also counts ABANDONED rows, since only FAILED is excluded.
   */
  public override suspend fun operationExists(
    eventId: Long,
    operation: String,
  ): Boolean = performSuspending(__db, true, false) { _connection ->
    existsOperation(operation, eventId, _connection)
  }

  public override suspend fun convertPendingMoveToDelete(eventId: Long, now: Long): Int = performSuspending(__db, false, true) { _connection ->
    convertMoveToDelete(now, eventId, _connection)
  }

  public override suspend fun getForEvent(eventId: Long): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    selectForEvent(eventId, _connection)
  }

  public override suspend fun consolidateOperations(eventId: Long): Int = performSuspending(__db, false, true) { _connection ->
    consolidateUpdates(eventId, _connection)
  }

  public override suspend fun unlinkPendingMoveDelete(eventId: Long, now: Long): Int = performSuspending(__db, false, true) { _connection ->
    unlinkPendingMoves(now, eventId, _connection)
  }

  public override suspend fun refreshOperationLifetime(eventId: Long, now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    refreshLifetime(now, eventId, _connection)
  }

  public override suspend fun getExpiredOperations(cutoff: Long): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    selectExpired(cutoff, _connection)
  }

  /**
   * There is no status check, so any row, even a FAILED or ABANDONED one, becomes IN_PROGRESS.
   * updated_at is set to now, and resetStaleInProgress later compares that value with its cutoff.
   */
  public override suspend fun markInProgress(id: Long, now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    setInProgress(now, id, _connection)
  }

  public override suspend fun markFailed(
    id: Long,
    error: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    recordFailure(error, now, id, _connection)
  }

  /**
   * retry_count is incremented in SQL, so callers pass only the next due time. max_retries is not
   * compared here.
   */
  public override suspend fun scheduleRetry(
    id: Long,
    nextRetryAt: Long,
    error: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    rescheduleRetry(nextRetryAt, error, now, id, _connection)
  }

  public override suspend fun resetStaleInProgress(cutoff: Long, now: Long): Int = performSuspending(__db, false, true) { _connection ->
    clearStaleInProgress(now, cutoff, _connection)
  }

  public override suspend fun getConflictOperationsForCalendar(calendarId: Long): List<PendingOperation> = performSuspending(__db, true, false) { _connection ->
    selectConflictsForCalendar(calendarId, _connection)
  }

  public override suspend fun retargetConvertedDelete(
    id: Long,
    url: String,
    calendarId: Long,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    retargetDelete(url, calendarId, now, id, _connection)
  }

  /**
   * Returns the change count. It is 0 when the row is IN_PROGRESS, already ABANDONED or missing,
   * which tells the caller whether the abandon took effect.
   */
  public override suspend fun abandonOperation(
    id: Long,
    reason: String,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    markAbandoned(reason, now, id, _connection)
  }

  /**
   * Sets phase 1 on whatever row has this id; it does not check that the operation is MOVE.
   */
  public override suspend fun advanceToCreatePhase(id: Long, now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    advanceToCreate(now, id, _connection)
  }

  public companion object {
    /**
     * No type converters are needed, because every column is read and bound by hand as a long, a
     * text or a 0/1 integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Deleting an id that does not exist changes nothing, and no count is returned.
     */
    private fun removeById(id: Long, _connection: SqlConnection) {
      val _sql: String = "DELETE FROM pending_operations WHERE id = ?"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteOperationsForEvent(eventId: Long, _connection: SqlConnection) {
      val _sql: String = "DELETE FROM pending_operations WHERE event_id = ?"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun removeLinkedDelete(linkedMoveId: String, _connection: SqlConnection) {
      // Deletes only DELETE rows carrying this linkedMoveId. A CREATE with the same id is left in
      // place.
      val _sql: String = """
        |
        |        DELETE FROM pending_operations
        |        WHERE linked_move_id = ?
        |          AND operation = 'DELETE'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, linkedMoveId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * There is no WHERE clause, so every row of every status, including IN_PROGRESS, is removed.
     */
    private fun clearAll(_connection: SqlConnection) {
      val _sql: String = "DELETE FROM pending_operations"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun removeOldFailed(cutoff: Long, _connection: SqlConnection) {
      val _sql: String = "DELETE FROM pending_operations WHERE status = 'FAILED' AND updated_at < ?"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cutoff)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun listAllSorted(_connection: SqlConnection): List<PendingOperation> {
      val _sql: String = "SELECT * FROM pending_operations ORDER BY created_at ASC"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun listAllOnce(_connection: SqlConnection): List<PendingOperation> {
      val _sql: String = "SELECT * FROM pending_operations ORDER BY created_at ASC"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun selectReadyOperations(now: Long, _connection: SqlConnection): List<PendingOperation> {
      // A row is ready when it is PENDING and due (next_retry_at <= now, so 0 is due at once). A
      // DELETE with a linked_move_id is held back while any PENDING CREATE shares that id.
      // Example: a CREATE and a DELETE both linked 'm1' and PENDING yield only the CREATE; once
      // the CREATE is IN_PROGRESS, FAILED or deleted, the DELETE is returned too. Results come
      // oldest created_at first.
      val _sql: String = """
        |
        |        SELECT * FROM pending_operations po
        |        WHERE status = 'PENDING'
        |          AND next_retry_at <= ?
        |          AND (
        |            -- Not a linked DELETE, OR
        |            po.linked_move_id IS NULL
        |            OR po.operation != 'DELETE'
        |            -- Linked DELETE: only ready if no pending CREATE with same linkedMoveId
        |            OR NOT EXISTS (
        |                SELECT 1 FROM pending_operations linked
        |                WHERE linked.linked_move_id = po.linked_move_id
        |                  AND linked.operation = 'CREATE'
        |                  AND linked.status = 'PENDING'
        |            )
        |          )
        |        ORDER BY created_at ASC
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the first matching row, or null when step finds none.
     */
    private fun selectById(id: Long, _connection: SqlConnection): PendingOperation? {
      val _sql: String = "SELECT * FROM pending_operations WHERE id = ?"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: PendingOperation?
        if (_stmt.step()) {
          _result = readCurrentRow(_stmt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun countPending(_connection: SqlConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM pending_operations WHERE status = 'PENDING'"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) without GROUP BY always yields one row, so the 0 branch is reached only if step
        // returns no row.
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun countFailed(_connection: SqlConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM pending_operations WHERE status = 'FAILED'"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun countAll(_connection: SqlConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM pending_operations"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun setTargetUrl(
      targetUrl: String,
      id: Long,
      _connection: SqlConnection,
    ) {
      val _sql: String = "UPDATE pending_operations SET target_url = ? WHERE id = ?"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, targetUrl)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun resetOperationToPending(
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ) {
      // next_retry_at = 0 makes the row due on the next getReadyOperations call for any
      // non-negative now.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'PENDING',
        |            retry_count = 0,
        |            next_retry_at = 0,
        |            last_error = NULL,
        |            updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun completeMove(
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ): Int {
      // Turns a MOVE into an UPDATE and clears both target fields. The operation = 'MOVE' guard
      // makes a second call return 0 instead of rewriting an UPDATE.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET operation = 'UPDATE', target_url = NULL, target_calendar_id = NULL, updated_at = ?
        |        WHERE id = ? AND operation = 'MOVE'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun resetFailedToPending(now: Long, _connection: SqlConnection): Int {
      // Brings back FAILED and ABANDONED rows alike and stamps lifetime_reset_at with now, so
      // getExpiredOperations with a cutoff at or below now skips them. now is bound twice, once
      // per placeholder.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'PENDING',
        |            retry_count = 0,
        |            next_retry_at = 0,
        |            last_error = NULL,
        |            failed_at = NULL,
        |            lifetime_reset_at = ?,
        |            updated_at = ?
        |        WHERE status IN ('FAILED', 'ABANDONED')
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun resetOldFailed(
      now: Long,
      failedBefore: Long,
      lifetimeCutoff: Long,
      _connection: SqlConnection,
    ): Int {
      // Resets only FAILED rows that failed before failedBefore and whose lifetime_reset_at is
      // newer than lifetimeCutoff; lifetime_reset_at itself is not changed. Example: with
      // failed_at 100, failedBefore 200 and lifetimeCutoff 300, a row with lifetime_reset_at 500
      // goes back to PENDING, while one with 250 stays FAILED.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'PENDING',
        |            retry_count = 0,
        |            next_retry_at = 0,
        |            last_error = NULL,
        |            failed_at = NULL,
        |            updated_at = ?
        |        WHERE status = 'FAILED'
        |        AND failed_at IS NOT NULL
        |        AND failed_at < ?
        |        AND lifetime_reset_at > ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, failedBefore)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lifetimeCutoff)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun hasPendingFor(eventId: Long, _connection: SqlConnection): Boolean {
      val _sql: String = "SELECT EXISTS(SELECT 1 FROM pending_operations WHERE event_id = ? AND status != 'FAILED')"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _result: Boolean
        // EXISTS yields 0 or 1, and any non-zero value becomes true.
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun hasActiveOperationOf(
      operation: String,
      eventId: Long,
      _connection: SqlConnection,
    ): Boolean {
      val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1 FROM pending_operations
        |            WHERE event_id = ?
        |            AND operation = ?
        |            AND status IN ('PENDING', 'IN_PROGRESS')
        |        )
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        _argIndex = 2
        _stmt.bindText(_argIndex, operation)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds ids from index 1 upward in list order. The number of ids must equal the placeholders
     * the caller wrote into sql.
     */
    private fun hasActiveOperationForEvents(sql: String, eventIds: List<Long>, _connection:
        SqlConnection): Boolean {
      val _stmt: SqlStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        for (_item in eventIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun hasActiveAnswerFor(sql: String, eventIds: List<Long>, _connection: SqlConnection):
        Boolean {
      val _stmt: SqlStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        for (_item in eventIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun hasActiveAttendeeCancelFor(masterId: Long, _connection: SqlConnection): Boolean {
      // Matches an ATTENDEE_CANCEL on the master itself or on any event whose original_event_id is
      // masterId, so masterId is bound to both placeholders. This query also reads the events
      // table.
      val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1 FROM pending_operations
        |            WHERE operation = 'ATTENDEE_CANCEL'
        |            AND status IN ('PENDING', 'IN_PROGRESS')
        |            AND (event_id = ?
        |                 OR event_id IN (SELECT id FROM events WHERE original_event_id = ?))
        |        )
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, masterId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, masterId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun existsOperation(
      operation: String,
      eventId: Long,
      _connection: SqlConnection,
    ): Boolean {
      val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1 FROM pending_operations
        |            WHERE event_id = ?
        |            AND operation = ?
        |            AND status != 'FAILED'
        |        )
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        _argIndex = 2
        _stmt.bindText(_argIndex, operation)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun convertMoveToDelete(
      now: Long,
      eventId: Long,
      _connection: SqlConnection,
    ): Int {
      // Rewrites every MOVE of the event that is not IN_PROGRESS, including FAILED and ABANDONED
      // ones, as a fresh PENDING DELETE. Retry state, failure time, phase and partstat fields are
      // cleared, and lifetime_reset_at restarts at now. target_url and source_calendar_id are
      // kept.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET operation = 'DELETE',
        |            status = 'PENDING',
        |            retry_count = 0,
        |            next_retry_at = 0,
        |            last_error = NULL,
        |            failed_at = NULL,
        |            move_phase = 0,
        |            target_calendar_id = NULL,
        |            partstat_only = 0,
        |            partstat_target = NULL,
        |            lifetime_reset_at = ?,
        |            updated_at = ?
        |        WHERE event_id = ? AND operation = 'MOVE' AND status != 'IN_PROGRESS'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun selectForEvent(eventId: Long, _connection: SqlConnection): List<PendingOperation> {
      val _sql: String = "SELECT * FROM pending_operations WHERE event_id = ? ORDER BY created_at ASC"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun consolidateUpdates(eventId: Long, _connection: SqlConnection): Int {
      // Drops the event's UPDATE rows whenever any CREATE row for the same event exists, whatever
      // its status. Example: one CREATE and two UPDATE rows leave only the CREATE; without a
      // CREATE, nothing is deleted. eventId fills both placeholders.
      val _sql: String = """
        |
        |        DELETE FROM pending_operations
        |        WHERE event_id = ?
        |        AND operation = 'UPDATE'
        |        AND EXISTS(
        |            SELECT 1 FROM pending_operations
        |            WHERE event_id = ? AND operation = 'CREATE'
        |        )
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun unlinkPendingMoves(
      now: Long,
      eventId: Long,
      _connection: SqlConnection,
    ): Int {
      // Clearing linked_move_id frees these DELETE rows from waiting on a PENDING CREATE in
      // selectReadyOperations. IN_PROGRESS rows stay linked.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET linked_move_id = NULL, lifetime_reset_at = ?, updated_at = ?
        |        WHERE event_id = ?
        |          AND operation = 'DELETE'
        |          AND linked_move_id IS NOT NULL
        |          AND status != 'IN_PROGRESS'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun refreshLifetime(
      now: Long,
      eventId: Long,
      _connection: SqlConnection,
    ) {
      // Moves lifetime_reset_at to now for every non-FAILED row of the event without touching
      // updated_at. This keeps those rows out of selectExpired until the cutoff passes the new
      // value.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET lifetime_reset_at = ?
        |        WHERE event_id = ?
        |        AND status != 'FAILED'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun selectExpired(cutoff: Long, _connection: SqlConnection): List<PendingOperation> {
      // Only PENDING and FAILED rows can expire; IN_PROGRESS and ABANDONED rows are never
      // returned. The oldest lifetime comes first.
      val _sql: String = """
        |
        |        SELECT * FROM pending_operations
        |        WHERE status IN ('PENDING', 'FAILED')
        |        AND lifetime_reset_at < ?
        |        ORDER BY lifetime_reset_at ASC
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cutoff)
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun setInProgress(
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ) {
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'IN_PROGRESS',
        |            updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun recordFailure(
      error: String,
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ) {
      // failed_at and updated_at receive the same now, and retry_count is left as it was.
      // failed_at is the value resetOldFailed compares.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'FAILED',
        |            last_error = ?,
        |            failed_at = ?,
        |            updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, error)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun rescheduleRetry(
      nextRetryAt: Long,
      error: String,
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ) {
      // Status returns to PENDING, so the row becomes ready again once now reaches nextRetryAt.
      // The new error replaces the previous last_error.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'PENDING',
        |            retry_count = retry_count + 1,
        |            next_retry_at = ?,
        |            last_error = ?,
        |            updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nextRetryAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, error)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun clearStaleInProgress(
      now: Long,
      cutoff: Long,
      _connection: SqlConnection,
    ): Int {
      // An IN_PROGRESS row last written before cutoff returns to PENDING with its retry fields
      // untouched. Example: a cutoff of 150 resets a row with updated_at 100 but not one with 200.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'PENDING',
        |            updated_at = ?
        |        WHERE status = 'IN_PROGRESS'
        |        AND updated_at < ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, cutoff)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun selectConflictsForCalendar(calendarId: Long, _connection: SqlConnection): List<PendingOperation> {
      // The LEFT JOIN keeps rows whose event is gone. Such a DELETE can still match through
      // source_calendar_id, but CREATE and UPDATE need e.calendar_id and drop out. A DELETE with a
      // NULL source_calendar_id falls back to the event's calendar. A MOVE matches on the calendar
      // of its current phase: source in phase 0, target in phase 1. last_error must contain
      // 'Conflict' or '412'.
      val _sql: String = """
        |
        |        SELECT po.* FROM pending_operations po
        |        LEFT JOIN events e ON po.event_id = e.id
        |        WHERE po.status = 'PENDING'
        |          AND (po.last_error LIKE '%Conflict%' OR po.last_error LIKE '%412%')
        |          AND (
        |            (po.operation = 'DELETE'
        |               AND COALESCE(po.source_calendar_id, e.calendar_id) = ?)
        |            OR (po.operation = 'MOVE' AND po.move_phase = 0 AND po.source_calendar_id = ?)
        |            OR (po.operation = 'MOVE' AND po.move_phase = 1 AND po.target_calendar_id = ?)
        |            OR (po.operation IN ('CREATE', 'UPDATE') AND e.calendar_id = ?)
        |          )
        |        ORDER BY po.created_at ASC
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // calendarId fills all four placeholders in order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 4
        _stmt.bindLong(_argIndex, calendarId)
        val _result: MutableList<PendingOperation> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingOperation = readCurrentRow(_stmt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun retargetDelete(
      url: String,
      calendarId: Long,
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ): Int {
      // Only DELETE rows are retargeted. Status returns to PENDING, but retry_count, next_retry_at
      // and last_error keep their values, so the row still matches the conflict query until
      // last_error changes.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET target_url = ?, source_calendar_id = ?, status = 'PENDING', updated_at = ?
        |        WHERE id = ? AND operation = 'DELETE'
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        _argIndex = 2
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun markAbandoned(
      reason: String,
      now: Long,
      id: Long,
      _connection: SqlConnection,
    ): Int {
      // reason is stored in last_error. The status guard makes a repeated call on the same row
      // return 0.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET status = 'ABANDONED',
        |            last_error = ?,
        |            updated_at = ?
        |        WHERE id = ?
        |        AND status IN ('PENDING', 'FAILED')
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reason)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        val _result: Int = changeCount(_connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun advanceToCreate(now: Long, id: Long, _connection: SqlConnection) {
      // Clears the retry state so the new phase starts with retry_count 0 and is due at once.
      val _sql: String = """
        |
        |        UPDATE pending_operations
        |        SET move_phase = 1,
        |            retry_count = 0,
        |            next_retry_at = 0,
        |            last_error = NULL,
        |            status = 'PENDING',
        |            updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Maps the statement's current row of pending_operations to an entity.
    private fun readCurrentRow(_stmt: SqlStatement): PendingOperation {
      // Indexes are looked up by name on every call, so the same mapper serves both SELECT * and
      // the aliased po.* query.
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfEventId: Int = getColumnIndex(_stmt, "event_id")
      val _columnIndexOfOperation: Int = getColumnIndex(_stmt, "operation")
      val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
      val _columnIndexOfRetryCount: Int = getColumnIndex(_stmt, "retry_count")
      val _columnIndexOfMaxRetries: Int = getColumnIndex(_stmt, "max_retries")
      val _columnIndexOfNextRetryAt: Int = getColumnIndex(_stmt, "next_retry_at")
      val _columnIndexOfLastError: Int = getColumnIndex(_stmt, "last_error")
      val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
      val _columnIndexOfTargetUrl: Int = getColumnIndex(_stmt, "target_url")
      val _columnIndexOfTargetCalendarId: Int = getColumnIndex(_stmt, "target_calendar_id")
      val _columnIndexOfMovePhase: Int = getColumnIndex(_stmt, "move_phase")
      val _columnIndexOfSourceCalendarId: Int = getColumnIndex(_stmt, "source_calendar_id")
      val _columnIndexOfLifetimeResetAt: Int = getColumnIndex(_stmt, "lifetime_reset_at")
      val _columnIndexOfFailedAt: Int = getColumnIndex(_stmt, "failed_at")
      val _columnIndexOfLinkedMoveId: Int = getColumnIndex(_stmt, "linked_move_id")
      val _columnIndexOfPartstatOnly: Int = getColumnIndex(_stmt, "partstat_only")
      val _columnIndexOfPartstatTarget: Int = getColumnIndex(_stmt, "partstat_target")
      val _result: PendingOperation
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpEventId: Long
      _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
      val _tmpOperation: String
      _tmpOperation = _stmt.getText(_columnIndexOfOperation)
      val _tmpStatus: String
      _tmpStatus = _stmt.getText(_columnIndexOfStatus)
      val _tmpRetryCount: Int
      _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
      val _tmpMaxRetries: Int
      _tmpMaxRetries = _stmt.getLong(_columnIndexOfMaxRetries).toInt()
      val _tmpNextRetryAt: Long
      _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
      val _tmpLastError: String?
      if (_stmt.isNull(_columnIndexOfLastError)) {
        _tmpLastError = null
      } else {
        _tmpLastError = _stmt.getText(_columnIndexOfLastError)
      }
      val _tmpCreatedAt: Long
      _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
      val _tmpTargetUrl: String?
      if (_stmt.isNull(_columnIndexOfTargetUrl)) {
        _tmpTargetUrl = null
      } else {
        _tmpTargetUrl = _stmt.getText(_columnIndexOfTargetUrl)
      }
      val _tmpTargetCalendarId: Long?
      if (_stmt.isNull(_columnIndexOfTargetCalendarId)) {
        _tmpTargetCalendarId = null
      } else {
        _tmpTargetCalendarId = _stmt.getLong(_columnIndexOfTargetCalendarId)
      }
      val _tmpMovePhase: Int
      _tmpMovePhase = _stmt.getLong(_columnIndexOfMovePhase).toInt()
      val _tmpSourceCalendarId: Long?
      if (_stmt.isNull(_columnIndexOfSourceCalendarId)) {
        _tmpSourceCalendarId = null
      } else {
        _tmpSourceCalendarId = _stmt.getLong(_columnIndexOfSourceCalendarId)
      }
      val _tmpLifetimeResetAt: Long
      _tmpLifetimeResetAt = _stmt.getLong(_columnIndexOfLifetimeResetAt)
      val _tmpFailedAt: Long?
      if (_stmt.isNull(_columnIndexOfFailedAt)) {
        _tmpFailedAt = null
      } else {
        _tmpFailedAt = _stmt.getLong(_columnIndexOfFailedAt)
      }
      val _tmpLinkedMoveId: String?
      if (_stmt.isNull(_columnIndexOfLinkedMoveId)) {
        _tmpLinkedMoveId = null
      } else {
        _tmpLinkedMoveId = _stmt.getText(_columnIndexOfLinkedMoveId)
      }
      val _tmpPartstatOnly: Boolean
      val _tmp: Int
      // Any non-zero stored value reads back as true.
      _tmp = _stmt.getLong(_columnIndexOfPartstatOnly).toInt()
      _tmpPartstatOnly = _tmp != 0
      val _tmpPartstatTarget: String?
      if (_stmt.isNull(_columnIndexOfPartstatTarget)) {
        _tmpPartstatTarget = null
      } else {
        _tmpPartstatTarget = _stmt.getText(_columnIndexOfPartstatTarget)
      }
      // Values go to the constructor by position, so their order must match its parameter order.
      _result = PendingOperation(_tmpId,_tmpEventId,_tmpOperation,_tmpStatus,_tmpRetryCount,_tmpMaxRetries,_tmpNextRetryAt,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpTargetUrl,_tmpTargetCalendarId,_tmpMovePhase,_tmpSourceCalendarId,_tmpLifetimeResetAt,_tmpFailedAt,_tmpLinkedMoveId,_tmpPartstatOnly,_tmpPartstatTarget)
      return _result
    }
  }
}
