package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo

/**
 * Lightweight projection of an event's id and CalDAV URL.
 */
data class EventUrlProjection(
    val id: Long,
    @ColumnInfo(name = "caldav_url") val caldavUrl: String?
)
