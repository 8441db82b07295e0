package org.zenvira.kashcal.domain.planner

import org.zenvira.kashcal.domain.model.DisplayEvent
import kotlinx.collections.immutable.toImmutableMap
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

    /**
     * The form the planner's flow builds it in (PlannerStateMapCollector, handlePlannerError): the
     * window's day map (day code to its events) and the series look-up as the plain maps they hold.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(eventsByDay: Map<out Any?, Any?>, rangeStart: Int, rangeEnd: Int, roomSeriesAllDay: Map<out Any?, Any?> = StableMaps.EMPTY) : this(
        (eventsByDay as Map<Int, List<DisplayEvent>>).toImmutableMap(), rangeStart, rangeEnd,
        (roomSeriesAllDay as Map<Long, Boolean>).toImmutableMap()
    )
}
