package unnamed

/**
 * Cancels the press on this scope.
 */
suspend fun GestureDensityScope.pressReleaseCoroutine2() {
	// Only delegates to onCancelled; this function adds no other steps.
	return onCancelled()
}
