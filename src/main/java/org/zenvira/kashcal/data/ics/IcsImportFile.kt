package org.zenvira.kashcal.data.ics

import org.zenvira.kashcal.data.db.entity.Event

/**
 * The parsed result of an `.ics` *file*: the primary part's `METHOD` and the
 * parsed components grouped per part.
 */
data class IcsImportFile(
    /** Primary part's METHOD value, or null. */
    val method: ImportMethod?,
    val groups: List<ImportGroup>
) {
    /** True iff the primary part is an invitation (delegates `ImportMethod.isInvitation`). */
    val isInvitation: Boolean get() = method?.isInvitation == true

    /** Flat event list across all parts. */
    val events: List<Event>
        get() = groups.flatMap { group -> group.components.map { it.event } }
}
