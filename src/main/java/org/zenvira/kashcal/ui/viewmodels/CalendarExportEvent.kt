package org.zenvira.kashcal.ui.viewmodels

import android.net.Uri

/**
 * One-shot results of a calendar export.
 */
sealed interface CalendarExportEvent {
    /** Export file ready — the caller can share this URI. */
    data class Share(val uri: Uri) : CalendarExportEvent

    /** Export failed; [reason] tells why (see [CalendarExportFailure]). */
    data class Failed(val reason: CalendarExportFailure) : CalendarExportEvent
}
