/*
 * Emits the given press into the interaction source, which must be a MutableInteractionSource or
 * the cast throws.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction

public class PressInteractionLambda(
    private val interactionSource: InteractionSource,
    private val press: PressInteraction.Press
) {
    public suspend fun invoke() {
        (interactionSource as MutableInteractionSource).emit(press)
    }
}
