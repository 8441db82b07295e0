package unnamed

/**
 * Coroutine lambda for a pending selection.
 *
 * Awaits the manager's pending work, passes its current pair to the selection
 * helper when both are present, then marks the pending work as handled.
 *
 * @property manager The PointerEventManager to await pending selection from.
 */
internal class PendingSelectionLambda(
    private val manager: PointerEventManager,
) {
    suspend operator fun invoke() {
        manager.awaitPending()
        manager.currentPair()?.let { (value, rangeValue) ->
            manager.selectionHelper?.suggestSelectionSuspend(value, (rangeValue as SelectionRange).packedValue)
        }
        // Set after the suggestion returns, even with no pair or no helper. If the call throws,
        // the flag stays unset.
        manager.pendingHandled = true
    }
}
