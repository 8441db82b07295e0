/*
 * Moves an elevation value to a target, snapping when disabled and otherwise animating with an
 * interaction chosen from where the value starts.
 */
package unnamed

suspend fun animateToTargetCoroutine(
    animatable: AnimatableValue,
    target: Float,
    enabled: Boolean,
    levels: ElevationLevels,
    interaction: UserInteraction,
) {
    // Returns early when the current value already equals the target.
    if (FloatComparer.equal(
            (animatable.valueState.value as FloatComparer).value,
            target
        )
    ) return

    if (!enabled) {
        animatable.snapTo(FloatComparer(target))
    } else {
        val current = (animatable.valueState.value as FloatComparer).value
        // A value starting at 0 counts as a press, one starting at levels.level as a hover enter,
        // and any other start passes no interaction.
        val newInteraction: UserInteraction? = if (FloatComparer.equal(current, 0.0f)) {
            PressInteractionPress(0L)
        } else if (FloatComparer.equal(current, levels.level)) {
            HoverEnterInteraction()
        } else {
            if (FloatComparer.equal(current, 0.0f)) {
                FocusGainInteraction()
            } else {
                null
            }
        }
        AnimationHelper.animate(
            animatable,
            target,
            newInteraction,
            interaction,
        )
    }
}
