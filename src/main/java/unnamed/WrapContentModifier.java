/*
 * Measures its single child with the incoming constraints unchanged and reports the child's own
 * width and height as its size. Placement is delegated to NodePlacementLambda variant 23, which
 * receives this node and the measured child.
 */
package unnamed;

public final class WrapContentModifier extends ModifierNode implements LayoutMeasureNode {
    public Callback contentLambda;
    public boolean isRevealed;

    @Override
    public final boolean S0() {
        return false;
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasuredChild measurable, long constraints) {
        PlaceableChild placeable = measurable.r(constraints);
        int width = placeable.width;
        int height = placeable.height;
        return scope.L(width, height, EmptyMaps.c, new NodePlacementLambda(this, placeable, (byte) 23));
    }
}
