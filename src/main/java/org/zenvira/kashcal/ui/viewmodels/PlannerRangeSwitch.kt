/*
 * Maps a yyyymmdd day code to a 21-day window of display events, grouped by day for the planner,
 * and emits that map to a collector. A null code emits a single null. The window runs from seven
 * days before the center to thirteen after, both ends included, and the same start and end codes
 * feed both the repository query and the grouping.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Switches the planner's events-by-day map to the range around [centerYyyymmdd]: seven days
 * before it to thirteen days after it.
 */
internal class PlannerRangeSwitch(private val model: HomeViewModel) :
    suspend (FlowCollector<Map<LocalDate, List<EventDisplay>>?>, Int?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Map<LocalDate, List<EventDisplay>>?>,
        centerYyyymmdd: Int?,
    ) {
        collector.emitAll(
            if (centerYyyymmdd == null) {
                flowOf(null)
            } else {
                // Integer division splits the code: dividing by 10000 gives the year, the middle
                // two digits give the month, and the last two give the day. An invalid month or
                // day makes LocalDate.of throw.
                val center = LocalDate.of(
                    centerYyyymmdd / 10000,
                    centerYyyymmdd % 10000 / 100,
                    centerYyyymmdd % 100,
                )
                val start = center.minusDays(7L).toDayCode()
                val end = center.plusDays(13L).toDayCode()
                // Upstream errors are logged and then swallowed. The flow ends without emitting,
                // so the collector keeps the last map it received.
                model.displayEventRepository.getDisplayEventsForDateRange(start, end)
                    .map { events -> model.plannerEventsMap(events, start, end) }
                    .catch { e ->
                        Log.e("HomeViewModel", "Failed to load planner events $start..$end", e)
                    }
            },
        )
    }

    /** Encodes this date as a yyyymmdd day code. */
    private fun LocalDate.toDayCode(): Int = year * 10000 + monthValue * 100 + dayOfMonth
}
