package org.zenvira.kashcal.domain.rrule

import java.time.DayOfWeek

/** Which day of the month a monthly recurrence falls on, as the recurrence picker offers it. */
sealed interface MonthlyPattern {
    /** The same day of the month as the start (the rule names no day). */
    data object SameDay : MonthlyPattern

    /** The [ordinal]th [day] of the month (1..4, or -1 for the last one): BYDAY=2TU, BYDAY=-1FR. */
    data class NthWeekday(val ordinal: Int, val day: DayOfWeek) : MonthlyPattern
}
