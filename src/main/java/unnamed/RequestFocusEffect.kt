package unnamed

/**
 * Effect: requests focus on [focusRequester].
 */
internal suspend fun RequestFocusEffect(focusRequester: FocusRequester) {
    // Throws if the requester is not yet attached to a focusable node.
    focusRequester.requestFocus()
}
