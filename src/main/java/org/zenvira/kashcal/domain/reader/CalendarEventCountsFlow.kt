/*
 * Exposes a count-list flow as a flow of calendar-ID-to-count maps by routing each emission
 * through the counts collector.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.dao.CalendarEventCount

/**
 * Named flow wrapper for countsById mapping.
 */
internal class CalendarEventCountsFlow(
    private val source: Flow<List<CalendarEventCount>>
) : Flow<Map<Long, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, Int>>) {
        // Collection is lazy: nothing is read from source until something collects this flow.
        source.collect(CalendarEventCountsCollector(collector))
    }
}
