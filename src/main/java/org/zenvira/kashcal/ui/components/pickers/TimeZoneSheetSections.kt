/*
 * Builds the ordered row list for the time-zone picker sheet from the event, source and device
 * zones, recent picks and the zone catalog. A non-blank query replaces everything with search
 * results, a loading row or an empty row. Otherwise sections follow a fixed order: this event,
 * device, recent, all, with a running list of listed ids keeping recents from repeating zones
 * shown above. A row matching currentId is selected and keeps the zone; other rows set their own
 * id.
 */
package org.zenvira.kashcal.ui.components.pickers

import java.time.Instant
import java.util.Locale

import org.zenvira.kashcal.util.zone.ZoneCatalog
import org.zenvira.kashcal.util.zone.ZoneCatalog.Entry

// Top-level IANA region prefixes.
private val IANA_AREAS =
    setOf(
        "Africa",
        "America",
        "Antarctica",
        "Arctic",
        "Asia",
        "Atlantic",
        "Australia",
        "Europe",
        "Indian",
        "Pacific"
    )

// The stored id, unless it is the entry's own id, a UTC id, or lies in an IANA region.
private fun fromCalendarOf(stored: String, entry: ZoneCatalog.Entry): String? = when {
    // For example, a stored "Custom Zone" has no slash, so its whole text is the prefix; that is
    // not an IANA area, so it is returned.
    stored == entry.id || ZoneCatalog.isUtc(stored) || stored.substringBefore('/') in IANA_AREAS -> null
    else -> stored
}

internal fun timeZoneSheetRows(
    eventZone: String?,
    sourceZone: String?,
    deviceZone: String,
    recents: List<String>,
    entries: List<Entry>?,
    query: String,
    at: Instant,
    locale: Locale
): List<ZoneSheetRow> {
    // The event's zone; without one, the device zone unless an unresolved source zone exists.
    val currentId = (eventZone ?: deviceZone.takeIf { sourceZone == null })?.let { entryOf(entries, at, locale, it)?.id }

    if (query.isNotBlank()) {
        if (entries == null) return listOf(ZoneSheetRow.Loading)
        val results = ZoneCatalog.search(entries, query, locale)
        if (results.isEmpty()) return listOf(ZoneSheetRow.Empty)
        return results.map { it.zoneRow(currentId, ZoneSection.RESULTS) }
    }

    val rows = mutableListOf<ZoneSheetRow>()
    val listedIds = mutableListOf<String>()

    // An event zone matching the device zone gets no row here, and the unresolved source check
    // runs instead.
    if (eventZone != null && !ZoneCatalog.sameZone(eventZone, deviceZone)) {
        val entry = entryOf(entries, at, locale, eventZone)
        if (entry != null) {
            rows +=
                ZoneSheetRow.Header(ZoneSection.THIS_EVENT)
            rows +=
                ZoneSheetRow.Zone(
                    entry,
                    ZoneSection.THIS_EVENT,
                    selected = true,
                    pick = ZonePick.Keep,
                    fromCalendar = fromCalendarOf(eventZone, entry)
                )
            listedIds += eventZone
        }
    } else if (sourceZone != null) {
        // The event's source zone could not be resolved; show it without offering a choice.
        rows +=
            ZoneSheetRow.Header(ZoneSection.THIS_EVENT)
        rows +=
            ZoneSheetRow.Unresolved(sourceZone)
    }

    val device = entryOf(entries, at, locale, deviceZone)
    if (device != null) {
        // With no event zone and no source zone, currentId is looked up from the device zone the
        // same way, so the device row is the current one.
        val deviceIsCurrent = device.id == currentId
        rows +=
            ZoneSheetRow.Header(ZoneSection.DEVICE)
        rows +=
            ZoneSheetRow.Zone(
                device,
                ZoneSection.DEVICE,
                selected = deviceIsCurrent,
                pick = if (deviceIsCurrent) ZonePick.Keep else ZonePick.Device
            )
        listedIds += deviceZone
    }

    // Skip recents naming the same zone as a row already listed, even under a different alias.
    val recentRows =
        recents
            .filterNot { recent -> listedIds.any { seen -> ZoneCatalog.sameZone(seen, recent) } }
            .mapNotNull { id -> entryOf(entries, at, locale, id) }
            .distinctBy(Entry::id)
            .map { entry -> ZoneSheetRow.Zone(entry, ZoneSection.RECENT, false, ZonePick.Set(entry.id)) }
    if (recentRows.isNotEmpty()) {
        rows += ZoneSheetRow.Header(ZoneSection.RECENT)
        rows += recentRows
    }

    rows +=
        ZoneSheetRow.Header(ZoneSection.ALL)
    // Without loaded entries this section holds one loading row; with them, every entry is listed,
    // including ones already shown above.
    if (entries == null) rows += ZoneSheetRow.Loading else entries.forEach { rows += it.zoneRow(currentId, ZoneSection.ALL) }
    return rows
}

/**
 * Prefers the loaded entries and falls back to ZoneCatalog.label when entries are null or hold no
 * match.
 */
private fun entryOf(entries: List<Entry>?, at: Instant, locale: Locale, id: String): Entry? =
    entries?.let { ZoneCatalog.entryFor(it, id) } ?: ZoneCatalog.label(id, at, locale)

private fun Entry.zoneRow(currentId: String?, section: ZoneSection): ZoneSheetRow.Zone =
    ZoneSheetRow.Zone(this, section, id == currentId, if (id == currentId) ZonePick.Keep else ZonePick.Set(id))
