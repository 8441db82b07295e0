package org.zenvira.kashcal.data.ics

/**
 * One attendee as parsed from an imported component.
 */
data class ImportedAttendee(
    val address: String,
    val displayName: String?,
    val role: String?,
    val partstat: String?,
    val cutype: String?,
    val rsvp: Boolean?,
    val delegatedFrom: List<String> = emptyList(),
    val delegatedTo: List<String> = emptyList(),
    val member: List<String> = emptyList(),
    val sentBy: String? = null
)
