package org.zenvira.kashcal.ui.viewmodels

/** Why a calendar export failed. */
enum class CalendarExportFailure {
    /** The calendar could not be found. */
    CALENDAR_NOT_FOUND,

    /** The calendar has no events to export. */
    NO_EVENTS,

    /** The export file could not be produced. */
    FILE_FAILED
}
