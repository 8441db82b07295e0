package unnamed

import kotlin.math.abs

/**
 * Internal lambda that runs the anchored drag block and then settles on an anchor.
 *
 * After the restartable run, the closest anchor becomes both the target and the
 * settled value when the offset lies within 0.5 of it and the owner accepts it.
 *
 * @param owner The AnchoredOwner whose state is settled
 * @param block Block handed to the drag lambda
 */
internal class SnapToAnchorLambda(
    private val owner: AnchoredOwner,
    private val block: (Any?, Any?, Any?) -> Any?,
) {
    suspend operator fun invoke() {
        // The drag block finishes before the anchors are read, so the snap sees the final offset.
        runRestartable(OwnerInputs(owner, 1), AnchoredDragLambda(owner, null, block))

        // With no anchor, nothing changes. Example: offset 99.7 with an anchor at 100 is 0.3 away
        // and snaps, while 99.4 is 0.6 away and does not.
        owner.anchors().closestAnchor(owner.offsetState.floatValue)
            ?.let { closestAnchor ->
                val closestAnchorPosition = owner.anchors().positionOf(closestAnchor)
                val absoluteDistance = abs(owner.offsetState.floatValue - closestAnchorPosition)
                if (absoluteDistance < 0.5f && owner.canSnap(closestAnchor)) {
                    owner.targetState.setValue(closestAnchor)
                    owner.settledState.setValue(closestAnchor)
                }
            }
    }
}
