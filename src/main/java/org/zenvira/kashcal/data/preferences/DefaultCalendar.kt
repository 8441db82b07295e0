package org.zenvira.kashcal.data.preferences

/**
 * The calendar new events go to by default: a Room calendar of the app or a calendar of the
 * device's calendar provider. Stored as a String ("room:<id>" or "device:<id>").
 */
sealed class DefaultCalendar {

    data class Room(val calendarId: Long) : DefaultCalendar()

    data class Device(val calendarId: Long) : DefaultCalendar()

    /** The stored form that [parse] reads back. */
    val prefValue: String
        get() = when (this) {
            is Room -> "room:$calendarId"
            is Device -> "device:$calendarId"
        }

    companion object {
        private const val ROOM_PREFIX = "room:"
        private const val DEVICE_PREFIX = "device:"

        /** Reads the stored form; a value with neither prefix throws. */
        fun parse(value: String): DefaultCalendar = when {
            value.startsWith(ROOM_PREFIX) -> Room(value.removePrefix(ROOM_PREFIX).toLong())
            value.startsWith(DEVICE_PREFIX) -> Device(value.removePrefix(DEVICE_PREFIX).toLong())
            else -> throw IllegalArgumentException("Unknown default calendar: $value")
        }
    }
}
