/*
 * Keeps only the occurrences whose calendarId matches one of the given calendars, so the caller's
 * calendar list alone decides what counts as visible.
 */
package org.zenvira.kashcal.domain.reader

/**
 * Helper class to transform occurrences to visible only.
 */
internal class EventReaderVisibleOccurrencesInRangeTransform :
    suspend (List<org.zenvira.kashcal.data.db.entity.Calendar>, List<org.zenvira.kashcal.data.db.entity.Occurrence>) ->
    List<org.zenvira.kashcal.data.db.entity.Occurrence> {

    override suspend fun invoke(
        calendars: List<org.zenvira.kashcal.data.db.entity.Calendar>,
        occurrences: List<org.zenvira.kashcal.data.db.entity.Occurrence>
    ): List<org.zenvira.kashcal.data.db.entity.Occurrence> {
        val visibleCalendarIds = calendars.map { it.id }.toSet()
        // Given no calendars, every occurrence is dropped; with ids 1 and 3, an occurrence in
        // calendar 2 is removed.
        return occurrences.filter { it.calendarId in visibleCalendarIds }
    }
}
