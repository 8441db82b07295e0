/*
 * Emits a cancel for the given press, or nothing when interactionSource is null.
 */
package unnamed

private suspend fun InteractionHost.emitPressCancel(press: PressInteractionPress) {
    this.interactionSource?.emit(PressInteractionCancel(press))
}
