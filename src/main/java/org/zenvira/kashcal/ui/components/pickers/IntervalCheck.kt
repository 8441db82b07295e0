package org.zenvira.kashcal.ui.components.pickers

/** The outcome of checking a backup interval (BackupIntervalPickerState.check). */
sealed interface IntervalCheck {
    /** Under one hour in total. */
    data object TooShort : IntervalCheck
    /** Over 720 hours (30 days). */
    data object TooLong : IntervalCheck
    /** A valid interval of [hours] in total. */
    data class ValidInterval(val hours: Int) : IntervalCheck
}
