/*
 * Mutable long value kept in the snapshot system as a chain of LongStateRecords, so reads and
 * writes follow the current snapshot; it can also be written to a Parcel. Reads go through
 * readRecordFor. Writes find a writable record under the global lock, change it and then send a
 * write notification. Parcelling stores only the current value, and the static CREATOR rebuilds
 * instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ParcelableLongState extends StateObject implements Parcelable, MutableLongHolder, ParamProvider {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator((byte)14);
    public LongStateRecord firstRecord;

    public ParcelableLongState(long j) {
        SnapshotContext currentSnapshot = SnapshotKt.currentSnapshot();
        LongStateRecord record = new LongStateRecord(currentSnapshot.getId(), j);
        // Outside the global snapshot, a second record with the same value is linked after the
        // first one.
        if (!(currentSnapshot instanceof GlobalSnapshotImpl)) {
            LongStateRecord stateRecord = new LongStateRecord(1L, j);
            record.next = stateRecord;
        }
        this.firstRecord = record;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // The merge succeeds only if the second and third records hold the same value. For
        // example, 5 and 5 returns the second record, while 5 and 7 returns null and leaves the
        // conflict unresolved.
        if (((LongStateRecord) stateRecord2).value == ((LongStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final SnapshotMutationPolicy state() {
        return ShapeSpec.structuralEqualityPolicy;
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.firstRecord = (LongStateRecord) stateRecord;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getValue() {
        return ((LongStateRecord) SnapshotKt.readRecordFor(this.firstRecord, this)).value;
    }

    public final void setValue(long j) {
        LongStateRecord record = (LongStateRecord) SnapshotKt.readRecord(this.firstRecord);
        // Writing the value already held does nothing, so no record is created and no observers
        // are notified.
        if (record.value != j) {
            LongStateRecord firstRecord = this.firstRecord;
            SnapshotContext snapshotContext;
            synchronized (SnapshotKt.lock) {
                SnapshotContext currentSnapshot = SnapshotKt.currentSnapshot();
                StateRecord stateRecord = ((LongStateRecord) SnapshotKt.writableRecord(firstRecord, this, currentSnapshot, record));
                ((LongStateRecord) stateRecord).value = j;
                snapshotContext = currentSnapshot;
            }
            // Notification runs after the lock is released, using the snapshot captured inside it.
            SnapshotKt.notifyWrite(snapshotContext, this);
        }
    }

    @Override
    public final String toString() {
        LongStateRecord firstRecord = this.firstRecord;
        long value = ((LongStateRecord) SnapshotKt.readRecord(firstRecord)).value;
        int hashCode = hashCode();
        return "MutableLongState(value=" + value + ")@" + hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        long value = getValue();
        parcel.writeLong(value);
    }
}
