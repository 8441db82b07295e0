/*
 * Wraps a packed long text size and provides static helpers that read its unit and float value.
 * Equality and hashing use the raw packed bits, so two NaN values are equal when their bits match.
 * toString names the unit through describe.
 */
package unnamed;

/** Packed text size: unit type in bits 32-39, float value in the low 32 bits. */
public final class TextSize {
    /**
     * Indexed by the unit byte that typeOf extracts.
     */
    public static final TextSizeType[] TYPES = {new TextSizeType(0L), new TextSizeType(4294967296L), new TextSizeType(8589934592L)};
    public static final long UNSPECIFIED = BitMaskUtil.packLong(Float.NaN, 0L);
    public final long packedValue;

    public TextSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    public static final long typeOf(long packed) {
        // A unit byte of 3 or more indexes past TYPES and throws ArrayIndexOutOfBoundsException.
        return TYPES[(int) ((packed & 0xff00000000L) >>> 32)].value;
    }

    public static final float floatValueOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static final boolean isEm(long packed) {
        // Tests the unit byte against 2 directly, without the TYPES lookup.
        return (packed & 0xff00000000L) == 8589934592L;
    }

    public static String describe(long packed) {
        long type = typeOf(packed);
        if (TextSizeType.equalsRaw(type, 0L)) {
            return "Unspecified";
        }
        if (TextSizeType.equalsRaw(type, 4294967296L)) {
            // For example, unit 1 with the low bits of 16.0f yields "16.0.sp".
            return floatValueOf(packed) + ".sp";
        }
        if (TextSizeType.equalsRaw(type, 8589934592L)) {
            return floatValueOf(packed) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextSize) {
            long otherValue = ((TextSize) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return describe(packedValue);
    }
}
