/*
 * Builds the short zone tag shown beside event times, and the visible and spoken labels for a row
 * in a time zone list, all from ZoneCatalog entries.
 */
package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import java.time.Instant
import java.util.Locale
import org.zenvira.kashcal.R
import org.zenvira.kashcal.util.zone.ZoneCatalog

internal fun compactZoneLabel(
    timezone: String?,
    deviceZone: String,
    at: Instant,
): String? {
    val zone = timezone ?: return null
    // Events already in the device's zone get no tag. Otherwise the abbreviation is preferred,
    // falling back to the offset, and null comes back if the catalog has no label.
    if (ZoneCatalog.sameZone(zone, deviceZone)) return null
    val entry = ZoneCatalog.label(zone, at, Locale.getDefault()) ?: return null
    return entry.abbreviation ?: entry.offset
}

internal fun timeZoneRowLabel(
    resources: Resources,
    entry: ZoneCatalog.Entry,
): TimeZoneRowLabel {
    // Without a city, the offset alone serves as both the visible and the spoken label.
    if (entry.city.isEmpty()) return TimeZoneRowLabel(entry.offset, entry.offset)
    val visible = resources.getString(R.string.timezone_row_city_zone, entry.city, entry.abbreviation ?: entry.offset)
    // The spoken label includes the full zone name when the entry has one; otherwise it gives just
    // the city and offset.
    val a11y =
        entry.zoneName?.let {
            resources.getString(R.string.cd_timezone_city_name_offset, entry.city, it, entry.offset)
        }
            ?: resources.getString(R.string.cd_timezone_city_offset, entry.city, entry.offset)
    return TimeZoneRowLabel(visible, a11y)
}
