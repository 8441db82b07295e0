package org.zenvira.kashcal.ui.viewmodels

/**
 * Where a calendar export was started from.
 */
enum class CalendarExportOrigin {
    /** Started from the export sheet. */
    EXPORT_SHEET,

    /** Started from a calendar's sheet. */
    CALENDAR_SHEET
}
