package unnamed

/**
 * Waits until the selection state is ready, then asks the selection host for a suggested
 * selection based on the current text and selection.
 */
private suspend fun TextFieldStateCoroutine(selectionState: CoroutineScopeHolder) {
    // The host is read only after the state is ready. Without a host nothing is requested.
    selectionState.awaitReady()
    val host = selectionState.selectionHost ?: return
    val text = selectionState.state.current().text
    val selection = selectionState.state.current().selection
    host.suggestSelectionSuspend(text, selection)
}
