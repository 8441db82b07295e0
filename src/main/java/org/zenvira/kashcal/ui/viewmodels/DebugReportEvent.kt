package org.zenvira.kashcal.ui.viewmodels

import android.net.Uri

/**
 * Hand-off for the diagnostic-report share. The VM emits a [Ready] event
 * with the exported report's URI, or [Failed] when the export fails.
 */
sealed interface DebugReportEvent {
    /**
     * Carries the report URI; Failed carries no exception, so no cause reaches the UI.
     */
    data class Ready(val uri: Uri) : DebugReportEvent
    /** The export failed. */
    data object Failed : DebugReportEvent
}
