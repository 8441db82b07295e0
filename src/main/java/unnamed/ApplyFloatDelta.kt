/*
 * Sets offset to targetValue's anchor position; a NaN position leaves offset unchanged.
 */
package unnamed

private suspend fun <T> SwipeableV2State<T>.snapToTarget(anchors: AnchorPositions<T>, targetValue: T) {
    val position = anchors.positionOf(targetValue)
    if (!position.isNaN()) {
        offset = position
    }
}
