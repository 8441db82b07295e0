/*
 * Cuts each calendar list it receives down to the visible calendars, in their original order,
 * before passing it on.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class to filter to visible calendars.
 */
internal class EventReaderVisibleCalendarsCollector(
    private val downstream: FlowCollector<List<org.zenvira.kashcal.data.db.entity.Calendar>>
) : FlowCollector<List<org.zenvira.kashcal.data.db.entity.Calendar>> {
    override suspend fun emit(value: List<org.zenvira.kashcal.data.db.entity.Calendar>) {
        // An empty or all-hidden input is still emitted, as an empty list.
        downstream.emit(value.filter { it.isVisible })
    }
}
