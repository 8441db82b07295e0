/*
 * Moves from the current offset toward the anchor offset of target, either by a decay animation or
 * by the snap path. Nothing happens when the anchor offset is NaN or already equals the current
 * offset. The decay path uses a state built from the current offset and velocity, and the zc block
 * receives remainingVelocity. Every snap path sets remainingVelocity to 0 afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingToDecayCoroutine(
    private val animateScope: le,
    private val velocity: Float,
    private val snapAnimationSpec: ap,
    private val remainingVelocity: Ref.FloatRef,
    private val decayAnimationSpec: w11,
) {
    suspend operator fun invoke(dragScope: ge, anchors: h21, target: Any?) {
        val targetOffset = anchors.c(target)
        if (targetOffset.isNaN()) return
        val currentOffset = Ref.FloatRef()
        // A NaN current offset counts as 0.
        currentOffset.element = if (animateScope.j.g().isNaN()) 0.0f else animateScope.j.g()
        if (currentOffset.element == targetOffset) return
        // Decay only when moving towards the target and the decay would reach it; otherwise snap.
        if (!((targetOffset - currentOffset.element) * velocity < 0.0f) && velocity != 0.0f) {
            val decayTarget = h20.i(decayAnimationSpec, currentOffset.element, velocity)
            // For example, starting at 0 with velocity 500 and target 100, the decay path runs
            // only if the decay end from h20.i is at least 100.
            val flingPastAnchor = if (velocity > 0.0f) decayTarget >= targetOffset else decayTarget <= targetOffset
            if (flingPastAnchor) {
                val animationState = nh.c(currentOffset.element, velocity, 28)
                val block = zc(targetOffset, currentOffset, dragScope, remainingVelocity)
                yd4.j(animationState, decayAnimationSpec, false, block)
            } else {
                sp5.k(animateScope, velocity, dragScope, anchors, target, snapAnimationSpec)
                remainingVelocity.element = 0.0f
            }
        } else {
            sp5.k(animateScope, velocity, dragScope, anchors, target, snapAnimationSpec)
            remainingVelocity.element = 0.0f
        }
    }
}
