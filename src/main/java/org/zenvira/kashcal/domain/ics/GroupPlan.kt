package org.zenvira.kashcal.domain.ics

/**
 * One UID's plan: the [actions] for its components, whether the file is an invitation
 * ([isInvitation]), and whether the user is the file's organizer ([userIsOrganizer]) or one of
 * its attendees ([userIsAttendee]).
 */
data class GroupPlan(
    val uid: String,
    val actions: List<ImportAction>,
    val isInvitation: Boolean,
    val userIsOrganizer: Boolean,
    val userIsAttendee: Boolean,
)
