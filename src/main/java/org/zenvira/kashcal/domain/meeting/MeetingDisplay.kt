package org.zenvira.kashcal.domain.meeting

/**
 * What an event card shows as the meeting's context: the place and the
 * meeting link, if any.
 */
data class MeetingDisplay(
    val link: MeetingLink?,
    val place: String?,
) {
    /** Place and platform, dot-joined; null when the result is empty. */
    fun compactText(): String? =
        listOfNotNull(place, link?.platformName)
            .joinToString(" \u00b7 ")
            .takeIf { it.isNotEmpty() }
}
