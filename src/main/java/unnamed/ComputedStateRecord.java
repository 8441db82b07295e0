/*
 * Caches a derived value with the dependency table read to produce it, and decides whether that
 * cache still holds for a given snapshot. isValid first compares the stored snapshot id and write
 * count with the snapshot's. Only when they differ does it call computeHash, which folds the
 * identities and ids of the currently readable dependency records into one int and compares it
 * with validationHash. A match stores the new id and count, so the next check against the same
 * snapshot skips hashing. isValid and computeHash take SnapshotKt.lock around their reads of map
 * and of the stored id and count.
 */
package unnamed;

public final class ComputedStateRecord extends StateRecord {
    /**
     * A fresh private object, so an identity comparison cannot match any real value; a record
     * still holding it is never valid.
     */
    public static final Object UNSET_VALUE;
    /**
     * Dependency table walked by computeHash; it starts as ReDefaults.DEFAULT.
     */
    public LayerPool map;
    public int validationHash;
    /**
     * Together with snapshotId, the snapshot state last confirmed valid; isValid writes both only
     * under SnapshotKt.lock.
     */
    public int writeCount;
    public long snapshotId;
    public Object value;

    public ComputedStateRecord(long id) {
        super(id);
        LayerPool map = ReDefaults.DEFAULT;
        // Throws NullPointerException if the default table is null, before it is stored.
        map.getClass();
        this.map = map;
        this.value = UNSET_VALUE;
    }

    @Override
    public final void assign(StateRecord value) {
        // Null check; the cast below throws ClassCastException for any other record type.
        value.getClass();
        ComputedStateRecord other = (ComputedStateRecord) value;
        // snapshotId and writeCount are not copied, so the target keeps its own last confirmed
        // snapshot state.
        this.map = other.map;
        this.value = other.value;
        this.validationHash = other.validationHash;
    }

    @Override
    public final StateRecord create(long id) {
        return new ComputedStateRecord(id);
    }

    public final boolean isValid(DerivedSnapshot derivedState, SnapshotContext snapshot) {
        Object lock = SnapshotKt.lock;
        boolean valid;
        boolean changed;
        synchronized (lock) {
            valid = true;
            // Example: stored id 5 and count 3 against a snapshot with id 5 and count 3 give
            // changed false, so a set value is valid without hashing; a count of 4 forces a hash
            // comparison.
            changed = this.snapshotId != snapshot.getId() || this.writeCount != snapshot.getWriteCount();
        }
        if (this.value == UNSET_VALUE || changed && this.validationHash != computeHash(derivedState, snapshot)) {
            valid = false;
        }
        // Only a check that passed on the slow path records the new id and count; an invalid
        // record keeps the old ones and is rehashed next time.
        if (valid && changed) {
            synchronized (lock) {
                this.snapshotId = snapshot.getId();
                this.writeCount = snapshot.getWriteCount();
            }
            return valid;
        }
        return valid;
    }

    /**
     * Returns 7 for an empty dependency table; otherwise it starts from 7 and, in table order,
     * multiplies by 31 and adds identity hashes and record ids.
     */
    public final int computeHash(DerivedSnapshot derivedState, SnapshotContext snapshot) {
        LayerPool dependencies;
        synchronized (SnapshotKt.lock) {
            dependencies = this.map;
        }
        int hash = 7;
        if (dependencies.size != 0) {
            // Every observer in the current list gets start before the walk and done afterwards in
            // the finally block, so done runs even when the walk throws or returns early.
            ObserverList observers = DerivedStateObservers.current();
            Object[] observerContent = observers.content;
            int observerCount = observers.size;
            for (int index = 0; index < observerCount; index++) {
                ((DerivedStateObserver) observerContent[index]).start();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] values = dependencies.values;
                long[] metadata = dependencies.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    hash = 7;
                    int group = 0;
                    // Walks the occupied slots of the hash table, eight control bytes per group
                    while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Slots to scan in this group: 8 while group is below lastGroup, 7 at
                            // lastGroup; e.g. with lastGroup 2, group 0 gives ~(-2)>>>31 = 0 and
                            // group 2 gives ~0>>>31 = 1.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot is read only when the current low control byte is below
                                // 128; the word then shifts right by 8 to reach the next slot.
                                if ((word & 0xffL) < 128L) {
                                    int entry = (group << 3) + slot;
                                    Object key = keys[entry];
                                    int readLevel = values[entry];
                                    StateObject stateObject = (StateObject) key;
                                    // Only entries whose stored int is 1 feed the hash; any other
                                    // value is skipped.
                                    if (readLevel == 1) {
                                        StateRecord record;
                                        if (stateObject instanceof DerivedSnapshot) {
                                            DerivedSnapshot derived = (DerivedSnapshot) stateObject;
                                            // A derived dependency is first brought to its current
                                            // record for this snapshot, and the identity hashes of
                                            // its own dependency keys are folded in before the
                                            // record itself, so its dependency keys also shape the
                                            // hash.
                                            ComputedStateRecord current = derived.currentRecord((ComputedStateRecord) SnapshotKt.readable(derived.firstRecord, snapshot), snapshot, false, derived.calculation);
                                            record = current;
                                            LayerPool nested = current.map;
                                            Object[] nestedKeys = nested.keys;
                                            long[] nestedMetadata = nested.metadata;
                                            int nestedLastGroup = nestedMetadata.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedWord = nestedMetadata[nestedGroup];
                                                    if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int nestedSlotCount = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlotCount; nestedSlot++) {
                                                            if ((nestedWord & 0xffL) < 128L) {
                                                                hash = hash * 31 + System.identityHashCode((StateObject) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                            }
                                                            nestedWord >>= 8;
                                                        }
                                                        if (nestedSlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            // A plain state object contributes the record readable
                                            // in this snapshot.
                                            record = SnapshotKt.readable(stateObject.getFirstRecord(), snapshot);
                                        }
                                        // Folds in both the record's identity and its id; e.g.
                                        // hash 7, identity h and id 2 give (7*31 + h)*31 + 2.
                                        hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.id);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                // Reaching the short last group ends the walk; returning here
                                // still runs the finally block.
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] doneContent = observers.content;
                int doneCount = observers.size;
                for (int index = 0; index < doneCount; index++) {
                    ((DerivedStateObserver) doneContent[index]).done();
                }
            }
            return hash;
        }
        return 7;
    }

    static {
        Object obj = new Object();
        UNSET_VALUE = obj;
    }
}
