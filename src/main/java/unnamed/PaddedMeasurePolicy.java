/*
 * Measure policy that pads a single child so that a chosen alignment line sits at least
 * startPadding from the start edge, and the child extends at least endPadding past that line. The
 * padding runs along the axis crossing the line. It measures the child, clamps the extra space to
 * what the constraints leave, grows that axis by it, and passes the size and an
 * AlignmentLinePlacement to measureScope.L.
 */
package unnamed;

public final class PaddedMeasurePolicy extends ModifierNode implements MeasurePolicy {
    public AxisAlignment alignment;

    public float startPadding;

    public float endPadding;

    @Override // unnamed.MeasurePolicy

    public final ViewportSource f(MeasureScope measureScope, PlaceableScope measurable, long constraints) {
        boolean horizontal = this.alignment instanceof HorizontalAxis;
        AxisAlignment axisAlignment = this.alignment;
        MeasuredLayout measured = measurable.measure(horizontal ? PackedConstraints.copy(constraints, 0, 0, 0, 0, 11) : PackedConstraints.copy(constraints, 0, 0, 0, 0, 14));
        int linePosition = measured.get(axisAlignment);
        // Integer.MIN_VALUE from get means the line has no value, so the line is treated as being
        // at position 0.
        if (linePosition == Integer.MIN_VALUE) {
            linePosition = 0;
        }
        int size = horizontal ? measured.height : measured.width;
        int maxSize = horizontal ? PackedConstraints.maxHeight(constraints) : PackedConstraints.maxWidth(constraints);
        float f = this.startPadding;
        // A NaN padding counts as 0 pixels; other values are converted through measureScope.x0.
        int startPx = !Float.isNaN(f) ? measureScope.x0(f) : 0;
        float f2 = this.endPadding;
        int endPx = !Float.isNaN(f2) ? measureScope.x0(f2) : 0;
        // With startPx 24, the line at 10, size 30 and max 100, before = 14. With endPx 40, after
        // = 40 - 30 + 10 = 20, which is below its cap of 100 - 30 - 14 = 56.
        int before = CalendarUtils.coerceInInt(startPx - linePosition, 0, maxSize - size);
        int after = CalendarUtils.coerceInInt((endPx - size) + linePosition, 0, (maxSize - size) - before);
        int width = measured.width;
        int height = measured.height;
        if (!horizontal) {
            // Only the padded axis grows, and never below the minimum constraint.
            width = Math.max(width + before + after, PackedConstraints.minWidth(constraints));
        }
        if (horizontal) {
            height = Math.max(height + before + after, PackedConstraints.minHeight(constraints));
        }
        AlignmentLinePlacement placement = new AlignmentLinePlacement(axisAlignment, f, before, width, after, measured, height);
        EmptyLinesMap alignmentLines = EmptyLinesMap.INSTANCE;
        return measureScope.L(width, height, alignmentLines, placement);
    }
}
