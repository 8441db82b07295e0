package org.zenvira.kashcal.data.ics

import org.zenvira.kashcal.data.db.entity.Event

/**
 * One parsed component mapped to an [Event], plus its raw attendees.
 */
data class ImportedComponent(
    val event: Event,
    val attendees: List<ImportedAttendee>,
    /** Whether this exception applies to this and all following instances. */
    val thisAndFuture: Boolean = false
) {
    /**
     * Exact, case-sensitive match against the status string, so "cancelled" or a null status is
     * not treated as cancelled.
     */
    val isCancelled: Boolean get() = event.status == STATUS_CANCELLED
    /** An original instance time is present → this is an override instance, not a series. */
    val isInstance: Boolean get() = event.originalInstanceTime != null

    companion object {
        const val STATUS_CANCELLED = "CANCELLED"
    }
}
