/*
 * On each collect, turns each upstream event list into RawWeekEvents for the downstream collector.
 */
package org.zenvira.kashcal.ui.viewmodels

class WeekEventsMap1Flow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect(WeekEventsMap1Collector(collector))
    }
}
