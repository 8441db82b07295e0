package org.zenvira.kashcal.domain.rrule

/** How a recurrence ends, as the recurrence picker edits it. */
sealed interface EndCondition {
    /** Repeats without end. */
    data object Never : EndCondition

    /** Ends after [count] occurrences. */
    data class Count(val count: Int) : EndCondition

    /** Ends on the rule's UNTIL value, kept as the rule writes it ("20301231" or "20301231T235959Z"). */
    data class Until(val until: String) : EndCondition
}
