package org.zenvira.kashcal.data.db.dao

/**
 * A pending invitation row awaiting an accept/decline.
 */
data class PendingInvitationRow(
    val id: Long,
    val calendarId: Long,
    val title: String,
    val location: String?,
    val isAllDay: Boolean,
    val startTs: Long,
    val endTs: Long,
    val organizerEmail: String?,
    val organizerName: String?,
    val originalEventId: Long?,
    val nextOccurrenceTs: Long?,
)
