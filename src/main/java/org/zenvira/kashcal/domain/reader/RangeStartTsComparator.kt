/*
 * Sorts range events by ascending start timestamp.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Chronological by start. */
class RangeStartTsComparator : Comparator<DisplayEvent> {
    /**
     * Identical start times yield zero, a tie.
     */
    override fun compare(a: DisplayEvent, b: DisplayEvent): Int = compareValues(a.startTs, b.startTs)
}
