package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * A recent change with the name and colour of its calendar,
 * for the "what's new" list.
 */
data class RecentChangeWithCalendar(
    @Embedded val change: RecentChange,
    @ColumnInfo(name = "calendar_name") val calendarName: String,
    @ColumnInfo(name = "calendar_color") val calendarColor: Int,
)
