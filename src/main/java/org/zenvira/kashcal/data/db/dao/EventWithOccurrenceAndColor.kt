package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import org.zenvira.kashcal.data.db.entity.Event

/**
 * Projection class for occurrence timestamps with event details.
 * Also includes the calendar color.
 */
data class EventWithOccurrenceAndColor(
    @Embedded val event: Event,
    @ColumnInfo(name = "occurrence_start_ts") val occurrenceStartTs: Long,
    @ColumnInfo(name = "occurrence_end_ts") val occurrenceEndTs: Long,
    @ColumnInfo(name = "calendar_color") val calendarColor: Int,
    /** Target event id for this hit; null unless the query supplies it. */
    @ColumnInfo(name = "target_event_id") val targetEventId: Long? = null
)
