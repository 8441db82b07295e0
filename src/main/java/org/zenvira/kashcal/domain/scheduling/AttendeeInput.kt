package org.zenvira.kashcal.domain.scheduling

/** Normalized attendee input: either a valid name/email pair or invalid. */
sealed interface AttendeeInput {
    data class Valid(val displayName: String?, val email: String) : AttendeeInput
    /**
     * Invalid carries no data, so the rejection reason is not kept.
     */
    data object Invalid : AttendeeInput
}
