package org.zenvira.kashcal.domain.meeting

/** A meeting link with its platform's display name and host. */
data class MeetingLink(
    val url: String,
    val platformName: String,
    val host: String,
)
