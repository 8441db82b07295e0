/*
 * Defines the Room table of queued server operations and their retry bookkeeping.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A queued server operation (CREATE, UPDATE, DELETE, MOVE, ATTENDEE_CANCEL) and its retry state.
 */
@Entity(
    tableName = "pending_operations",
    indices = [Index(value = ["event_id"]), Index(value = ["status", "next_retry_at"])]
)
/**
 * operation and status are plain strings, so the schema accepts any value. The composite (status,
 * next_retry_at) index lets lookups filter by status and then by retry time. nextRetryAt defaults
 * to 0, which is earlier than any current millisecond timestamp. maxRetries defaults to 5.
 * movePhase starts at 0, and partstatOnly starts false. The table declares no foreign key on
 * event_id, so deleting an event does not remove its queued operations.
 */
data class PendingOperation(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "event_id") val eventId: Long,
    val operation: String,
    val status: String = "PENDING",
    @ColumnInfo(name = "retry_count") val retryCount: Int = 0,
    @ColumnInfo(name = "max_retries") val maxRetries: Int = 5,
    @ColumnInfo(name = "next_retry_at") val nextRetryAt: Long = 0,
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "target_url") val targetUrl: String? = null,
    @ColumnInfo(name = "target_calendar_id") val targetCalendarId: Long? = null,
    @ColumnInfo(name = "move_phase") val movePhase: Int = 0,
    @ColumnInfo(name = "source_calendar_id") val sourceCalendarId: Long? = null,
    @ColumnInfo(name = "lifetime_reset_at") val lifetimeResetAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "failed_at") val failedAt: Long? = null,
    @ColumnInfo(name = "linked_move_id") val linkedMoveId: String? = null,
    @ColumnInfo(name = "partstat_only") val partstatOnly: Boolean = false,
    @ColumnInfo(name = "partstat_target") val partstatTarget: String? = null,
)
