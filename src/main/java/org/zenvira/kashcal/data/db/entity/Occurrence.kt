package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One expanded instance of an event. start_day/end_day are yyyyMMdd day codes. Deleting the event
 * deletes its occurrences; an (event, start) pair is stored once (the impl inserts OR IGNORE).
 */
@Entity(
    tableName = "occurrences",
    indices = [
        Index(value = ["event_id", "start_ts"], unique = true),
        Index(value = ["calendar_id"]),
        Index(value = ["start_ts", "end_ts"]),
        Index(value = ["start_day", "end_day"]),
        Index(value = ["exception_event_id"]),
    ],
    foreignKeys = [ForeignKey(
        entity = Event::class,
        parentColumns = ["id"],
        childColumns = ["event_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class Occurrence(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "event_id") val eventId: Long,
    @ColumnInfo(name = "calendar_id") val calendarId: Long,
    @ColumnInfo(name = "start_ts") val startTs: Long,
    @ColumnInfo(name = "end_ts") val endTs: Long,
    @ColumnInfo(name = "start_day") val startDay: Int,
    @ColumnInfo(name = "end_day") val endDay: Int,
    @ColumnInfo(name = "is_cancelled") val isCancelled: Boolean = false,
    @ColumnInfo(name = "exception_event_id") val exceptionEventId: Long? = null,
)
