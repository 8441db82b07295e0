package org.zenvira.icaldav.model

/**
 * Proximity trigger of an alarm: arriving at or departing from a location.
 */
enum class AlarmProximity {
    ARRIVE,

    DEPART;

    fun toICalString(): String = name

    companion object {
        /**
         * Null, blank or unrecognised values give null; case and surrounding whitespace are
         * ignored.
         */
        fun fromString(value: String?): AlarmProximity? =
            value?.takeIf { it.isNotBlank() }?.let { v ->
                entries.find { it.name.equals(v.trim(), ignoreCase = true) }
            }
    }
}
