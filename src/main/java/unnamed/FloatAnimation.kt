/*
 * Runs a settle animation over a scroll distance and turns its outcome into a float. animate
 * passes the default callback to animateValue, which calls animateTo and reads the outcome.
 * animateDelta picks between a decay animator and a target animator. equals and hashCode both use
 * the three constructor values.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlinx.coroutines.withContext

class FloatAnimation(
    val spec: SnapInfoProvider,
    val density: DecaySpec,
    val scope: AnimationSpec
) : TextLayoutKey {
    val context = ContainerLayoutUtils.floatSink

    override suspend fun animate(scrollScope: ScrollingScope, distance: Float): Float {
        return animateValue(scrollScope, distance, FloatCallbacks.defaultCallback)
    }

    suspend fun animateTo(scrollScope: ScrollingScope, distance: Float, onUpdate: Function1<Float, Unit>): AnimationOutcome {
        // settle runs on the floatSink context, and onUpdate(0f) is called only after it returns,
        // so the last value the callback gets is 0f.
        val result = withContext(context) {
            spec.settle(scrollScope, distance, onUpdate)
        }
        onUpdate(0f)
        return result
    }

    /**
     * A nonzero remaining yields recoverVisibleHeader.value as a float, and zero remaining yields
     * 0f.
     */
    suspend fun animateValue(scrollScope: ScrollingScope, distance: Float, onUpdate: Function1<Float, Unit>): Float =
        animateTo(scrollScope, distance, onUpdate).let { result ->
            if (result.remaining != 0f) {
                (result.recoverVisibleHeader.value as Number).toFloat()
            } else {
                0f
            }
        }

    suspend fun animateDelta(scrollScope: ScrollingScope, current: Float, target: Float, listener: AnimationListener): Any? {
        // If either value is zero, no animator is chosen and createAnimationState handles the pair
        // directly.
        return if (current.absoluteValue == 0f || target.absoluteValue == 0f) {
            createAnimationState(current, target)
        } else {
            // Use the decay-based animator when decaying from the velocity covers the offset.
            val decayCoversOffset =
                density.DbEntryFieldForm(0f, target).absoluteValue >=
                        current.absoluteValue
            // For example, with current -50, target 800, and DbEntryFieldForm returning 120, 120
            // >= 50 picks DecayAnimator. A return of 30 would pick TargetAnimator.
            val component =
                if (decayCoversOffset) DecayAnimator(density, 20)
                else TargetAnimator(scope)

            component.runAnimation(scrollScope, current, target, listener).recoverVisibleHeader
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatAnimation &&
                other.scope == scope &&
                other.density == density &&
                other.spec == spec
    }

    /**
     * Uses the same three fields as equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        return ((31 * scope.hashCode()) + density.hashCode()) * 31 + spec.hashCode()
    }
}
