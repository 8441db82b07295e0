/*
 * Immutable bundle of six long color values with value-based equality: two instances are equal
 * exactly when rq5.a accepts each of the six field pairs, and hashCode folds the same six fields
 * in declaration order.
 */
package unnamed;

public final class ColorSet {
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long surfaceColor;
    public final long borderColor;
    public final long textColor;

    public ColorSet(long primaryColor, long secondaryColor, long tertiaryColor, long surfaceColor, long borderColor, long textColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.surfaceColor = surfaceColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    /**
     * Identity short-circuits to true, and null or any non-ColorSet fails instanceof and yields
     * false; the six pairs are then checked in order, and the first failing rq5.a call ends the
     * chain.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        long otherPrimary = colorSet.primaryColor;
        int i = oi0.h;
        if (rq5.a(this.primaryColor, otherPrimary) && rq5.a(this.secondaryColor, colorSet.secondaryColor) && rq5.a(this.tertiaryColor, colorSet.tertiaryColor) && rq5.a(this.surfaceColor, colorSet.surfaceColor) && rq5.a(this.borderColor, colorSet.borderColor) && rq5.a(this.textColor, colorSet.textColor)) {
            return true;
        }
        return false;
    }

    /**
     * Starts from primary's Long.hashCode times 31, threads the running value through
     * HashingHelper.hashStep for secondary through border, then adds text's Long.hashCode; a field
     * compared in equals must be folded in here too.
     */
    @Override
    public final int hashCode() {
        int i = oi0.h;
        return Long.hashCode(this.textColor) + HashingHelper.hashStep(this.borderColor, HashingHelper.hashStep(this.surfaceColor, HashingHelper.hashStep(this.tertiaryColor, HashingHelper.hashStep(this.secondaryColor, Long.hashCode(this.primaryColor) * 31, 31), 31), 31), 31);
    }
}
