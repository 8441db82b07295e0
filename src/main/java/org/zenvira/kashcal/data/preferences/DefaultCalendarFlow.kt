/*
 * Wraps an untyped flow so that its values pass through a DefaultCalendarCollector and come out as
 * DefaultCalendar values.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultCalendarFlow(
    private val upstream: Flow<Any?>
) : Flow<DefaultCalendar> {
    override suspend fun collect(collector: FlowCollector<DefaultCalendar>) {
        // Each collect call collects upstream again with a fresh wrapper.
        upstream.collect(DefaultCalendarCollector(collector))
    }
}
