/*
 * Computes an int into a vf2 holder while advancing treeData's position t to the index c derived
 * from a jz1 anchor. It first walks i2 from treeData.v through D until x holds or i2 drops below
 * 0. It then sums entries from i2 + 1 up to t, and keeps summing while moving t toward c.
 */
package unnamed;

public final class WidthCalculator extends ho3 {
    public static final WidthCalculator INSTANCE = new WidthCalculator(0, 2, 1);

    @Override
    public void a(xh0 laundromatInput, lu compositionContext, oy4 treeData, n94 layoutContext, io3 compositionTracer) {
        vf2 intRef = (vf2) laundromatInput.c(0);
        int c = treeData.c((jz1) laundromatInput.c(1));
        // Requires t to be before c; otherwise to0.a reports a failed check.
        if (treeData.t >= c) {
            to0.a("Check failed");
        }
        c83.O(treeData, compositionContext, c);
        int i = treeData.t;
        int i2 = treeData.v;
        while (true) {
            if (i2 < 0) {
                break;
            } else if (treeData.x(i2)) {
                break;
            } else {
                i2 = treeData.D(treeData.b, i2);
            }
        }
        int i3 = i2 + 1;
        int i4 = 0;
        while (i3 < i) {
            if (treeData.u(i, i3)) {
                if (treeData.x(i3)) {
                    i4 = 0;
                }
                i3++;
            } else {
                // Entries where x holds add 1. Other entries add the low 26 bits of the second of
                // five ints starting at b[q(i3) * 5], and the walk skips t(i3) entries.
                i4 += treeData.x(i3) ? 1 : treeData.b[(treeData.q(i3) * 5) + 1] & 0x3ffffff;
                i3 += treeData.t(i3);
            }
        }
        while (true) {
            int i5 = treeData.t;
            if (i5 >= c) {
                break;
            } else if (treeData.u(c, i5)) {
                int i6 = treeData.t;
                // Bit 30 of that word marks entries that are passed to k and that reset the
                // running sum to 0.
                if (i6 < treeData.u && (treeData.b[(treeData.q(i6) * 5) + 1] & 1073741824) != 0) {
                    compositionContext.k(treeData.C(treeData.t));
                    i4 = 0;
                }
                treeData.O();
            } else {
                i4 += treeData.K();
            }
        }
        if (treeData.t != c) {
            to0.a("Check failed");
        }
        intRef.a = i4;
    }

    public WidthCalculator(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
