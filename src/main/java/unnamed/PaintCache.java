/*
 * Keeps the last origin, shape, overrides and packed scale seen, so update can report whether
 * anything changed since the previous call. copyInto refreshes a nj5 only when the given key is
 * ahead of its stored g.
 */
package unnamed;

public final class PaintCache {
    public long lastOffset;
    public long lastScale;
    public nj5 measuredNode;
    public final ce3 outer;
    public float[] overrides;
    public long packedMeasureKey;
    public long rawGrowthKey;

    public PaintCache() {
        ce3 sharedDefault = pf2.a;
        this.outer = new ce3();
        this.rawGrowthKey = -1L;
        this.lastOffset = 0L;
        this.lastScale = 0L;
    }

    public final void copyInto(nj5 viewport, long smallSize, long largeSize, float[] array, long rawGrowthKey) {
        long rawGrowth = viewport.g;
        // Returns when the key is not ahead of g by signed difference, unless g is Long.MIN_VALUE;
        // e.g. g = 5 with key 5 returns, key 6 refreshes.
        if (rawGrowthKey - rawGrowth <= 0 && rawGrowth != Long.MIN_VALUE) return;
        viewport.g = rawGrowthKey;
        viewport.a(viewport.e, viewport.f, smallSize, largeSize, array);
    }

    public final boolean update(long shapeBits, long originBits, float[] overrides, int scaleX, int scaleY) {
        boolean changed;
        if (!qf2.b(originBits, this.lastOffset)) {
            this.lastOffset = originBits;
            changed = true;
        } else {
            changed = false;
        }
        if (!qf2.b(shapeBits, this.lastScale)) {
            this.lastScale = shapeBits;
            changed = true;
        }
        // A non-null overrides array always counts as a change, even the same array again.
        if (overrides != null) {
            this.overrides = overrides;
            changed = true;
        }
        // scaleX in the high 32 bits, scaleY in the low 32 bits
        long packedKey = (long) scaleX << 32 | scaleY & 0xffffffffL;
        if (packedKey != this.packedMeasureKey) {
            this.packedMeasureKey = packedKey;
            return true;
        }
        return changed;
    }
}
