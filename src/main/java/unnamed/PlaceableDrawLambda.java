/*
 * Placement block that places one placeable at the origin inside a graphics layer. The layer is
 * built from the captured style, clip flag, x and y offsets and shape.
 */
package unnamed;

import kotlin.Unit;

public final class PlaceableDrawLambda implements Callback {
    public final LayoutPlaceable placeable;
    public final LayerStyle style;
    public final boolean clip;
    public final float offsetX;
    public final float offsetY;
    public final ModelContext shape;

    public PlaceableDrawLambda(LayoutPlaceable layoutPlaceable, LayerStyle layerStyle, boolean z, float f, float f2, ModelContext modelContext) {
        this.placeable = layoutPlaceable;
        this.style = layerStyle;
        this.clip = z;
        this.offsetX = f;
        this.offsetY = f2;
        this.shape = modelContext;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceScope placeScope = (PlaceScope) obj;
        LayerBlockLambda layerBlockLambda = new LayerBlockLambda(this.style, this.clip, this.offsetX, this.offsetY, this.shape);
        // The placement position is always 0,0; the offsets are used only by the layer block, so
        // they move the drawn layer rather than the placement.
        PlaceScope.placeWithLayer(placeScope, this.placeable, 0, 0, layerBlockLambda, 4);
        return Unit.INSTANCE;
    }
}
