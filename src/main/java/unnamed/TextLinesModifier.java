/*
 * Layout node that resolves a text style against the node's layout direction and derives
 * line-based height limits from minLines and maxLines. It uses those limits to constrain the
 * height given to the wrapped measurable. Attach and start resolve the style and font, and
 * invalidate and release set needsResolve and request a remeasure. The next measure or intrinsic
 * query recomputes the limits from the resolved style. Detach clears the style, the font result
 * and the flag.
 */
package unnamed;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;

public final class TextLinesModifier extends ModifierNode implements LayoutModifier, ObserverNode, CompositionLocalNode {

    /**
     * Set by the lifecycle callbacks and cleared after measureLines runs, so the line limits are
     * recomputed at most once per invalidation.
     */
    public boolean needsResolve;
    public ResolvedTextStyle textStyle;
    public int minLines;
    public int maxLines;
    /**
     * Derived limits. In measure, -1 means no limit, so the incoming height constraint is left as
     * it is.
     */
    public int resolvedMinLines;
    public int resolvedMaxLines;
    public ParagraphLayout paragraph;
    public ResolvedTextStyle resolvedStyle;

    /**
     * Measures the resolved style and passes the first three metric values to resolveLines.
     * minLines falls back to 1 and maxLines to Integer.MAX_VALUE.
     */
    public final void measureLines(LayoutMeasureScope measureScope, ResolvedTextStyle resolvedStyle, FontResolver fontResolver) {
        LineMetrics paragraphInfo = TextMeasureHelper.measure(resolvedStyle, measureScope, fontResolver, 3, true).metrics;
        float maxIntrinsicWidth = paragraphInfo.get(0);
        float minIntrinsicWidth = paragraphInfo.get(1);
        float firstBaseline = paragraphInfo.get(2);
        resolvedMinLines = ReceiverGuard.resolveLines(maxIntrinsicWidth, minIntrinsicWidth, firstBaseline, minLines, 1);
        resolvedMaxLines = ReceiverGuard.resolveLines(maxIntrinsicWidth, minIntrinsicWidth, firstBaseline, maxLines, Integer.MAX_VALUE);
    }

    @Override
    public final void onAttach() {
        // The style is resolved before the flag is set, because the next measure reads it through
        // getResolvedStyle.
        this.resolvedStyle = ComposeNodeSetter.resolve(this.textStyle, GestureState.requireDensity(this).layoutDirection);
        this.needsResolve = true;
        ListFactory.requestRemeasure(this);
    }

    @Override
    public final void onStart() {
        FontResolver fontResolver = (FontResolver) ComposeUtils.resolveFontResolver(this, SemanticsKey.fontResolver);
        this.resolvedStyle = ComposeNodeSetter.resolve(this.textStyle, GestureState.requireDensity(this).layoutDirection);
        FontFamilyValue fontFamily = this.getResolvedStyle().spanStyle.fontFamily;
        FontWeightValue fontWeight = this.getResolvedStyle().spanStyle.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeightValue.DEFAULT;
        }
        FontStyleValue fontStyle = this.getResolvedStyle().spanStyle.fontStyle;
        int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
        FontSynthesisValue fontSynthesis = this.getResolvedStyle().spanStyle.fontSynthesis;
        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
        // Missing weight, style and synthesis values fall back to FontWeightValue.DEFAULT, 0 and
        // 65535 before the font family is resolved.
        this.paragraph = ((FontResolverImpl) fontResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
        // Observes reads through a kind-0 action, so later changes to the observed values can
        // trigger it.
        ComposeRuntime.observeReads(this, new TextLinesAction(this, (byte) 0));
        this.needsResolve = true;
    }

    @Override
    public final void onDetach() {
        // Clears the style together with the flag, so measure does not call getResolvedStyle on a
        // null style until a later callback sets the flag again.
        this.resolvedStyle = null;
        this.paragraph = null;
        this.needsResolve = false;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        // Returns false, so invalidation here comes from the explicit needsResolve and
        // requestRemeasure calls in the lifecycle methods.
        return false;
    }

    @Override
    public final ViewportSource measure(LayoutMeasureScope scope, Measurable measurable, long constraints) {
        if (this.needsResolve) {
            measureLines(scope, this.getResolvedStyle(), (FontResolver) ComposeUtils.resolveFontResolver(this, SemanticsKey.fontResolver));
            this.needsResolve = false;
        }

        // Each limit is clamped into the incoming height range. For example, limits of 40 and 200
        // with constraints of 0 to 120 give heights of 40 to 120.
        int minHeight = this.resolvedMinLines != -1
                ? CalendarUtils.coerceInInt(this.resolvedMinLines, Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
                : Constraints.minHeight(constraints);
        int maxHeight = this.resolvedMaxLines != -1
                ? CalendarUtils.coerceInInt(this.resolvedMaxLines, Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
                : Constraints.maxHeight(constraints);
        // The child's placeable size becomes this node's size, and a kind-6 placement action
        // places it.
        MeasuredPlaceable placeable = measurable.measure(Constraints.copy(constraints, 0, 0, minHeight, maxHeight, 3));
        int placeableWidth = placeable.width;
        int placeableHeight = placeable.height;

        PlacementLambda placementAction = new PlacementLambda(placeable, (byte) 6);
        return scope.layout(placeableWidth, placeableHeight, AlignmentLines.EMPTY, placementAction);
    }

    public final void updateLineBounds(IntrinsicScope intrinsicScope) {
        if (this.needsResolve) {
            this.measureLines(intrinsicScope, this.getResolvedStyle(), (FontResolver) ComposeUtils.resolveFontResolver(this, SemanticsKey.fontResolver));
            this.needsResolve = false;
        }
        // Normalizes the limits for intrinsic queries: a negative minimum becomes 0 and an unset
        // maximum of -1 becomes Integer.MAX_VALUE. For example, -1 and -1 become 0 and
        // Integer.MAX_VALUE.
        this.resolvedMinLines = (this.resolvedMinLines >= 0) ? this.resolvedMinLines : 0;
        this.resolvedMaxLines = (this.resolvedMaxLines == -1) ? Integer.MAX_VALUE : this.resolvedMaxLines;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        this.updateLineBounds(scope);
        // Equal limits are returned directly without querying the child. Otherwise the child's
        // intrinsic value is clamped between the two limits, and maxIntrinsicWidth below follows
        // the same rule.
        if (this.resolvedMinLines == this.resolvedMaxLines) {
            return this.resolvedMaxLines;
        }
        int constrainedHeight = measurable.minIntrinsicWidth(height);
        if (constrainedHeight < this.resolvedMinLines) {
            constrainedHeight = this.resolvedMinLines;
        }
        if (constrainedHeight > this.resolvedMaxLines) {
            constrainedHeight = this.resolvedMaxLines;
        }
        return constrainedHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        this.updateLineBounds(scope);
        if (this.resolvedMinLines == this.resolvedMaxLines) {
            return this.resolvedMinLines;
        }
        int minimumWidth = measurable.maxIntrinsicWidth(height);
        if (minimumWidth < this.resolvedMinLines) {
            minimumWidth = this.resolvedMinLines;
        }
        if (minimumWidth > this.resolvedMaxLines) {
            minimumWidth = this.resolvedMaxLines;
        }
        return minimumWidth;
    }

    /**
     * Throws IllegalStateException when called before attach or start, or after detach.
     */
    public final ResolvedTextStyle getResolvedStyle() {
        ResolvedTextStyle localStyle = this.resolvedStyle;
        if (localStyle == null) {
            throw HashMixer.illegalState("Resolved style is not set.");
        }
        return localStyle;
    }

    @Override
    public final void onInvalidate() {
        this.needsResolve = true;
        ListFactory.requestRemeasure(this);
    }

    @Override
    public final void onRelease() {
        if (this.paragraph != null) {
            // A kind-1 read observation is registered only if a font result was resolved earlier.
            // The node is then marked for re-resolution and remeasure either way.
            ComposeRuntime.observeReads(this, new TextLinesAction(this, (byte) 1));
        }
        this.needsResolve = true;
        ListFactory.requestRemeasure(this);
    }
}
