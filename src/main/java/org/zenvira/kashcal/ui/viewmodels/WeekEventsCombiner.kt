/*
 * Joins raw events with a pair of pending moves into a three-part ColumnDefinition, keeping the
 * pair's order.
 */
package org.zenvira.kashcal.ui.viewmodels

import unnamed.ColumnDefinition
import unnamed.NameColorPair

class WeekEventsCombiner {
    fun `combine`(events: RawWeekEvents, pr: NameColorPair): ColumnDefinition {
        val (pending, sourcePending) = pr
        return ColumnDefinition(events, pending as PendingMove?, sourcePending as PendingMove?)
    }
}
