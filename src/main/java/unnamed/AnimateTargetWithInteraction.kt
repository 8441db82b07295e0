package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Animate [animatable] to [target].
 *
 * @param animatable The [Animatable] instance to animate.
 * @param target The target value to animate to.
 * @param enabled If `true`, animate. Otherwise snap.
 * @param interaction The interaction representing the new target state.
 * @param lastInteraction Holds the previous interaction; set to [interaction] afterwards.
 */
private suspend fun animateTargetWithInteraction(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    interaction: Interaction?,
    lastInteraction: MutableState<Interaction?>,
) {
    // Acts only when the target changes, so repeated calls with the same target neither restart
    // the animation nor overwrite lastInteraction.
    if (animatable.targetValue != target) {
        if (!enabled) {
            animatable.snapTo(target)
        } else {
            AnimationHelper.animate(
                animatable = animatable,
                target = target,
                prevInteraction = lastInteraction.value,
                interaction = interaction,
            )
        }
        // Recorded on both the snap and animate paths so the next animation sees this interaction
        // as its previous one.
        lastInteraction.value = interaction
    }
}
