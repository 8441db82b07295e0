/*
 * Keeps the occurrences whose calendarId belongs to one of the given calendars; it never checks
 * visibility itself, so the caller's calendar list decides what counts as visible.
 */
package org.zenvira.kashcal.domain.reader

/**
 * Helper class to transform occurrences for a day to visible only.
 */
internal class EventReaderVisibleOccurrencesForDayTransform :
    suspend (List<org.zenvira.kashcal.data.db.entity.Calendar>, List<org.zenvira.kashcal.data.db.entity.Occurrence>) ->
    List<org.zenvira.kashcal.data.db.entity.Occurrence> {

    override suspend fun invoke(
        calendars: List<org.zenvira.kashcal.data.db.entity.Calendar>,
        occurrences: List<org.zenvira.kashcal.data.db.entity.Occurrence>
    ): List<org.zenvira.kashcal.data.db.entity.Occurrence> {
        val visibleCalendarIds = calendars.map { it.id }.toSet()
        // For example, calendars with ids 1 and 3 keep occurrences in calendars 1 and 3 and drop
        // those in 2.
        return occurrences.filter { it.calendarId in visibleCalendarIds }
    }
}
