/*
 * Orders occurrence-with-event pairs by their occurrence start time, earliest first.
 */
package org.zenvira.kashcal.domain.reader

import java.util.Comparator

/**
 * Named comparator for OccurrenceWithEvent by start time.
 */
internal class EventsForDayComparator : Comparator<EventReader.OccurrenceWithEvent> {
    override fun compare(
        a: EventReader.OccurrenceWithEvent,
        b: EventReader.OccurrenceWithEvent
    ): Int {
        // Equal start times compare as 0, so a stable sort keeps their incoming order.
        return a.occurrence.startTs.compareTo(b.occurrence.startTs)
    }
}
