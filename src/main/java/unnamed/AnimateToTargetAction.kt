/*
 * Drives this AnimatableValue toward a target by setting its target vector, resolved value and
 * animating flag, then copying the current state into a fresh BlendState. AnimationFrameHandler
 * runs each frame against that BlendState and may set hadBound. After runFrames returns, the
 * result records whether a bound or normal completion ended the run. finishAnimation is called
 * when the frames complete and also when a CancellationException arrives, before it is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal suspend fun AnimatableValue.animateToTarget(
    initialVelocity: Any?,
    animation: TimedAnimation,
    startTime: Long,
    block: ((AnimatableValue) -> Unit)?
): AnimationEndResult = try {
    this.state.targetValue = (this.spec.toVector.invoke(initialVelocity) as RenderOptions)
    this.valueState.value = animation.resolveTarget()
    this.isAnimating.value = true
    val normalizedReadProgress = this.state.valueHolder.value
    val isValid = EmptyStateContent.copyVector(this.state.targetValue)
    val selectedLinkIndexState = this.state.frameTimeNanos
    val isNoOp = this.state.running
    // The BlendState is a separate snapshot, so frames advance it rather than the state fields
    // read just above.
    val blendState = BlendState(
        this.state.converter,
        normalizedReadProgress,
        isValid,
        selectedLinkIndexState,
        Long.MIN_VALUE,
        isNoOp
    )

    // Set by the frame handler when a bound stops the animation.
    val hadBound = Ref.BooleanRef()
    val animatable = this
    val func = AnimationFrameHandler(animatable, blendState, block, hadBound, 1)

    blendState.runFrames(animation, startTime, func)
    // hadBound is read only after runFrames returns, so it reflects whatever the handler set
    // during any frame.
    val result = if (hadBound.element) TargetResult.BoundReached else TargetResult.Finished
    animatable.finishAnimation()
    AnimationEndResult(blendState, result)
} catch (cancellationException: CancellationException) {
    val updatedInitialValue = this@animateToTarget
    updatedInitialValue.finishAnimation()
    throw cancellationException
}
