package org.zenvira.kashcal.domain.quickadd

import java.time.LocalDate
import java.time.LocalTime

// The parse result; fields are what the rules produce.

/** What the quick-add parser read from one input. Without a start time the event is all-day. */
data class QuickAddResult(
    val title: String,
    val date: LocalDate,
    val startTime: LocalTime?,
    val endDate: LocalDate?,
    val endTime: LocalTime?,
    val location: String?,
    val rrule: String?,
    val untilDate: LocalDate?
) {
    val isAllDay: Boolean get() = startTime == null
}
