/*
 * Casts the source to InteractionEmitter and emits the interaction through it; a source of any
 * other type throws ClassCastException.
 */
package unnamed

suspend fun emitInteraction(interactionSource: KeyboardActionsKey, interaction: StateHolder) {
	val value = interactionSource as InteractionEmitter
	value.emit(interaction)
}
