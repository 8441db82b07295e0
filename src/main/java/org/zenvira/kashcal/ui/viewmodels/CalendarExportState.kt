package org.zenvira.kashcal.ui.viewmodels

/**
 * Transient UI state for a calendar export: the calendar being exported, whether
 * the "preparing" indicator is shown, and the calendar whose export failed.
 * The defaults describe the idle state.
 */
data class CalendarExportState(
    val busyCalendarId: Long? = null,
    val showPreparing: Boolean = false,
    val failedCalendarId: Long? = null
)
