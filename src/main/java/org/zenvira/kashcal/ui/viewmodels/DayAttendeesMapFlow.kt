package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that transforms attendees list to map for day view.
 */
class DayAttendeesMapFlow(
    private val attendees: Flow<List<Attendee>>,
    private val events: Map<Long, org.zenvira.kashcal.data.db.entity.Event>,
    private val calendarsById: Map<Long, org.zenvira.kashcal.data.db.entity.Calendar>,
    private val accountsById: Map<Long, org.zenvira.kashcal.data.db.entity.Account>
) : Flow<Map<Long, List<Attendee>>> {

    /**
     * Collection only groups the upstream lists; the event, calendar and account maps are held but
     * not read here.
     */
    override suspend fun collect(collector: FlowCollector<Map<Long, List<Attendee>>>) {
        // Each upstream list produces one map. Events with no attendees get no key, and each list
        // keeps its upstream order.
        attendees.collect { attendeesList ->
            // Group attendees by event ID
            val grouped = attendeesList.groupBy { it.eventId }
            collector.emit(grouped)
        }
    }
}

/**
 * Build map of day codes to events for the event dots.
 */
internal suspend fun HomeViewModel.buildEventsMap(
    startDayCode: Int,
    endDayCode: Int
): Map<Int, List<DisplayEvent>> {
    // A single read of the day-code range, not a live flow.
    return displayEventRepository.getDisplayEventsGroupedByDayOnce(startDayCode, endDayCode)
}
