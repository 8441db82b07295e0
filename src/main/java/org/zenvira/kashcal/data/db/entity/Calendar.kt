/*
 * Defines the Room table of calendars, each owned by an account through account_id, with its
 * server URL, display settings and per-calendar notification and reminder options.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A calendar of an account. Deleting the account deletes its calendars.
 */
@Entity(
    tableName = "calendars",
    indices = [Index(value = ["account_id"]), Index(value = ["caldav_url"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = Account::class,
        parentColumns = ["id"],
        childColumns = ["account_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The unique index on caldav_url allows one row per server URL, and the account_id index backs the
 * cascade. A new calendar defaults to visible, not default, writable and not muted.
 * localColorOverride is kept in its own column beside color rather than replacing it.
 * autoScheduleSupported is a nullable Boolean, so null stays distinct from false, and
 * initialPullDone starts false.
 */
data class Calendar(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "account_id") val accountId: Long,
    @ColumnInfo(name = "caldav_url") val caldavUrl: String,
    @ColumnInfo(name = "display_name") val displayName: String,
    val color: Int,
    val ctag: String? = null,
    @ColumnInfo(name = "sync_token") val syncToken: String? = null,
    @ColumnInfo(name = "is_visible") val isVisible: Boolean = true,
    @ColumnInfo(name = "is_default") val isDefault: Boolean = false,
    @ColumnInfo(name = "is_read_only") val isReadOnly: Boolean = false,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "is_notification_muted") val isNotificationMuted: Boolean = false,
    @ColumnInfo(name = "local_color_override") val localColorOverride: Int? = null,
    @ColumnInfo(name = "default_reminder") val defaultReminder: String? = null,
    @ColumnInfo(name = "auto_schedule_supported") val autoScheduleSupported: Boolean? = null,
    @ColumnInfo(name = "initial_pull_done") val initialPullDone: Boolean = false,
)
