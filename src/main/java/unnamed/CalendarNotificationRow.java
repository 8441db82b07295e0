/*
 * Immutable row describing one calendar: its sync source, numeric id, display name, colour and two
 * boolean flags, with field-by-field equality, a matching hash and a toString that lists every
 * field.
 */
package unnamed;

public final class CalendarNotificationRow {
    public final SyncSource source;
    public final long id;
    public final String name;
    public final int color;
    public final boolean notifies;
    public final boolean hidden;

    public CalendarNotificationRow(SyncSource source, long id, String name, int color, boolean notifies, boolean hidden) {
        // Throws NullPointerException for a null name, so a row never holds a null name; source
        // gets no such check.
        name.getClass();
        this.source = source;
        this.id = id;
        this.name = name;
        this.color = color;
        this.notifies = notifies;
        this.hidden = hidden;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalendarNotificationRow) {
                CalendarNotificationRow row = (CalendarNotificationRow) other;
                // source is compared by identity. name is compared through BlendModeMapper.areEqual.
                if (this.source == row.source && this.id == row.id && BlendModeMapper.areEqual(this.name, row.name) && this.color == row.color && this.notifies == row.notifies && this.hidden == row.hidden) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order source, id, name, color, notifies, hidden with multiplier
        // 31. source.hashCode() is called directly, so hashing needs a non-null source.
        return Boolean.hashCode(this.hidden) + HashingHelper.combineBoolean(HashMixer.mix(this.color, HashingHelper.combineString(HashingHelper.combine(this.id, this.source.hashCode() * 31, 31), 31, this.name), 31), 31, this.notifies);
    }

    @Override
    public final String toString() {
        return "CalendarNotificationRow(source=" + this.source + ", id=" + this.id + ", name=" + this.name + ", color=" + this.color + ", notifies=" + this.notifies + ", hidden=" + this.hidden + ")";
    }
}
