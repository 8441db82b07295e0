/*
 * Wraps a calendar-list flow so that its collectors receive only the visible calendars from each
 * emitted list.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class to filter calendars to visible ones.
 */
internal class EventReaderVisibleCalendarsMapFlow(
    private val source: Flow<List<org.zenvira.kashcal.data.db.entity.Calendar>>
) : Flow<List<org.zenvira.kashcal.data.db.entity.Calendar>> {
    override suspend fun collect(collector: FlowCollector<List<org.zenvira.kashcal.data.db.entity.Calendar>>) {
        source.collect(EventReaderVisibleCalendarsCollector(collector))
    }
}
