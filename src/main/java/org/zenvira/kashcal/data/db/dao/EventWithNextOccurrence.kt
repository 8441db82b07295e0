package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import org.zenvira.kashcal.data.db.entity.Event

/**
 * Event with its next occurrence timestamp.
 *
 * @param event The event entity
 * @param nextOccurrenceTs The next occurrence's timestamp, or null
 */
data class EventWithNextOccurrence(
    @Embedded val event: Event,
    @ColumnInfo(name = "next_occurrence_ts") val nextOccurrenceTs: Long?
)
