/*
 * Splits the node into anchors and velocity and runs block with the host's dragReceiver.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal suspend fun PointerEventHost.pointerEventPairContinuation(
    node: LongPair<*, *>,
    block: suspend (DragReceiver, DraggableAnchors<Any>, Any?) -> Unit,
) {
    val (anchors, velocity) = node
    block(dragReceiver, anchors as DraggableAnchors<Any>, velocity)
}
