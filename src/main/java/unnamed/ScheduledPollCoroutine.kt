package unnamed

/**
 * Runs the animation of this owner's animator.
 */
suspend fun PointerInputOwner.scheduledPollCoroutine() {
	// Suspends for as long as the animator's runAnimation does.
	this.animator.runAnimation()
}
