/*
 * Creates the pending interaction once; when an interaction source exists, an effect launched in
 * the node scope then emits through it.
 */
package unnamed

import kotlinx.coroutines.launch

internal fun InteractionNode.initializePendingInteraction() {
    val l = pendingInteraction
    if (l == null) {
        val l2 = CoroutineOwner()
        interactionSource?.let { val c = it
            nodeScope().launch {
                InteractionEmitEffect(c, l2)
            }
        }
        pendingInteraction = l2
    }
}
