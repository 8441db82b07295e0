package unnamed

/**
 * Animates the modifier's offset animatable to [offset].
 * - Expanded: uses Snap
 * - Otherwise: uses the modifier's animationSpec
 */
class OffsetAnimator(private val modifier: AnimatedSizeModifier, private val offset: Float) {
    suspend operator fun invoke() {
        // Nothing to animate without an animatable; when expanded, the target is reached by
        // snapping.
        val animatable = modifier.offsetAnimatable ?: return // Early return if no animatable
        val spec = if (modifier.isExpanded) AnimationSpecs.Snap else modifier.animationSpec
        animatable.animateTo(offset, spec)
    }
}
