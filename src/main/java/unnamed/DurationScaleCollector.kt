/*
 * Collects the duration scale StateFlow, which never completes on its own, passing each value to a
 * FlowCollectorLambda built from the mutators and the constant 5.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

internal class DurationScaleCollector(
    private val durationScaleStateFlow: StateFlow<Float>,
    private val mutators: ComposeAccessibility
) {
    suspend operator fun invoke() {
        durationScaleStateFlow.collect(FlowCollectorLambda(mutators, 5))
    }
}
