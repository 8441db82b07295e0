package org.zenvira.kashcal.sync.parser.icaldav

import org.zenvira.icaldav.model.ICalEvent

/**
 * Maps parsed VEVENTs onto the app's events. Only [storedZoneOf].
 */
object ICalEventMapper {
    /**
     * The zone an event's start is stored with: its TZID, "UTC" for a UTC date-time, and null for a
     * date (all-day) or a floating time.
     */
    fun storedZoneOf(event: ICalEvent): String? {
        val start = event.dtStart ?: return null
        return when {
            event.dtStartTzid != null -> event.dtStartTzid
            start.endsWith("Z", ignoreCase = true) -> "UTC"
            else -> null
        }
    }
}
