package org.zenvira.kashcal.domain.planner

import org.zenvira.kashcal.domain.model.DisplayEvent
import unnamed.StableMap
import unnamed.StableMaps

/**
 * Planner events grouped by day code for a fetched window.
 *
 * `rangeStartDayCode`/`rangeEndDayCode` = dayCode bounds of the fetched
 * window; [covers] checks a day code against them.
 */
data class PlannerWeekState(
    val eventsByDayCode: StableMap<Int, List<DisplayEvent>>,
    val rangeStartDayCode: Int,
    val rangeEndDayCode: Int,
    val roomSeriesAllDayById: StableMap<Long, Boolean> = StableMaps.EMPTY,
    /** Whether multi-day timed events go into the all-day strip; off by default. */
    val showMultiDayTimedInAllDayStrip: Boolean = false
) {
    /**
     * Both bounds are inclusive. A day code outside them was not fetched, so a missing
     * eventsByDayCode entry there does not mean an empty day.
     */
    fun covers(dayCode: Int): Boolean =
        rangeStartDayCode <= dayCode && dayCode <= rangeEndDayCode
}
