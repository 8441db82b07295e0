package org.zenvira.kashcal.domain.planner

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Planner summary display item: one event with the day range it covers. */
data class PlannerSummaryItem(
    val event: DisplayEvent,
    val firstDayCode: Int,
    val lastDayCode: Int,
    val kind: PlannerSummaryKind
)
