/*
 * Hands forEachDelta one DispatchLambda4 holding the scope, drag node and orientation, and
 * suspends until forEachDelta returns.
 */
package unnamed

private suspend fun orientationDeltaCollector(
    forEachDelta: suspend (DispatchLambda4) -> Unit,
    scope: DeltaScope,
    draggableNode: DragHandlerNode,
    orientation: DragOrientation
) {
    forEachDelta(DispatchLambda4(scope, draggableNode, orientation, 16.toByte()))
}
