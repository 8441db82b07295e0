/*
 * Caches a value computed from snapshot state and recomputes it only when the held record no
 * longer validates against the current snapshot. getValue and recalculate both resolve the record
 * readable in the current snapshot and pass it to validateAndCompute. getValue also reports itself
 * to the read observer and, for a still-valid record, replays that record's dependencies.
 * Recomputation runs the scope with a thread-local nesting counter raised by one and collects its
 * reads into a fresh LayerPool. Then, under SnapshotKt.lock, it either updates the old record or
 * writes a new one.
 */
package unnamed;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class DerivedSnapshotState extends StateObject implements ValueProvider {
    public final NullaryFunction scope;
    public ComputedStateRecord currentRecord;
    public final SnapshotMutationPolicy policy;

    public DerivedSnapshotState(NullaryFunction scope, SnapshotMutationPolicy policy) {
        this.scope = scope;
        this.policy = policy;
        this.currentRecord = new ComputedStateRecord(SnapshotKt.currentSnapshot().getId());
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.currentRecord;
    }

    @Override
    public final void setFirstStateRecord(StateRecord value) {
        this.currentRecord = (ComputedStateRecord) value;
    }

    /**
     * Returns record itself when it still validates, first replaying its dependencies if
     * forceReads is set. Otherwise it runs nullaryFunction again and returns either record,
     * refreshed in place, or a newly created record.
     */
    public final ComputedStateRecord validateAndCompute(ComputedStateRecord record, SnapshotContext snapshot, boolean forceReads, NullaryFunction nullaryFunction) {
        ComputedStateRecord result = record;
        if (record.isValid(this, snapshot)) {
            if (forceReads) {
                ApplyObserverList observers = ThreadSnapshot.observers();
                Object[] objectArr = observers.content;
                int i2 = observers.size;
                for (int i3 = 0; i3 < i2; i3++) {
                    ((ApplyObserver) objectArr[i3]).onStart();
                }
                try {
                    LayerPool layerPool = record.map;
                    ProtoMessageSchema nestingLocal = ThreadSnapshot.nesting;
                    SnapshotThreadState nesting = (SnapshotThreadState) nestingLocal.get();
                    // The nesting counter is thread-local and is created lazily on a thread's
                    // first use.
                    if (nesting == null) {
                        nesting = new SnapshotThreadState();
                        nestingLocal.set(nesting);
                    }
                    int i4 = nesting.value;
                    Object[] objArr = layerPool.keys;
                    int[] depths = layerPool.values;
                    long[] jArr = layerPool.metadata;
                    int length = jArr.length - 2;
                    // replay the recorded dependencies to the current read observer
                    if (length >= 0) {
                        int i5 = 0;
                        while (true) {
                            long j = jArr[i5];
                            // Each metadata long packs eight one-byte slot markers. The test
                            // equals the constant only when every byte has its high bit set and
                            // its lowest bit clear, and then the whole word is skipped.
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots are scanned per word, except when i5 equals length.
                                // Then ~(0) >>> 31 is 1, giving 7, and the break below ends the
                                // scan.
                                int i6 = 8 - (~(i5 - length) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((j & 0xffL) < 128L) {
                                        // A byte below 128 marks a used slot at word*8 + position.
                                        // For example, word 2, byte 3 gives 19, which indexes both
                                        // keys and depths.
                                        int i8 = (i5 << 3) + i7;
                                        StateDependency dependency = (StateDependency) objArr[i8];
                                        // Each dependency is reported at its recorded depth,
                                        // offset by the caller's nesting. The counter is put back
                                        // once the replay ends.
                                        nesting.value = i4 + depths[i8];
                                        Callback callback = snapshot.getReadObserver();
                                        if (callback != null) {
                                            callback.invoke(dependency);
                                        }
                                    }
                                    j >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length) {
                                break;
                            }
                            i5++;
                        }
                    }
                    nesting.value = i4;
                } finally {
                    Object[] objArr3 = observers.content;
                    int i9 = observers.size;
                    for (int i10 = 0; i10 < i9; i10++) {
                        ((ApplyObserver) objArr3[i10]).onDone();
                    }
                }
            }
            return record;
        }
        // The record is invalid, so the value is recomputed and its reads are collected into a
        // fresh map.
        LayerPool layerPool2 = new LayerPool();
        ProtoMessageSchema nestingLocal2 = ThreadSnapshot.nesting;
        SnapshotThreadState nesting2 = (SnapshotThreadState) nestingLocal2.get();
        if (nesting2 == null) {
            nesting2 = new SnapshotThreadState();
            nestingLocal2.set(nesting2);
        }
        int i11 = nesting2.value;
        ApplyObserverList observers2 = ThreadSnapshot.observers();
        Object[] objArr4 = observers2.content;
        int i12 = observers2.size;
        for (int i13 = 0; i13 < i12; i13++) {
            ((ApplyObserver) objArr4[i13]).onStart();
        }
        int i14 = i11 + 1;
        Object newValue;
        try {
            // Reads made inside the scope count one level deeper. LayoutBlock2 receives the outer
            // level and the map to fill.
            nesting2.value = i14;
            newValue = ChangeCountUtil.observe(new LayoutBlock2(this, nesting2, layerPool2, i11), nullaryFunction);
            nesting2.value = i11;
        } finally {
            Object[] objArr5 = observers2.content;
            int i16 = observers2.size;
            for (int i17 = 0; i17 < i16; i17++) {
                ((ApplyObserver) objArr5[i17]).onDone();
            }
        }
        Object obj6 = SnapshotKt.lock;
        synchronized (obj6) {
            SnapshotContext h2 = SnapshotKt.currentSnapshot();
            Object obj7 = record.value;
            SnapshotMutationPolicy policy;
            // If a policy calls the new value equivalent to an old value that is set, the old
            // record is kept and only gets the new dependencies and hash. With no policy, or with
            // an UNSET old value, a new record is always written.
            if (obj7 != ComputedStateRecord.UNSET && (policy = this.policy) != null && policy.equivalent(newValue, obj7)) {
                record.map = layerPool2;
                record.validationHash = record.computeHash(this, h2);
            } else {
                ComputedStateRecord i15 = this.currentRecord;
                StateRecord k;
                synchronized (obj6) {
                    // The new record copies the current first record and then takes the current
                    // snapshot's id.
                    k = SnapshotKt.newRecord(i15, this);
                    k.assign(i15);
                    k.recordId = h2.getId();
                }
                result = (ComputedStateRecord) k;
                result.map = layerPool2;
                result.validationHash = result.computeHash(this, h2);
                result.value = newValue;
            }
        }
        SnapshotThreadState nesting3 = (SnapshotThreadState) ThreadSnapshot.nesting.get();
        // Only at the outermost level, nesting 0, does the snapshot get notified and the record
        // get stamped with the snapshot id and write count. Nested computations return without
        // this.
        if (nesting3 != null && nesting3.value == 0) {
            SnapshotKt.currentSnapshot().notifyObjectsInitialized();
            synchronized (obj6) {
                SnapshotContext h3 = SnapshotKt.currentSnapshot();
                result.snapshotId = h3.getId();
                result.writeCount = h3.getWriteCount();
            }
            return result;
        }
        return result;
    }

    @Override
    public final Object getValue() {
        Callback callback = SnapshotKt.currentSnapshot().getReadObserver();
        if (callback != null) {
            // Reporting this object first makes the reader depend on the derived state itself,
            // before the replay reports the state it was computed from.
            callback.invoke(this);
        }
        SnapshotContext h = SnapshotKt.currentSnapshot();
        return validateAndCompute((ComputedStateRecord) SnapshotKt.readableRecord(this.currentRecord, h), h, true, this.scope).value;
    }

    public final ComputedStateRecord recalculate() {
        SnapshotContext h = SnapshotKt.currentSnapshot();
        // Unlike getValue, this reports nothing to the read observer and skips the replay, so it
        // only brings the record up to date.
        return validateAndCompute((ComputedStateRecord) SnapshotKt.readableRecord(this.currentRecord, h), h, false, this.scope);
    }

    @Override
    public final String toString() {
        SnapshotKt.currentRecord(this.currentRecord);
        ComputedStateRecord record = (ComputedStateRecord) SnapshotKt.currentRecord(this.currentRecord);
        // Prints "<Not calculated>" when the record no longer validates, without recomputing it.
        return "DerivedState(value=" + (record.isValid(this, SnapshotKt.currentSnapshot()) ? String.valueOf(record.value) : "<Not calculated>") + ")@" + hashCode();
    }
}
