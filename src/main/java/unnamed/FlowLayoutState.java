/*
 * Lays out a row of measured items and tracks their offsets. Construction sizes the cross axis
 * from the tallest item. place gives each item a main-axis offset and an aligned cross-axis
 * offset. advance then shifts every item along the main axis.
 */
package unnamed;

import java.util.List;

public final class FlowLayoutState {
    public final long totalSize;
    public final VerticalAlignmentSpec verticalAlignment;
    /**
     * Holds two ints per item, at 2k and 2k+1; which of the two slots is the main axis depends on
     * isReversed, as place and advance show.
     */
    public final int[] positions;
    public final Object key;
    public final boolean isReversed;
    public final int maxItems;
    public final List items;
    public final HeaderBuilder layoutDirection;

    public int crossAxisPosition;
    public final int crossAxisSize;
    public int mainAxisPosition;

    public FlowLayoutState(int i, int i2, List list, long j, Object obj, VerticalAlignmentSpec alignment, HeaderBuilder layoutDirection) {
        maxItems = i;
        this.items = list;
        this.totalSize = j;
        this.key = obj;
        this.verticalAlignment = alignment;
        this.layoutDirection = layoutDirection;
        isReversed = false;
        int size = list.size();
        int max = 0;
        for (int i3 = 0; i3 < size; i3++) {
            MeasuredItem executable = (MeasuredItem) list.get(i3);
            // With isReversed false the cross axis is height, so crossAxisSize becomes the tallest
            // item's height; an empty list leaves it at 0.
            max = Math.max(max, !isReversed ? executable.height : executable.width);
        }
        crossAxisSize = max;
        positions = new int[this.items.size() * 2];
        crossAxisPosition = Integer.MIN_VALUE;
    }

    public final void advance(int i) {
        mainAxisPosition += i;
        int[] positions = this.positions;
        int length = positions.length;
        for (int i2 = 0; i2 < length; i2++) {
            // Shifts only the main-axis slots. Example: offsets [100, 3, 110, 0] with advance(5)
            // become [105, 3, 115, 0].
            if ((isReversed && i2 % 2 == 1) || (!isReversed && i2 % 2 == 0)) {
                positions[i2] = positions[i2] + i;
            }
        }
    }

    public final void place(int i, int i2, int i3) {
        mainAxisPosition = i;
        crossAxisPosition = isReversed ? i3 : i2;
        List items = this.items;
        int size = items.size();
        for (int i4 = 0; i4 < size; i4++) {
            MeasuredItem executable = (MeasuredItem) items.get(i4);
            if (isReversed) {
                int[] offsets = positions;
                float centered = (i2 - executable.width) / 2.0f;
                // Zero bias: the item stays centered in either layout direction.
                float bias = 0.0f;
                if (layoutDirection != HeaderBuilder.Ltr) {
                    bias = 0.0f * -1.0f;
                }
                // Example: a cross size of 20 and an item width of 10 give centered 5.0, which is
                // stored as 5.
                offsets[i4 * 2] = Math.round((1.0f + bias) * centered);
                offsets[(i4 * 2) + 1] = i;
                i += executable.height;
            } else {
                int[] offsets = positions;
                offsets[i4 * 2] = i;
                if (verticalAlignment == null) {
                    // Checked per item, so an empty list never reaches this throw.
                    throw HashMixer.illegalState("null verticalAlignment");
                }
                offsets[(i4 * 2) + 1] = ((BiasedVerticalAlignment) verticalAlignment).align(executable.height, i3);
                // The next item starts after this one: widths 10 and 20 placed from 100 get
                // offsets 100 and 110.
                i += executable.width;
            }
        }
    }
}
