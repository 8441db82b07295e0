package org.zenvira.kashcal.data.db.entity

/**
 * Holds attendee data for a pending CANCEL.
 * Converts to [Attendee] via [toAttendee].
 */
data class PendingCancel(
    val id: Long = 0,
    val eventId: Long,
    val recurrenceId: Long? = null,
    val address: String,
    val scheduleAgent: String? = null,
    val scheduleStatus: String? = null,
    val sequence: Int = 0,
    val attemptCount: Int = 0
) {
    /**
     * Uses the eventId argument rather than this record's own; id, recurrenceId, sequence and
     * attemptCount are dropped.
     */
    fun toAttendee(eventId: Long): Attendee = Attendee(
        eventId = eventId,
        address = address,
        scheduleAgent = scheduleAgent,
        scheduleStatus = scheduleStatus
    )
}
