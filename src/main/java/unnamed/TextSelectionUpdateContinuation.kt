/*
 * Gets a range from the selection behaviors for the text and selection, then applies it only if
 * the state still has that text and selection and the range differs from the current one.
 */
package unnamed

private suspend fun Animator.textSelectionUpdateContinuation(
    platformSelectionBehaviors: SelectionBehaviors,
    text: CharSequence,
    selection: Long
) {
    // Suspends until a range is available
    val wordRange = (platformSelectionBehaviors as TextClassificationHost)
        .classifyLinksSuspend(text, selection)

    // A null range leaves the state as it is.
    if (wordRange != null) {
        // Check staleness before applying
        val expectedText = text
        val expectedRange = selection
        val currentState = this@textSelectionUpdateContinuation.stateHolder.snapshot()

        if (currentState.text == expectedText &&
            currentState.selection.sameBits(expectedRange) &&
            !wordRange.sameBits(currentState.selection)
        ) {
            this@textSelectionUpdateContinuation.stateHolder.updateSelection(wordRange)
        }
    }
}
