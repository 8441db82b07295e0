/*
 * Value object for a path segment holding two relative control offsets, (dx1, dy1) and (dx2, dy2).
 * It provides field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==,
        // which keeps equality consistent with the Float-based hash.
        if (Float.compare(this.dx1, relativeCurveTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeCurveTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeCurveTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in the order dx1, dy1, dx2, dy2 with multiplier 31, so
        // segments equal under equals hash alike.
        int dx1 = Float.hashCode(this.dx1) * 31;
        float f = this.dy1;
        return Float.hashCode(this.dy2) + HashMixer.hashFloat(this.dx2, HashMixer.hashFloat(f, dx1, 31), 31);
    }

    @Override
    public final String toString() {
        return HashMixer.stringWithFloats("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
