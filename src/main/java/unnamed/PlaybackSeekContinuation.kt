package unnamed

internal suspend fun playbackSeekContinuation(owner: SuggestionSession) {

    // With no selection, or no host, the call ends silently.
    val selection = owner.currentSelection() ?: return

    // Hands the current selection's input and packed range to the selection host.
    val input = selection.first as FilterInput
    val range = (selection.second as PackedRange).packedValue

    val host = owner.selectionHost ?: return
    (host as SelectionHostImpl).suggestSelectionSuspend(
        input,
        range
    )
}
