/*
 * Immutable value pairing an int fill color with a long text color. equals holds for the same
 * instance, or for another AllDayBusy with the same fill color whose text color ColorValues.equal
 * accepts. hashCode is 31 times the fill color's hash plus Long.hashCode of the text color, and
 * toString formats the text color through ColorSpaceFlags.describe.
 */
package unnamed;

public final class AllDayBusy implements BusyStyle {
    public final int fillColor;
    public final long textColor;

    public AllDayBusy(int fillColor, long textColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllDayBusy) {
                AllDayBusy allDayBusy = (AllDayBusy) obj;
                if (this.fillColor == allDayBusy.fillColor) {
                    long otherTextColor = allDayBusy.textColor;
                    int flags = ColorSpaceFlags.FLAGS;
                    return ColorValues.equal(this.textColor, otherTextColor);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.fillColor) * 31;
        int flags = ColorSpaceFlags.FLAGS;
        return Long.hashCode(this.textColor) + hash;
    }

    @Override
    public final String toString() {
        return "AllDayBusy(fillColor=" + this.fillColor + ", textColor=" + ColorSpaceFlags.describe(this.textColor) + ")";
    }
}
