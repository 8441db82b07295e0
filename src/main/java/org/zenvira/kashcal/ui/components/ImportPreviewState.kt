package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.domain.ics.GroupPlan

/**
 * State of the import preview.
 */
sealed interface ImportPreviewState {

    /** The preview is being built. */
    data object Loading : ImportPreviewState

    /**
     * Building the preview threw.
     */
    data object Failed : ImportPreviewState

    /**
     * The plans may be empty. That is still Ready, not Failed.
     */
    data class Ready(val plans: List<GroupPlan>) : ImportPreviewState
}
