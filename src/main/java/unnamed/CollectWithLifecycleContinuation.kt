/*
 * Delegates to repeatOnLifecycle, passing a producer block built from the context, the flow and
 * this scope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public suspend inline fun ProducerScope.collectWithLifecycle(
    lifecycle: LifecycleOwner2, minActiveState: LifecycleState,
    context: CoroutineContextHolder, flow: Flow<Any?>
) {
    WeekDateCalculator.repeatOnLifecycle(lifecycle, minActiveState,
        LifecycleStateProducer(context, flow, this, null))
}
