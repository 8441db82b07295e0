package org.zenvira.kashcal.domain.rrule

/** How a recurrence ends, as the recurrence picker edits it. */
sealed interface EndCondition {
    /** Ends after [count] occurrences. */
    data class Count(val count: Int) : EndCondition
}
