/*
 * Immutable pair of display density and font scale, with equality and hashing based on both
 * values.
 */
package unnamed;

public final class DensityScale implements Density2 {
    public final float density;
    public final float fontScale;

    public DensityScale(float f, float f2) {
        this.density = f;
        this.fontScale = f2;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityScale)) {
            return false;
        }
        DensityScale densityScale = (DensityScale) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
        // keeps equals consistent with the Float.hashCode values used below.
        if (Float.compare(this.density, densityScale.density) != 0) {
            return false;
        }
        if (Float.compare(this.fontScale, densityScale.fontScale) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the density hash plus the font-scale hash, using the same two fields
        // that equals compares.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ")";
    }
}
