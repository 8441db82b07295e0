/*
 * Turns each list of occurrence rows into occurrence-with-event records, attaching each row's
 * calendar, fetched in one batch lookup through the reader's calendar DAO.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData

/**
 * Named FlowCollector for mapping occurrences with events.
 */
internal class OccurrencesWithEventsCollector(
    private val downstream: FlowCollector<List<EventReader.OccurrenceWithEvent>>,
    private val reader: EventReader
) : FlowCollector<List<OccurrenceWithEventData>> {
    override suspend fun emit(value: List<OccurrenceWithEventData>) {
        // Emitting an empty list here skips the DAO call, so downstream still gets an update when
        // the source becomes empty.
        if (value.isEmpty()) {
            downstream.emit(emptyList())
            return
        }
        // distinct keeps the lookup small: ten rows from two calendars query just two IDs.
        val calendarIds = value.map { it.calendarId }.distinct()
        val calendars = reader.calendarsDao.getByIds(calendarIds).associateBy { it.id }
        val result = value.map { data ->
            EventReader.OccurrenceWithEvent(
                occurrence = data.toOccurrence(),
                event = data.event,
                calendar = calendars[data.calendarId]
            )
        }
        downstream.emit(result)
    }
}
