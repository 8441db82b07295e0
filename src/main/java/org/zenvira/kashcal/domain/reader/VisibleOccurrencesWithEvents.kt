package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData

/**
 * Filters occurrences to calendars that are currently visible and attaches the
 * matching [EventReader.OccurrenceWithEvent] display tuples. Occurrences whose
 * calendar is not in [calendars] are dropped.
 *
 * @param calendars The visible calendars
 * @param occurrences The occurrence rows joined with their event data
 * @return List of [EventReader.OccurrenceWithEvent] for visible calendars only
 */
internal fun visibleOccurrencesWithEvents(
    calendars: List<Calendar>,
    occurrences: List<OccurrenceWithEventData>
): List<EventReader.OccurrenceWithEvent> {
    if (occurrences.isEmpty()) return emptyList()

    // A set keeps the membership test per occurrence constant-time rather than scanning the
    // calendar list.
    val visibleCalendarIds = calendars.map { it.id }.toSet()
    // Keys match visibleCalendarIds, so after the filter the lookup always finds a calendar;
    // duplicate ids keep the last one.
    val calendarById = calendars.associateBy { it.id }

    return occurrences
        .filter { it.calendarId in visibleCalendarIds }
        .map { row ->
            EventReader.OccurrenceWithEvent(
                occurrence = row.toOccurrence(),
                event = row.event,
                calendar = calendarById[row.calendarId]
            )
        }
}
