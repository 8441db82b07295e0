/*
 * Casts each untyped upstream value to String, parses it with DefaultCalendar.parse and emits the
 * result downstream.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultCalendarCollector(
    private val downstream: FlowCollector<DefaultCalendar>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value throws here.
        val string = value as String
        downstream.emit(DefaultCalendar.parse(string))
    }
}
