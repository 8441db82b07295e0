/*
 * Holds one query row that combines an occurrence's columns with a full embedded Event, so one
 * read returns both the instance times and the event details.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * An occurrence row joined with its event (the exception when there is one), the event's columns
 * prefixed `e_`.
 */
data class OccurrenceWithEventData(
    val id: Long,
    @ColumnInfo(name = "event_id") val eventId: Long,
    @ColumnInfo(name = "exception_event_id") val exceptionEventId: Long?,
    @ColumnInfo(name = "calendar_id") val calendarId: Long,
    @ColumnInfo(name = "start_ts") val startTs: Long,
    @ColumnInfo(name = "end_ts") val endTs: Long,
    @ColumnInfo(name = "start_day") val startDay: Int,
    @ColumnInfo(name = "end_day") val endDay: Int,
    @ColumnInfo(name = "is_cancelled") val isCancelled: Boolean,
    @Embedded(prefix = "e_") val event: Event,
) {
    /**
     * Copies the nine occurrence fields one to one and drops the embedded event. The id is kept,
     * so the result names the same occurrence row.
     */
    fun toOccurrence(): Occurrence = Occurrence(
        id = id,
        eventId = eventId,
        calendarId = calendarId,
        startTs = startTs,
        endTs = endTs,
        startDay = startDay,
        endDay = endDay,
        isCancelled = isCancelled,
        exceptionEventId = exceptionEventId,
    )
}
