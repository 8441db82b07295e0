/*
 * Forwards one interaction to its source, suspending the caller until emit returns.
 */
package unnamed

/**
 * Emits [interaction] on [interactionSource].
 */
internal suspend fun interactionEmitEffect(
    interactionSource: MutableInteractionSource,
    interaction: Interaction,
) {
    interactionSource.emit(interaction)
}
