/*
 * Defines the Room table that holds masters with recurrence rules, one-off events and exception
 * rows that point to their master through original_event_id. Each event belongs to a calendar, and
 * indices back lookups by calendar, uid, master, start and end time, and server URL. Besides the
 * iCalendar properties, each row keeps the raw iCalendar text, the server URL and ETag, a sync
 * status with its retry count and last error, and local and server modification times.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One event row, a master, a single event or an exception (original_event_id set). The 49
 * constructor parameters follow the column order every EventsDao_Impl statement binds and reads.
 * Deleting the calendar deletes its events.
 */
@Entity(
    tableName = "events",
    indices = [
        Index(value = ["calendar_id"]),
        Index(value = ["uid"]),
        Index(value = ["original_event_id"]),
        Index(value = ["start_ts", "end_ts"]),
        Index(value = ["caldav_url"]),
    ],
    foreignKeys = [ForeignKey(
        entity = Calendar::class,
        parentColumns = ["id"],
        childColumns = ["calendar_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uid: String,
    @ColumnInfo(name = "import_id") val importId: String? = null,
    @ColumnInfo(name = "calendar_id") val calendarId: Long,
    val title: String,
    val location: String? = null,
    val description: String? = null,
    @ColumnInfo(name = "start_ts") val startTs: Long,
    @ColumnInfo(name = "end_ts") val endTs: Long,
    val timezone: String? = null,
    @ColumnInfo(name = "end_timezone") val endTimezone: String? = null,
    @ColumnInfo(name = "is_all_day") val isAllDay: Boolean = false,
    val status: String = "CONFIRMED",
    val transp: String = "OPAQUE",
    val classification: String = "PUBLIC",
    @ColumnInfo(name = "organizer_email") val organizerEmail: String? = null,
    @ColumnInfo(name = "organizer_name") val organizerName: String? = null,
    @ColumnInfo(name = "organizer_sent_by") val organizerSentBy: String? = null,
    @ColumnInfo(name = "organizer_schedule_status") val organizerScheduleStatus: String? = null,
    val rrule: String? = null,
    val rdate: String? = null,
    val exdate: String? = null,
    val duration: String? = null,
    @ColumnInfo(name = "original_event_id") val originalEventId: Long? = null,
    @ColumnInfo(name = "original_instance_time") val originalInstanceTime: Long? = null,
    @ColumnInfo(name = "original_sync_id") val originalSyncId: String? = null,
    val reminders: List<String>? = null,
    @ColumnInfo(name = "alarm_count") val alarmCount: Int = 0,
    @ColumnInfo(name = "extra_properties") val extraProperties: Map<String, String>? = null,
    @ColumnInfo(name = "raw_ical") val rawIcal: String? = null,
    val dtstamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "caldav_url") val caldavUrl: String? = null,
    val etag: String? = null,
    val sequence: Int = 0,
    @ColumnInfo(name = "sync_status") val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    @ColumnInfo(name = "last_sync_error") val lastSyncError: String? = null,
    @ColumnInfo(name = "sync_retry_count") val syncRetryCount: Int = 0,
    @ColumnInfo(name = "local_modified_at") val localModifiedAt: Long? = null,
    @ColumnInfo(name = "server_modified_at") val serverModifiedAt: Long? = null,
    @ColumnInfo(name = "import_source") val importSource: String? = null,
    @ColumnInfo(name = "itip_dtstamp") val itipDtstamp: Long? = null,
    val priority: Int = 0,
    @ColumnInfo(name = "geo_lat") val geoLat: Double? = null,
    @ColumnInfo(name = "geo_lon") val geoLon: Double? = null,
    val color: Int? = null,
    val url: String? = null,
    val categories: List<String>? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
) {
    /** An exception row: one changed occurrence of a series (the planner and duplicate read it). */
    @get:Ignore
    val isException: Boolean get() = originalEventId != null
}
