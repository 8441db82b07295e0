package org.zenvira.kashcal.ui.viewmodels

/**
 * Edit scope for recurring event modifications.
 */
enum class EditScope {
    /** Edit only this occurrence */
    THIS_EVENT,
    /** Edit this and all future occurrences */
    THIS_AND_FUTURE,
    /** Edit all occurrences */
    ALL_EVENTS
}
