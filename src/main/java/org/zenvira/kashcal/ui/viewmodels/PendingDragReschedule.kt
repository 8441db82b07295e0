package org.zenvira.kashcal.ui.viewmodels

import java.time.LocalDate

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * A single-occurrence drag reschedule the user dropped onto a grid cell, held until
 * it is confirmed or cancelled.
 *
 * @property displayEvent Copy of the occurrence at drop time.
 * @property targetDate The date cell the occurrence landed on.
 * @property targetStartMinutes Minute-of-day the occurrence is to start at.
 * @property blockedScopes Scopes that are not allowed for this reschedule.
 */
data class PendingDragReschedule(
    val displayEvent: DisplayEvent,
    val targetDate: LocalDate,
    val targetStartMinutes: Int,
    val blockedScopes: Set<EditScope>? = emptySet()
) {
    /**
     * True when [other] names the SAME drop as this held reschedule: same event and the
     * same drop coordinates.
     */
    fun isSameDropAs(other: PendingDragReschedule): Boolean =
        displayEvent == other.displayEvent &&
            targetDate == other.targetDate &&
            targetStartMinutes == other.targetStartMinutes
}
