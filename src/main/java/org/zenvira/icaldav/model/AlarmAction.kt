/*
 * Maps VALARM ACTION text to one of four enum constants, ignoring case.
 */
package org.zenvira.icaldav.model

/**
 * Alarm action (ACTION property of a VALARM).
 */
enum class AlarmAction {
    AUDIO,

    DISPLAY,

    EMAIL,

    NONE;

    companion object {
        /**
         * Null or unrecognized input, such as "PROCEDURE", yields DISPLAY rather than null.
         */
        fun fromString(value: String?): AlarmAction =
            when (value?.uppercase()) {
                "DISPLAY" -> DISPLAY
                "AUDIO" -> AUDIO
                "EMAIL" -> EMAIL
                "NONE" -> NONE
                else -> DISPLAY  // Default
            }
    }
}
