/*
 * Value wrapper around an int that compares and hashes by that int; toString returns "Hour" for 0,
 * "Minute" for 1 and an empty string for any other value.
 */
package unnamed;

public final class HourMinuteUnit {
    public final int unit;

    public HourMinuteUnit(int i) {
        this.unit = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HourMinuteUnit) && this.unit == ((HourMinuteUnit) obj).unit;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.unit);
    }

    @Override
    public final String toString() {
        int i = this.unit;
        return i == 0 ? "Hour" : i == 1 ? "Minute" : "";
    }
}
