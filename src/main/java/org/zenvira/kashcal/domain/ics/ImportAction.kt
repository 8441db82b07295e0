package org.zenvira.kashcal.domain.ics

import org.zenvira.kashcal.data.ics.ImportGroup
import org.zenvira.kashcal.data.ics.ImportedComponent

/**
 * A planned action for one imported [ImportGroup] or component.
 */
sealed interface ImportAction {

    /** Create a new event from the group, optionally under a fresh UID. */
    data class Create(
        val group: ImportGroup,
        val freshUid: Boolean
    ) : ImportAction

    /** Update a stored series from the imported component. */
    data class UpdateSeries(
        val stored: StoredComponent,
        val component: ImportedComponent
    ) : ImportAction

    /** Update a stored occurrence from the imported component. */
    data class UpdateInstance(
        val stored: StoredComponent,
        val component: ImportedComponent
    ) : ImportAction

    /** Create an occurrence exception under the stored [master]. */
    data class CreateInstance(
        val master: StoredComponent,
        val component: ImportedComponent
    ) : ImportAction

    /**
     * Cancel one occurrence of [master]. [stored] is the existing occurrence
     * row, or null when there is none.
     */
    data class CancelInstance(
        val master: StoredComponent,
        val stored: StoredComponent?,
        val component: ImportedComponent
    ) : ImportAction

    /** Cancel the series [master] together with its stored [exceptions]. */
    data class CancelSeries(
        val master: StoredComponent,
        val exceptions: List<StoredComponent>,
        val component: ImportedComponent
    ) : ImportAction

    /** Nothing to do; the stored data is already current. */
    data class UpToDate(
        val reason: UpToDateReason,
        val component: ImportedComponent
    ) : ImportAction

    /**
     * Dropped with a reason. [fileOrganizer] and [storedOrganizer] hold the
     * organizers involved, when known.
     */
    data class Ignored(
        val reason: IgnoreReason,
        val component: ImportedComponent?,
        val fileOrganizer: String? = null,
        val storedOrganizer: String? = null
    ) : ImportAction
}
