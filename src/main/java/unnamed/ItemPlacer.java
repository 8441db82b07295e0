/*
 * Places two measured items in one placement pass through ItemPlacementScope.place, the first at
 * fixed coordinates and the second at a fixed x.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemPlacer implements Function1 {
    public final MeasuredItem first;
    public final int firstX;
    public final int firstY;
    public final MeasuredItem second;
    public final int secondX;
    public final CacheVersion secondYRef;

    public ItemPlacer(MeasuredItem first, int firstX, int firstY, MeasuredItem second, int secondX, CacheVersion secondYRef) {
        this.first = first;
        this.firstX = firstX;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.secondYRef = secondYRef;
    }

    @Override
    public final Object invoke(Object object) {
        ItemPlacementScope scope = (ItemPlacementScope) object;

        ItemPlacementScope.place(scope, this.first, this.firstX, this.firstY);
        // The second item's y is read from secondYRef.element when invoke runs, not when the
        // placer is built, so any update to that holder before placement moves the item.
        ItemPlacementScope.place(scope, this.second, this.secondX, this.secondYRef.element);

        return Unit.INSTANCE;
    }
}
