package unnamed

/**
 * Animates [alpha] to 1 when [visible], else to 0, then calls [onAnimationFinish].
 *
 * @property alpha The animated alpha value
 * @property visible Whether to animate to fully visible
 * @property animation The animation spec to use
 * @property onAnimationFinish Called after animateTo completes
 */
class AlphaAnimateLambda(
    private val alpha: Animatable<Float, *>,
    private val visible: Boolean,
    private val animation: AnimationSpec<Float>,
    private val onAnimationFinish: Function0<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Targets are only fully opaque or fully transparent; intermediate values come from the
        // spec.
        val targetValue = if (visible) 1f else 0f
        alpha.animateTo(
            targetValue = targetValue,
            animationSpec = animation
        )
        // Cancellation throws out of animateTo, so this runs only when the animation completes.
        onAnimationFinish()
    }
}
