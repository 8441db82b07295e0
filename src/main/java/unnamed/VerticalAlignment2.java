/*
 * Wraps an int alignment value with value-based equals and hashCode and a Vertical(value=n) text
 * form.
 */
package unnamed;

public final class VerticalAlignment2 {
    public final int value;

    public VerticalAlignment2(final int value) {
        this.value = value;
    }

    /**
     * Allocates a new wrapper on every call, so compare results with equals rather than ==.
     */
    public static final VerticalAlignment2 of(final int i) {
        return new VerticalAlignment2(i);
    }

    /**
     * Formats a raw int without a wrapper; for example, describe(2) returns Vertical(value=2).
     */
    public static String describe(final int i) {
        final StringBuilder sb = new StringBuilder("Vertical(value=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only value counts, so of(3).equals(of(3)) is true; null or any other type gives false.
     */
    public final boolean equals(final Object o) {
        if (o instanceof VerticalAlignment2) {
            final int k = ((VerticalAlignment2)o).value;
            if (this.value == k) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
