/*
 * Reports the end of a drag to the node's onDragStopped callback as a single speed along the drag
 * orientation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dragScrollCoroutine(
    node: DraggableNode,
    event: DragStoppedEvent,
    orientation: Orientation
)
{
    val onDragStopped = node.onDragStopped
    // A reversed node flips the velocity's sign, so a positive speed always means the node's
    // forward direction.
    val direction = if (node.reverseDirection) -1f else 1f
    val velocity = PackedVelocity.scale(direction, event.velocity)

    // Only the component along the drag orientation is reported.
    val speed =
        if (orientation == Orientation.Vertical)
            PackedVelocity.y(velocity)
        else
            PackedVelocity.x(velocity)
    onDragStopped(this, speed)
}
