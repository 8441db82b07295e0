package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * One raw `VCALENDAR` of an event, stored as text and keyed by the event and its
 * position among the event's parts.
 */
@Entity(
    tableName = "event_ics_part",
    primaryKeys = ["event_id", "part_index"],
    indices = [
        Index(value = ["event_id"])
    ],
    foreignKeys = [ForeignKey(
        entity = Event::class,
        parentColumns = ["id"],
        childColumns = ["event_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The composite key allows one row per part index per event, and deleting the event cascades to
 * remove all its parts.
 */
data class EventIcsPart(
    @ColumnInfo(name = "event_id") val eventId: Long,
    /** Position among this event's parts. */
    @ColumnInfo(name = "part_index") val partIndex: Int,
    val content: String,
)
