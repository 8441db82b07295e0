package org.zenvira.icaldav.model

/**
 * One VEVENT of an iCalendar body as [org.zenvira.icaldav.parser.ICalParser] reads it: what the
 * zone repair picks a series master by and reads its DTSTART zone from.
 */
data class ICalEvent(
    val uid: String?,
    /** The RECURRENCE-ID value; null for a series master or a single event. */
    val recurrenceId: String?,
    /** The DTSTART value as written (a date, a local, or a UTC date-time ending in Z). */
    val dtStart: String?,
    /** The DTSTART's TZID parameter. */
    val dtStartTzid: String?,
)
