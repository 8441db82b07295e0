/*
 * Value holding a name, two sizes, two offsets, a fill, a timestamp, a weight and an italic flag,
 * plus a serial number taken from a shared counter. equals and hashCode use every field except
 * serial. Two spans built separately with equal fields are therefore equal even though their
 * serials differ.
 */
package unnamed;

public final class TextStyleSpan {
    /**
     * Count of spans constructed so far; this constructor reads and increments it only while
     * holding counterLock.
     */
    public static int instanceCount;
    public static final ComposerEmptySlot counterLock;

    static {
        counterLock = new ComposerEmptySlot((byte) 25);
    }

    public final String name;
    public final float sizeX, sizeY;
    public final float offsetX, offsetY;
    public final FillSpec fill;
    public final long timeStamp;
    public final int weight;
    public final boolean italic;
    public final int serial;

    public TextStyleSpan(final String name, final float sizeX, final float sizeY, final float offsetX, final float offsetY, final FillSpec fill, final long timeStamp, final int weight, final boolean italic) {
        int instanceCount;
        // Inside the lock, each construction takes a distinct serial even across threads: the
        // first span gets 0, the second gets 1.
        synchronized (TextStyleSpan.counterLock) {
            instanceCount = TextStyleSpan.instanceCount++;
        }
        this.name = name;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.fill = fill;
        this.timeStamp = timeStamp;
        this.weight = weight;
        this.italic = italic;
        this.serial = instanceCount;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TextStyleSpan) {
            final TextStyleSpan charSpan = (TextStyleSpan) o;
            // Sizes go through FloatComparer, but offsets use ==. For offsets, NaN never equals
            // NaN and 0.0f equals -0.0f.
            if (BlendModeMapper.areEqual(this.name, charSpan.name) && FloatComparer.areEqual(this.sizeX, charSpan.sizeX) && FloatComparer.areEqual(this.sizeY, charSpan.sizeY) && this.offsetX == charSpan.offsetX && this.offsetY == charSpan.offsetY && this.fill.equals(charSpan.fill)) {
                final int l = ColorSpaceFlags.flags;
                if (LongComparer.areEqual(this.timeStamp, charSpan.timeStamp) && this.weight == charSpan.weight && this.italic == charSpan.italic) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int l = ColorSpaceFlags.flags;
        // Mixes fields in the same order as equals, from name outward with multiplier 31, and adds
        // italic last. serial is left out so that equal spans hash equally.
        return Boolean.hashCode(this.italic) + HashMixer.mixInt(this.weight, HashingHelper.mixLong(this.timeStamp, (this.fill.hashCode() + HashMixer.mixFloat(this.offsetY, HashMixer.mixFloat(this.offsetX, HashMixer.mixFloat(this.sizeY, HashMixer.mixFloat(this.sizeX, this.name.hashCode() * 31, 31), 31), 31), 31)) * 31, 31), 31);
    }
}
