/*
 * Waits for the tap delay, then emits the press and records it on the node.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun pressInteractionCoroutine(
    interactionSource: InteractionEmitter,
    press: PressInteractionPress,
    node: PressableNode,
) {
    delay(PressTimeouts.tapDelay)
    (interactionSource as MutableInteractionEmitter).emit(press)
    node.pressInteraction = press
}
