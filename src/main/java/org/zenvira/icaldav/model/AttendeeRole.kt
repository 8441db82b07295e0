/*
 * Converts ROLE text between its hyphenated iCalendar form and underscored enum constants.
 */
package org.zenvira.icaldav.model

/**
 * Attendee participation role.
 */
enum class AttendeeRole {
    CHAIR,

    REQ_PARTICIPANT,

    OPT_PARTICIPANT,

    NON_PARTICIPANT;

    /**
     * CHAIR stays unchanged, while REQ_PARTICIPANT becomes REQ-PARTICIPANT.
     */
    fun toICalString(): String = name.replace("_", "-")

    companion object {
        // Ignores case, so "opt-participant" maps to OPT_PARTICIPANT; null or unknown text
        // defaults to REQ_PARTICIPANT.
        fun fromString(value: String?): AttendeeRole =
            when (value?.uppercase()?.replace("-", "_")) {
                "CHAIR" -> CHAIR
                "REQ_PARTICIPANT" -> REQ_PARTICIPANT
                "OPT_PARTICIPANT" -> OPT_PARTICIPANT
                "NON_PARTICIPANT" -> NON_PARTICIPANT
                else -> REQ_PARTICIPANT  // Default
            }
    }
}
