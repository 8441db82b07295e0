/*
 * Value type for a relative reflective quadratic path segment, holding one offset (`dx`, `dy`).
 * Its `equals` and `hashCode` are both built on the float bits of the two fields, so they stay
 * consistent.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx2, float dy2) {
        // Passes the constant 1 to `PathSegment`.
        super(1);
        this.dx = dx2;
        this.dy = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        // `Float.compare` treats NaN as equal to NaN and 0.0f as different from -0.0f. So (0f, 1f)
        // and (-0f, 1f) are not equal.
        if (Float.compare(this.dx, relativeReflectiveQuadTo.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, relativeReflectiveQuadTo.dy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two float hashes as 31 * hash(dx) + hash(dy).
        return (Float.hashCode(this.dx) * 31) + Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
