/*
 * Lays out content that can exceed its viewport along one axis, vertical or horizontal as set by
 * isVertical. Intrinsic queries and measurement leave that axis unbounded for the child.
 * Measurement clamps this node's own size to the constraints and writes the overflow and sizes
 * into the shared ScrollModel. Placement is then handed to a ReceiverAction. The semantics hook
 * binds range indicators for the same axis, so state and isVertical must be set before either
 * runs.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ScrollOrientationModifier extends ModifierBase implements MeasuringNode, ScrollAware {
    public ScrollModel state;
    public boolean isVertical;

    /**
     * For a horizontal layout, the height passed down is Integer.MAX_VALUE; a vertical layout
     * passes n unchanged. The other three queries follow the same pattern with their own flag
     * test.
     */
    @Override
    public final int minIntrinsicWidth(ElementNode scope, PlaceableScope measurable, int n) {
        return measurable.minIntrinsicWidth(!this.isVertical ? Integer.MAX_VALUE : n);
    }

    @Override
    public final int minIntrinsicHeight(ElementNode scope, PlaceableScope measurable, int n) {
        return measurable.minIntrinsicHeight(this.isVertical ? Integer.MAX_VALUE : n);
    }

    @Override
    public final int maxIntrinsicWidth(ElementNode scope, PlaceableScope measurable, int n) {
        return measurable.maxIntrinsicWidth(this.isVertical ? Integer.MAX_VALUE : n);
    }

    @Override
    public final int maxIntrinsicHeight(ElementNode scope, PlaceableScope measurable, int n) {
        return measurable.maxIntrinsicHeight(!this.isVertical ? Integer.MAX_VALUE : n);
    }

    @Override
    public final ViewportSource measure(MeasuringScope measureScope, PlaceableScope measurable, long constraints) {
        SurfaceComposable.checkOrientation(constraints, this.isVertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal);
        // The child gets minimum sizes of 0 and Integer.MAX_VALUE on the scroll axis, so it may
        // grow past the viewport there; the cross axis keeps the incoming maximum.
        int maxHeight = this.isVertical ? Integer.MAX_VALUE : LayoutLimits.maxHeight(constraints);
        ControlledElement controlledElement = measurable.measure(LayoutLimits.copy(constraints, 0, this.isVertical ? LayoutLimits.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = controlledElement.width;
        int widthLimit = LayoutLimits.maxWidth(constraints);
        // This node's size is clamped to the incoming maximum, so a child width of 800 under a
        // maximum of 500 gives 500.
        if (width > widthLimit) {
            width = widthLimit;
        }
        int height = controlledElement.height;
        int heightLimit = LayoutLimits.maxHeight(constraints);
        if (height > heightLimit) {
            height = heightLimit;
        }
        // Overflow along the axis: a child height of 1200 under a 500 limit gives 700. A
        // horizontal layout uses the width difference instead.
        int scrollRange = controlledElement.height - height;
        int horizontalRange = controlledElement.width - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        this.state.updateMaxScroll(scrollRange);
        ScrollModel scrollModel = this.state;
        // offset receives the clamped size along the axis, while viewport receives the child's
        // full size along it.
        int offset = this.isVertical ? height : width;
        scrollModel.offset.set(offset);
        ScrollModel scrollModel2 = this.state;
        int viewport = this.isVertical ? controlledElement.height : controlledElement.width;
        scrollModel2.viewport.set(viewport);
        // Cleared on every measure pass.
        this.state.isScrolling.setValue(Boolean.FALSE);
        // The placement action receives the overflow and the child to place within the clamped
        // bounds.
        ReceiverAction placement = new ReceiverAction(this, scrollRange, controlledElement, (byte) 6);
        return measureScope.layout(width, height, Alignments.EMPTY, placement);
    }

    @Override
    public final void draw(SemanticsPropertyReceiver receiver) {
        Animations.prepareScope(receiver);
        IndicatorCallbacks callbacks = new IndicatorCallbacks(new ScrollValueSupplier(this, (byte) 0), new ScrollValueSupplier(this, (byte) 1));
        // Both branches bind the same callbacks, built from suppliers of kinds 0 and 1, and differ
        // only in the vertical or horizontal range key.
        if (this.isVertical) {
            ScopeExtension scopeExtension = Indicators.verticalRange;
            CapState property = Animations.properties[13];
            scopeExtension.getClass();
            receiver.bind(scopeExtension, callbacks);
            return;
        }
        ScopeExtension scopeExtension2 = Indicators.horizontalRange;
        CapState property2 = Animations.properties[12];
        scopeExtension2.getClass();
        receiver.bind(scopeExtension2, callbacks);
    }
}
