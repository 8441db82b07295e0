/*
 * Emits the model's event flow for a non-null id, or a single null when no id is given.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class EventFlowSwitch(private val model: HomeViewModel) :
    suspend (FlowCollector<Any?>, Long?) -> Unit {
    /**
     * A null id never reaches the event reader, so the collector sees one null value and then
     * completion.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, id: Long?) {
        collector.emitAll(
            if (id == null) flowOf(null)
            else model.eventReader.getEventByIdFlow(id),
        )
    }
}
