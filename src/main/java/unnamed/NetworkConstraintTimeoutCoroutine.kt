package unnamed

/**
 * Waits 1000 ms, then logs that no network callback arrived and sends a `ConstraintsNotMet` event.
 */
suspend fun NetworkRequestConstraintController.networkConstraintTimeoutCoroutine(producer: ProducerScope<Event?>) {
	// Only after the full 1000 ms wait are the warning logged and the producer signalled.
	Delay.delay(1000L)
	val logger = Logger.getInstance()
	logger.warn(LogTags.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
	(producer as ProducerCoroutine<*>).e(CloseHandler(7))
}
