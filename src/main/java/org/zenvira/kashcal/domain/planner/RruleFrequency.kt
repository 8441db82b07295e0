package org.zenvira.kashcal.domain.planner

/**
 * The `FREQ` token of an RRULE, uppercased (`DAILY`, `WEEKLY`, `MONTHLY`, …), or null when
 * absent/blank. A leading `RRULE:`/`rrule:` prefix is dropped before the rule is split on `;`.
 */
internal fun rruleFrequency(rrule: String?): String? {
    if (rrule.isNullOrBlank()) return null
    // Only the exact "RRULE:" and "rrule:" prefixes are removed.
    val normalized = rrule.trim().removePrefix("RRULE:").removePrefix("rrule:")
    // Example: "RRULE:FREQ=weekly;BYDAY=MO" gives "WEEKLY". The first FREQ part wins, and "FREQ="
    // with no value gives null.
    return normalized.split(';')
        .map { it.trim() }
        .firstOrNull { it.startsWith("FREQ=", ignoreCase = true) }
        ?.substringAfter('=')
        ?.trim()
        ?.uppercase()
        ?.takeIf { it.isNotEmpty() }
}

/** True when the rule's frequency is DAILY or WEEKLY. */
internal fun isDailyOrWeekly(rrule: String?): Boolean =
    when (rruleFrequency(rrule)) {
        "DAILY", "WEEKLY" -> true
        else -> false
    }
