package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import org.zenvira.kashcal.data.db.entity.Calendar

/** A calendar and its user-event count. */
data class CalendarWithEventCount(
    @Embedded val calendar: Calendar,
    @ColumnInfo(name = "event_count") val eventCount: Int,
)
