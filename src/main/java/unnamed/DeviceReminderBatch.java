/*
 * Immutable result holding a list of due reminders, an optional next upcoming reminder and an
 * overflow flag, with value-based equality and hashing. EMPTY pairs an empty list with no next
 * reminder and overflowed false.
 */
package unnamed;

import java.util.List;

public final class DeviceReminderBatch {
    public static final DeviceReminderBatch EMPTY = new DeviceReminderBatch(ConverterRegistry.EMPTY_LIST, null, false);
    
    public final List due;
    public final UpcomingDeviceReminder next;
    public final boolean overflowed;

    public DeviceReminderBatch(List due, UpcomingDeviceReminder next, boolean overflowed) {
        this.due = due;
        this.next = next;
        this.overflowed = overflowed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceReminderBatch)) return false;
        DeviceReminderBatch other = (DeviceReminderBatch) obj;
        // due is dereferenced directly, so equals and hashCode need it non-null; next may be null
        // and is compared through BlendModeMapper.areEqual.
        if (!this.due.equals(other.due)) return false;
        if (!BlendModeMapper.areEqual(this.next, other.next)) return false;
        return this.overflowed == other.overflowed;
    }

    @Override
    public int hashCode() {
        int result = this.due.hashCode() * 31;
        result = (result + (this.next == null ? 0 : this.next.hashCode())) * 31;
        // Boolean.hashCode adds 1231 for true and 1237 for false to the folded list and reminder
        // hashes.
        return Boolean.hashCode(this.overflowed) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DeviceReminderBatch(due=").append(this.due).append(", next=")
                .append(this.next).append(", overflowed=");
        return ArrayUtils.finishToString(")", this.overflowed, builder);
    }
}
