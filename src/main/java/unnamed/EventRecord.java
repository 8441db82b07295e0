/*
 * Immutable event record holding an id, start and end times, flags, a last-modified time, a float
 * weight array and a recurrence rule, with value equality and hashing over all seven fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class EventRecord {
    public final long id;
    public final long startTime;
    public final long endTime;
    public final long flags;
    public final long lastModified;
    public final float[] weights;
    public final RecurrenceRule recurrence;

    /**
     * lastModified comes before flags here, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public EventRecord(long id, long startTime, long endTime, long lastModified, long flags, float[] weights, RecurrenceRule recurrence) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastModified = lastModified;
        this.flags = flags;
        this.weights = weights;
        this.recurrence = recurrence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventRecord.class != obj.getClass()) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) obj;
        if (this.id != eventRecord.id) {
            return false;
        }
        if (this.startTime != eventRecord.startTime) {
            return false;
        }
        if (this.flags != eventRecord.flags) {
            return false;
        }
        if (!PrimitiveEquals.equal(this.endTime, eventRecord.endTime)) {
            return false;
        }
        // weights match only when both refer to the same array or both are null, because
        // Objects.equals compares arrays by identity. recurrence is compared with ==.
        return PrimitiveEquals.equal(this.lastModified, eventRecord.lastModified) && Objects.equals(this.weights, eventRecord.weights) && this.recurrence == eventRecord.recurrence;
    }

    @Override
    public final int hashCode() {
        int hashCodeCombine = Long.hashCode(this.id) * 31;
        int hashCodeCombine2 = HashingHelper.combine(this.startTime, hashCodeCombine, 31);
        int hashCodeCombine3 = HashingHelper.combine(this.flags, hashCodeCombine2, 31);
        // Chains id, startTime, flags, endTime and lastModified with multiplier 31. It then adds
        // the content hash of weights (0 for null), multiplies by 31 and adds recurrence's hash,
        // which needs a non-null recurrence.
        return ((HashingHelper.combine(this.lastModified, HashingHelper.combine(this.endTime, hashCodeCombine3, 31), 31) + Arrays.hashCode(this.weights)) * 31) + this.recurrence.hashCode();
    }
}
