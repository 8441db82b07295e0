/*
 * Offers static helpers that work on the raw long so callers can avoid boxing, and the instance
 * methods forward to them. start and end take the min and max of the two halves, so a range stored
 * backwards still yields ordered bounds, and isReversed reports that case. For example, high 7 and
 * low 3 give start 3, end 7, length 4 and reversed true.
 */
package unnamed;

/** A text range packed into a long: the first offset in the high 32 bits, the second in the low 32 bits. */
public final class TextRange {
    public static final int stable;
    public static final long ZERO;
    public final long packedValue;

    static {
        stable = 0;
        ZERO = ChangeCountUtil.pack(0, 0);
    }

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Inclusive at both ends, so a range contains itself, and [3,7] contains the empty range
     * [7,7].
     */
    public static final boolean contains(long range, long other) {
        return start(range) <= start(other) & end(other) <= end(range);
    }

    public static boolean equalsImpl(Object obj, long packedValue) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return packedValue == ((TextRange) obj).packedValue;
    }

    public static final boolean equalsImpl0(long first, long second) {
        return first == second;
    }

    public static final boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 0xffffffffL);
    }

    public static final int length(long range) {
        return end(range) - start(range);
    }

    public static final int end(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    public static final int start(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    public static final boolean isReversed(long range) {
        return (int) (range >> 32) > (int) (range & 0xffffffffL);
    }

    /**
     * Prints the two halves in stored order, not as min and max, so a reversed range shows as
     * TextRange(7, 3).
     */
    public static String toStringImpl(long range) {
        return StringConcat.wrapPair((int) (range >> 32), (int) (range & 0xffffffffL), "TextRange(", ", ", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(obj, packedValue);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(packedValue);
    }
}
