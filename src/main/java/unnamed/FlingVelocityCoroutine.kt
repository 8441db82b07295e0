/*
 * Runs a fling through the state's resolved fling behavior and hands back the unconsumed velocity.
 */
package unnamed

import kotlin.jvm.internal.Ref.FloatRef

suspend fun flingVelocityCoroutine(
    draggableState: DraggableState,
    leftoverVelocity: FloatRef,
    velocity: Float,
    scrollScope: ScrollScope)
{
    val flingScope =
        FlingScrollScope(draggableState, scrollScope, 0)
    val flingBehavior = draggableState.resolvedFlingBehavior
    // FloatRef lets the caller read the leftover velocity after this suspending call returns.
    leftoverVelocity.element =
        with(flingBehavior) {
            flingScope.performFling(velocity) }
}
