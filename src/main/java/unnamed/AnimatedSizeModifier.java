/*
 * Lays out a single child as a square and animates that square's size and horizontal offset. Each
 * measure pass works out a target side length and a target offset from isExpanded, alignEnd and
 * whether the child can take the incoming constraints. It launches coroutines on R0() to move
 * widthAnimatable and offsetAnimatable toward those targets. The child is sized by the animated
 * width, so it changes over several frames instead of jumping. onAttach starts an AttachTask on
 * the same scope.
 */
package unnamed;

public final class AnimatedSizeModifier extends ModifierNode implements LayoutMeasureNode {
    public SpecSource animationSpec;
    public ScopeSource scope;
    public boolean alignEnd;
    public boolean isExpanded;
    public AnimatableValue widthAnimatable;
    public AnimatableValue offsetAnimatable;
    public float lastWidth;
    public float lastOffset;

    @Override
    public final boolean S0() {
        return false;
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.E(R0(), null, null, new AttachTask(this, null), 3);
    }

    @Override
    public final LayoutResult measure(MeasureContext measure, MeasuredChild measurable, long constraints) {
        float padding = AwaitHelper.X;
        // hasSpace is false when either probe of the child against the constraint values returns
        // 0.
        boolean hasSpace = !(measurable.c(ConstraintValues.h(constraints)) == 0 || measurable.p(ConstraintValues.g(constraints)) == 0);
        // Target size: isExpanded gives AwaitHelper.Q; otherwise SizeTokens.a when there is space
        // or alignEnd is set, else SizeTokens.b. Whichever token is chosen is converted through
        // measure.g0.
        float size = measure.g0(this.isExpanded ? AwaitHelper.Q : (hasSpace || this.alignEnd) ? SizeTokens.a : SizeTokens.b);
        AnimatableValue widthValue = this.widthAnimatable;
        // The current animated width takes priority over the target, and the fraction is
        // truncated, so 23.8 becomes 23. Before any animation exists, the target itself is used.
        int sizePx = (int) (widthValue != null ? ((Number) widthValue.d()).floatValue() : size);
        int nonNegative = sizePx >= 0 ? 1 : 0;
        // Both flags test sizePx, so the error is raised only when sizePx is negative.
        if ((nonNegative & (sizePx >= 0 ? 1 : 0)) == 0) {
            ArgumentErrors.a("width and height must be >= 0");
        }
        // The child is given exact constraints of sizePx by sizePx, so it cannot choose a
        // different size.
        PlaceableChild placeable = measurable.r(ConstraintBuilder.h(sizePx, sizePx, sizePx, sizePx));
        // Default offset is half the gap between SizeTokens.d and measure.V(size). It stays in
        // effect only when isExpanded and alignEnd are both false.
        float offset = measure.g0((SizeTokens.d - measure.V(size)) / 2);
        float endOffset = measure.g0(SizeTokens.c - SizeTokens.a - SizeTokens.e);
        // Expanded plus end-aligned sits padding in from endOffset; expanded alone sits padding
        // from the start; end-aligned alone sits at endOffset.
        if (this.isExpanded && this.alignEnd) {
            offset = endOffset - measure.g0(padding);
        } else if (this.isExpanded && !this.alignEnd) {
            offset = measure.g0(padding);
        } else if (this.alignEnd) {
            offset = endOffset;
        }
        AnimatableValue widthTarget = this.widthAnimatable;
        Float currentWidth = widthTarget != null ? (Float) widthTarget.e.getValue() : null;
        // A size animation is started only when there is no animatable yet or its target (e)
        // differs from the new size. Repeated measures with an unchanged size therefore do not
        // restart it.
        if (currentWidth == null || currentWidth.floatValue() != size) {
            CoroutineLauncher.E(R0(), null, null, new SizeAnimationTask(this, size, null), 3);
        }
        AnimatableValue offsetTarget = this.offsetAnimatable;
        Float currentOffset = offsetTarget != null ? (Float) offsetTarget.e.getValue() : null;
        if (currentOffset == null || currentOffset.floatValue() != offset) {
            CoroutineLauncher.E(R0(), null, null, new OffsetAnimationTask(this, offset, null), 3);
        }
        // Both fields start as NaN, so this seeds them once, on the first measure after they are
        // unset.
        if (Float.isNaN(this.lastWidth) && Float.isNaN(this.lastOffset)) {
            this.lastWidth = size;
            this.lastOffset = offset;
        }
        // The reported layout is the same sizePx square the child was measured at. OffsetPlacement
        // places the child using the computed offset.
        return measure.L(sizePx, sizePx, EmptyMaps.c, new OffsetPlacement(placeable, this, offset));
    }
}
