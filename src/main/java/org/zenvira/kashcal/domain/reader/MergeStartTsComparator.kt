/*
 * Orders merged events by start time, earliest first.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Merged list sort: start-time ascending. */
class MergeStartTsComparator : Comparator<DisplayEvent> {
    /**
     * Equal start times compare as zero.
     */
    override fun compare(a: DisplayEvent, b: DisplayEvent): Int = compareValues(a.startTs, b.startTs)
}
