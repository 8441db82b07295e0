package org.zenvira.kashcal.util

import java.time.ZoneId
import org.zenvira.kashcal.util.zone.ZoneCatalog

/**
 * Resolves a Microsoft Windows time zone name to a zone.
 *
 * Delegates to the shared [ZoneCatalog] map.
 */
fun resolveWindowsZone(tzid: String): ZoneId? = ZoneCatalog.windowsZone(tzid)
