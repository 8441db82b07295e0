/*
 * Immutable pair of a reminder label and a minute count. Equality, hashing and the text form all
 * use both fields.
 */
package unnamed;

public final class ReminderOption {
    public final String label;
    public final int minutes;

    public ReminderOption(final String label, final int minutes) {
        this.label = label;
        this.minutes = minutes;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderOption)) {
            return false;
        }
        final ReminderOption reminderOption = (ReminderOption) other;
        // Labels compare by content, so ("Soon", 5) equals another separately built ("Soon", 5),
        // but ("Soon", 10) does not.
        return this.label.equals(reminderOption.label) && this.minutes == reminderOption.minutes;
    }

    public final int hashCode() {
        final int hashCode = this.label.hashCode();
        // Label hash times 31 plus the int hash of minutes, which is the value itself; equal
        // options therefore hash equally.
        return Integer.hashCode(this.minutes) + hashCode * 31;
    }

    @Override
    public final String toString() {
        final String label = this.label;
        final int minutes = this.minutes;
        // Produces text such as ReminderOption(label=Soon, minutes=5).
        final StringBuilder sb = new StringBuilder("ReminderOption(label=");
        sb.append(label);
        sb.append(", minutes=");
        sb.append(minutes);
        sb.append(")");
        return sb.toString();
    }
}
