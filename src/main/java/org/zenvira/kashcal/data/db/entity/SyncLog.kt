/*
 * Defines the Room row for one sync-history entry, indexed by timestamp and account id.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One line of the sync history shown in account settings.
 */
@Entity(
    tableName = "sync_logs",
    indices = [Index(value = ["timestamp"]), Index(value = ["account_id"])]
)
/**
 * Both ids may be null, so an entry can belong to no account; success defaults to true, so a
 * failure must pass false.
 */
data class SyncLog(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "account_id") val accountId: Long? = null,
    @ColumnInfo(name = "calendar_id") val calendarId: Long? = null,
    val success: Boolean = true,
    val message: String? = null,
)
