/*
 * Filters joined occurrence rows to those in the given calendars and turns each into an
 * OccurrenceWithEvent holding the converted occurrence, its event and its calendar object.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData
import org.zenvira.kashcal.domain.reader.EventReader.OccurrenceWithEvent

/**
 * Helper class to transform day occurrences with events to visible only.
 */
internal class EventReaderVisibleOccurrencesWithEventsForDayTransform :
    suspend (
        List<org.zenvira.kashcal.data.db.entity.Calendar>,
        List<OccurrenceWithEventData>
    ) -> List<OccurrenceWithEvent> {

    override suspend fun invoke(
        calendars: List<org.zenvira.kashcal.data.db.entity.Calendar>,
        occurrences: List<OccurrenceWithEventData>
    ): List<OccurrenceWithEvent> {
        val visibleCalendarIds = calendars.map { it.id }.toSet()
        val calendarMap = calendars.associateBy { it.id }
        // Because the filter uses the same ids as calendarMap's keys, each lookup below finds a
        // calendar; where ids repeat, the last calendar in the list wins.
        return occurrences
            .filter { it.calendarId in visibleCalendarIds }
            .map { data ->
                OccurrenceWithEvent(
                    occurrence = data.toOccurrence(),
                    event = data.event,
                    calendar = calendarMap[data.calendarId]
                )
            }
    }
}
