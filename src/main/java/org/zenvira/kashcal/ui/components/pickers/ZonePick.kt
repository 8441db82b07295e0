package org.zenvira.kashcal.ui.components.pickers

// What committing a zone row does.
sealed interface ZonePick {
    /**
     * Set the event's zone to this id.
     */
    data class Set(
        val id: String
    ) : ZonePick

    // Use the device's zone.
    data object Device : ZonePick

    // Leave the event's current zone unchanged.
    data object Keep : ZonePick
}
