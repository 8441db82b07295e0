package org.zenvira.kashcal.domain.ics

/**
 * One stored component (event row) for a UID, with its persisted SEQUENCE, DTSTAMP and STATUS.
 */
data class StoredComponent(
    val eventId: Long,
    val instanceTime: Long?,
    val organizerEmail: String?,
    val sequence: Int,
    val itipDtstamp: Long?,
    val status: String,
    val pendingDelete: Boolean,
    val isPullPlaceholder: Boolean = false
) {
    /**
     * Exact, case-sensitive match; any other STATUS value, lowercase included, counts as not
     * cancelled.
     */
    val isCancelled: Boolean get() = status == "CANCELLED"
}
