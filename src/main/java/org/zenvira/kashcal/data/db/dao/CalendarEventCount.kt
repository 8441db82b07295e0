package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo

/** A calendar's user-event count. */
data class CalendarEventCount(
    @ColumnInfo(name = "calendar_id") val calendarId: Long,
    @ColumnInfo(name = "event_count") val eventCount: Int,
)
