package org.zenvira.kashcal.domain.rrule

/** The recurrence picker's choices of how often an event repeats; [freq] is the rule's FREQ (none for [NONE]). */
enum class FrequencyOption(val freq: String?) {
    NONE(null), DAILY("DAILY"), WEEKLY("WEEKLY"), MONTHLY("MONTHLY"), YEARLY("YEARLY")
}
