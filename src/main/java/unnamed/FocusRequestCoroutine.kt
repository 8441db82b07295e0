package unnamed

/**
 * Requests focus.
 *
 * @param focusRequester FocusRequester for this section
 */
suspend fun focusRequestCoroutine(focusRequester: FocusRequester) {
	// Only delegates to the requester; no checks or state are added here.
	focusRequester.requestFocus()
}
