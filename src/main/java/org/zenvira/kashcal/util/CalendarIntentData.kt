package org.zenvira.kashcal.util

/**
 * Extracted calendar data from calendar intents.
 * Pure data class with no Android dependencies for testability.
 */
data class CalendarIntentData(
    val title: String? = null,
    val description: String? = null,
    val location: String? = null,
    /** Start time in UTC epoch milliseconds */
    val startTimeMillis: Long? = null,
    /** End time in UTC epoch milliseconds */
    val endTimeMillis: Long? = null,
    /** Whether this is an all-day event */
    val isAllDay: Boolean = false,
    /** Optional recurrence rule (RFC 5545 format, e.g., "FREQ=DAILY;COUNT=30") */
    val rrule: String? = null,
    /** Categories list. Empty when absent. */
    val categories: List<String> = emptyList(),
) {
    /**
     * Returns description with invitee info appended if present.
     */
    fun getDescriptionWithInvitees(invitees: List<String>): String {
        val baseDescription = description ?: ""
        // With no invitees the description comes back unchanged, or as "" when null.
        if (invitees.isEmpty()) return baseDescription

        val inviteesText = "Invitees: ${invitees.joinToString(", ")}"
        // The blank-line separator is added only after a non-empty description. For example,
        // "Lunch" with [A, B] gives "Lunch\n\nInvitees: A, B".
        return if (baseDescription.isEmpty()) {
            inviteesText
        } else {
            "$baseDescription\n\n$inviteesText"
        }
    }
}
