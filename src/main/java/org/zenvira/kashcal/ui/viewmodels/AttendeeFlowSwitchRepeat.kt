/*
 * Has the same shape as AttendeeFlowSwitch: it emits the model's attendee flow for a non-null
 * event id, and a single null otherwise.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AttendeeFlowSwitchRepeat(private val model: HomeViewModel) :
    suspend (FlowCollector<Any?>, Long?) -> Unit {
    /**
     * Any switching between ids depends on how the caller uses this transform.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, eventId: Long?) {
        collector.emitAll(
            if (eventId == null) flowOf(null)
            else model.buildAttendeeFlow(eventId),
        )
    }
}
