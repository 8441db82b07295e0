package org.zenvira.icaldav.model

/**
 * Attendee value object.
 *
 * @property member List of group URIs this attendee is a member of (MEMBER parameter)
 * @property delegatedTo List of attendee URIs this participant has delegated to
 * @property delegatedFrom List of attendee URIs that delegated this participant
 * @property sentBy The calendar user who is acting on behalf of the attendee
 */
data class Attendee(
    val email: String,              // email address
    val name: String?,              // CN parameter
    val partStat: PartStat,         // PARTSTAT parameter
    val role: AttendeeRole,         // ROLE parameter
    val rsvp: Boolean?,             // RSVP parameter (may be null if not specified)
    val cutype: CUType = CUType.INDIVIDUAL,        // CUTYPE parameter
    val dir: String? = null,                       // DIR parameter - pointer to directory entry
    val member: List<String> = emptyList(),        // MEMBER parameter - group memberships
    val delegatedTo: List<String> = emptyList(),   // DELEGATED-TO parameter
    val delegatedFrom: List<String> = emptyList(), // DELEGATED-FROM parameter
    val sentBy: String? = null,                    // SENT-BY parameter
    val scheduleAgent: ScheduleAgent? = null,      // SCHEDULE-AGENT parameter
    val scheduleStatus: List<ScheduleStatus>? = null, // SCHEDULE-STATUS parameter(s), may repeat
    val scheduleForceSend: ScheduleForceSend? = null  // SCHEDULE-FORCE-SEND parameter
)
