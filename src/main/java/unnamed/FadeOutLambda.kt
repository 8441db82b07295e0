/*
 * Animates the owner's animatable down to zero with the outgoing spec.
 */
package unnamed

public class FadeOutLambda(
    private val owner: FadeOutOwner,
    private val outgoingAnimationSpec: AnimationSpec
) {
    public suspend fun invoke() {
        owner.animatable.animateTo(0.0f, outgoingAnimationSpec)
    }
}
