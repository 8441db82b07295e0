/*
 * Orders display events by start time, earliest first.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Chronological by start. */
class PrintStartTsComparator : Comparator<DisplayEvent> {
    /**
     * Equal starts compare as zero.
     */
    override fun compare(a: DisplayEvent, b: DisplayEvent): Int = compareValues(a.startTs, b.startTs)
}
