package unnamed

/**
 * Animate to [target] with predetermined [velocity].
 *
 * @param target The target anchor to animate to
 * @param velocity Initial velocity of the animation
 */
suspend fun DraggableHolder.animateToVelocity(
	scope: Scope,
	anchors: MapDraggableAnchors<Any?>,
	target: Any?,
	velocity: Float
) {
	val targetPosition = anchors.anchorPosition(target)
	// A NaN target position means nothing animates.
	if(targetPosition.isNaN()) {
		return
	}

	val prevValue = FloatRef()
	// A NaN offset starts from 0. prevValue is a shared ref handed to the updater, which may
	// change it.
	prevValue.element = if(offset.value().isNaN()) 0f else offset.value()
	val startValue = prevValue.element
	val initialVelocity = velocity
	val currentOffset = (sheetRef.value as SheetState).currentOffset
	val offsetUpdater = OffsetUpdater(scope, prevValue)
	animateWithVelocity(startValue, targetPosition, initialVelocity, currentOffset, offsetUpdater)
}
