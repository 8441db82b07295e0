/*
 * Turns each text value from a flow into a Count end condition. It calls the callback only when
 * the current condition is already a Count with a different number.
 */
package org.zenvira.kashcal.ui.components.pickers

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.domain.rrule.EndCondition

/** Collector that updates a Count end condition when the entered count text changes. */
internal class EndConditionCollector(
    private val currentEndCondition: () -> EndCondition,
    private val currentOnEndConditionChange: () -> (EndCondition) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Text that is not a number, or is zero or negative, is dropped, so clearing the field or
        // typing "0" leaves the condition unchanged.
        value.toIntOrNull()?.takeIf { it > 0 }?.let { newCount ->
            if (currentEndCondition() is EndCondition.Count &&
                (currentEndCondition() as EndCondition.Count).count != newCount) {
                currentOnEndConditionChange()(EndCondition.Count(newCount))
            }
        }
    }
}
