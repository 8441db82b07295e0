/*
 * Once the owner is idle, reads the current selection and classifies the links in its text over
 * the packed range.
 */
package unnamed

internal class PendingSyncContinuation(
    private val owner: PointerEventManager,
) {
    suspend fun invoke(offset: PackedOffset) {
        owner.awaitIdle()
        // Without a selection there is nothing to classify, so the call returns early.
        val (text, range) = owner.currentSelection()?.let { ((it.first as String) to (it.second as SelectionRange).packedValue) }
            ?: return
        (owner.classifier as LinkClassifierImpl?)?.classifyLinksSuspend(text, range)
    }
}
