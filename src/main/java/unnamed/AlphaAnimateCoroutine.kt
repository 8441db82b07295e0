/*
 * Animates the fade state's alpha toward the target using the given motion spec.
 */
package unnamed

suspend fun alphaAnimateCoroutine(
    state: FadeState,
    targetAlpha: Float,
    incomingAnimationSpec: MotionSpec,
) {
    val animatableValue = state.alpha
    animatableValue.animateTo(
        targetAlpha,
        incomingAnimationSpec,
    )
}
