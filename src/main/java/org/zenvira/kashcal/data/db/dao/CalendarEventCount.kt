package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo

/** Written here (the first commit lacks it), from CalendarsDao_Impl: a calendar's user-event count. */
data class CalendarEventCount(
    @ColumnInfo(name = "calendar_id") val calendarId: Long,
    @ColumnInfo(name = "event_count") val eventCount: Int,
)
