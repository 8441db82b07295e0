package org.zenvira.kashcal.sync.client.model

/** An event resource read from a CalDAV server: its href (path), full URL, ETag and iCalendar text. */
data class CalDavEvent(
    val href: String,
    val url: String,
    val etag: String?,
    val icalData: String
)
