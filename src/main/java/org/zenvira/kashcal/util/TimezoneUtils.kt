package org.zenvira.kashcal.util

import java.time.ZoneId

/**
 * Resolving stored zone ids.
 */
object TimezoneUtils {
    /** The legacy short ids (PST, EST, IST, ...) and the region each stands for: the JDK's table. */
    val UNAMBIGUOUS_SHORT_IDS: Map<String, String> = ZoneId.SHORT_IDS

    /** The zone of [id], a region, an offset or a legacy short id; null when it is none of these. */
    fun resolveZoneOrNull(id: String): ZoneId? = runCatching { ZoneId.of(id, UNAMBIGUOUS_SHORT_IDS) }.getOrNull()

    /** The zone of [id], or the device's zone when [id] is absent or unknown. */
    fun resolveZone(id: String?): ZoneId = id?.let { resolveZoneOrNull(it) } ?: ZoneId.systemDefault()

    /** The device's zone id. */
    fun getDeviceTimezone(): String = ZoneId.systemDefault().id
}
