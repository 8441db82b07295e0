/*
 * Places one measured child inside a box of the captured width and height. The leftover space is
 * handed, together with the current layout direction, to the node's alignment function, and the
 * offset it returns is used to place the child.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class LayoutPlacement implements Callback {
    public final AlignmentNode scope;
    public final int width;
    public final MeasuredItem placeable;
    public final int height;
    public final LayoutScope layoutDirectionProvider;

    public LayoutPlacement(AlignmentNode scope, int width, MeasuredItem placeable, int height, LayoutScope layoutDirectionProvider) {
        this.scope = scope;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.layoutDirectionProvider = layoutDirectionProvider;
    }

    @Override
    public final Object invoke(Object p1) {
        PlacementScope scope = (PlacementScope)p1;
        Function2 offsetFunction = this.scope.alignment;
        MeasuredItem placeable = this.placeable;
        int width = placeable.width;

        int leftOffset = this.width - width;
        // Free space is negative when the child is larger than the box.
        int topOffset = this.height - placeable.height;
        // Free space packed as x in the high 32 bits and y in the low 32 bits.
        long combinedOffset = ((long) leftOffset << 32) | (topOffset & 0xffffffffL);
        PlacementScope.place(scope, placeable, ((PackedOffset) offsetFunction.invoke(new PackedSize(combinedOffset), this.layoutDirectionProvider.getLayoutDirection())).value);
        return Unit.INSTANCE;
    }
}
