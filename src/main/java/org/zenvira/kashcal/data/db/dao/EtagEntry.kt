package org.zenvira.kashcal.data.db.dao

import androidx.room.ColumnInfo

/**
 * Lightweight entry pairing an event's CalDAV URL with its etag.
 */
data class EtagEntry(
    @ColumnInfo(name = "caldav_url") val caldavUrl: String,
    val etag: String?
)
