/*
 * Holds four packed long colors with value equality. copy replaces only the components not passed
 * as 16.
 */
package unnamed;

public final class FourColors {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public FourColors(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    // 16 stands for an unspecified value, which keeps the current one
    public final FourColors copy(long j, long j2, long j3, long j4) {
        if (j == 16) {
            j = this.first;
        }
        long j5 = j;
        if (j2 == 16) {
            j2 = this.second;
        }
        long j6 = j2;
        if (j3 == 16) {
            j3 = this.third;
        }
        long j7 = j3;
        if (j4 == 16) {
            j4 = this.fourth;
        }
        // For example, copy(16, c, 16, 16) keeps first, third and fourth and takes c as second.
        // Passing 16 for all four yields an equal but new instance.
        return new FourColors(j5, j6, j7, j4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FourColors)) {
            return false;
        }
        FourColors fourColors = (FourColors) obj;
        long j = fourColors.first;
        int i = ColorSpaceFlags.flags;
        // Components are compared with ColorEquality.equal rather than ==, in order from first to
        // fourth, stopping at the first mismatch.
        return ColorEquality.equal(this.first, j) && ColorEquality.equal(this.second, fourColors.second) && ColorEquality.equal(this.third, fourColors.third) && ColorEquality.equal(this.fourth, fourColors.fourth);
    }

    @Override
    public final int hashCode() {
        int i = ColorSpaceFlags.flags;
        // first, second and third are folded through HashingHelper.hashStep with multiplier 31,
        // and the plain hash of fourth is added at the end.
        return Long.hashCode(this.fourth) + HashingHelper.hashStep(this.third, HashingHelper.hashStep(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
