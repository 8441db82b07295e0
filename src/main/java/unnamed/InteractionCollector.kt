/*
 * Collects the source's interaction flow into the slot list; the source must be a
 * DefaultInteractionSource.
 */
package unnamed

suspend fun collectInteractions(interactionSource: InteractionProvider, interactions: SlotList) {
    (interactionSource as DefaultInteractionSource).flow.collect(InteractionAdder(interactions, 2));
}
