/*
 * Wraps one packed long. Equality, hashing and the string form all work on that long alone, and
 * Center packs 0.5 and 0.5 through LayoutResult.pack.
 */
package unnamed;

public final class TransformOrigin {
    public static final int Unset;
    public static final long Center;
    public final long packedValue;

    static {
        Unset = 0;
        Center = LayoutResult.pack(0.5F, 0.5F);
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares two raw packed values directly, without creating wrapper objects.
     */
    public static final boolean valuesEqual(long first, long second) {
        return first == second;
    }

    public static String describe(long value) {
        return HashingHelper.formatWithPrefix(value, "TransformOrigin(packedValue=", ")");
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type returns false; two instances are equal exactly when their packed
        // longs match.
        if (other instanceof TransformOrigin) {
            long otherValue = ((TransformOrigin) other).packedValue;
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
