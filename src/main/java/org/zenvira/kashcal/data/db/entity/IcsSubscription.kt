/*
 * Defines the Room table of subscribed ICS feeds.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A subscribed ICS feed, the calendar it fills and the HTTP validators of its last fetch.
 */
@Entity(
    tableName = "ics_subscriptions",
    indices = [Index(value = ["url"], unique = true), Index(value = ["calendar_id"])]
)
/**
 * The unique url index allows one subscription per feed URL. calendarId is nullable, so a
 * subscription can exist without a calendar. etag and lastModified default to null, and
 * lastModified is kept as a String rather than a parsed time. syncIntervalHours defaults to 24.
 */
data class IcsSubscription(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val url: String,
    val name: String,
    val color: Int,
    val enabled: Boolean = true,
    @ColumnInfo(name = "last_sync") val lastSync: Long? = null,
    @ColumnInfo(name = "calendar_id") val calendarId: Long? = null,
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "sync_interval_hours") val syncIntervalHours: Int = 24,
    val etag: String? = null,
    @ColumnInfo(name = "last_modified") val lastModified: String? = null,
)
