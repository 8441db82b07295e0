/*
 * Loops over events in a shared ref, passing each position change to onChange until an end or
 * cancel event.
 */
package unnamed

/**
 * Event stream collector
 */
suspend fun GestureOwner.eventStreamCollector(
	event: Ref<Any?>,
	onChange: Function1<PositionChange, Unit>
) {
	while(true) {
		val current = event.element
		if((current is EventEnd) || (current is EventCancel)) {
			return
		}

		val change = (current as? PositionChange)
		if(change != null) {
			onChange.invoke(change)
		}

		// A missing channel ends the loop.
		event.element = (eventChannel ?: return).receive()
	}
}
