/*
 * Computes vertical child offsets by writing each child's start position into the output array,
 * which must be at least as long as the sizes array. Variant 0 packs children against the bottom
 * and any other variant against the top; the constructor always sets 1, so instances built here
 * stack from the top.
 */
package unnamed;

public final class Arrangement implements VerticalArrangement {
    public final byte variant;

    public Arrangement() {
        this.variant = 1;
    }

    @Override
    public final void arrange(Density2 density2, int i, int[] iArr, int[] iArr2) {
        byte b = this.variant;
        int i2 = 0;
        switch (b) {
            case 0:
                int i3 = 0;
                for (int i4 : iArr) {
                    i3 += i4;
                }
                int i5 = 0;
                // Bottom packing starts at the leftover space, e.g. total 100 with heights 10 and
                // 20 sums to 30, giving offsets 70 and 80.
                int i6 = i - i3;
                for (int i7 : iArr) {
                    iArr2[i5] = i6;
                    i6 += i7;
                    i5++;
                }
                return;
            default:
                // Top packing is a running sum from zero, giving offsets 0 and 10 for the same
                // heights.
                int i8 = 0;
                for (int i9 : iArr) {
                    iArr2[i8] = i2;
                    i2 += i9;
                    i8++;
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
