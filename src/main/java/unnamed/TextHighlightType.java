/*
 * Wraps an int flag as a boolean, so any non-zero input is stored as true. Equality, hash and text
 * all work from that boolean: 1 and 5 compare equal and both print as value=1.
 */
package unnamed;

public final class TextHighlightType {
    public final boolean value;

    public TextHighlightType(int value) {
        this.value = value != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextHighlightType) {
            boolean otherValue = ((TextHighlightType) obj).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringConcat.wrap(value ? 1 : 0, "TextHighlightType(value=", ")");
    }
}
