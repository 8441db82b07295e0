/*
 * Suspends while anim animates to offsetX, with policy.Placed passed as animateTo's second
 * argument.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D

suspend fun animateOffsetAction(
  anim: AnimatableValue<Int, AnimationVector1D>,
  offsetX: Int,
  policy: RowWidthMeasurePolicy,
) {
  anim.animateTo(offsetX, policy.Placed)
}
