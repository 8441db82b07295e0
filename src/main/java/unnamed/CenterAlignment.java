/*
 * Stateless value type: every CenterAlignment equals every other, hashes to the constant 3 and
 * prints as "Center".
 */
package unnamed;

public final class CenterAlignment {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CenterAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 3;
    }

    @Override
    public final String toString() {
        return "Center";
    }
}
