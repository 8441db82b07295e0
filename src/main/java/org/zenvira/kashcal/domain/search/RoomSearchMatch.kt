package org.zenvira.kashcal.domain.search

import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence

/**
 * A Room-index title match surfaced in Search.
 *
 * [event] is the matching event row. The occurrence fields are candidate
 * occurrences for that event: [next], [last] and [inRange]; any may be null.
 * [hasOccurrences] is true iff the event has any occurrence in the Room index.
 */
data class RoomSearchMatch(
    val event: Event,
    val next: Occurrence?,
    val last: Occurrence?,
    val inRange: Occurrence?,
    val hasOccurrences: Boolean,
)
