/*
 * List whose contents live in a chain of ListStateRecord snapshot records, each holding an
 * immutable PersistentList and a modification count. Reads take the record visible to the current
 * snapshot and query its persistent list. Writes build a new persistent list outside any lock,
 * then under SnapshotKt.lock get a writable record and commit through
 * CalendarBackupUi.attemptUpdate, then call SnapshotKt.notifyWrite after the lock is released.
 * Locks are always taken in the order SnapshotKt.lock then CalendarBackupUi.sync, and no method
 * takes lock while holding sync. The list can also be written to a Parcel element by element.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotParcelableList implements Parcelable, StateRecordEntry, List, RandomAccess, EventsComponentBuilder {
    /**
     * Android looks up the static field named CREATOR when unparcelling; here it is a
     * ParcelCreator with variant 0.
     */
    public static final Parcelable.Creator<SnapshotParcelableList> CREATOR = new ParcelCreator((byte) 0);
    /**
     * Head of the record chain: both constructors set it and prependStateRecord replaces it.
     */
    public ListStateRecord state;

    public SnapshotParcelableList() {
        // Starts from the shared empty persistent list.
        this(PersistentLists.EMPTY);
    }

    // Each mutation retries until it is written against an unchanged modification count.
    @Override
    public final boolean add(Object element) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            // Reading the count and the list in one block under CalendarBackupUi.sync keeps them a
            // matching pair for the later attemptUpdate call.
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            // plusElement builds a new list and leaves current untouched, so work done on an
            // attempt that later fails is simply discarded.
            PersistentList newList = current.plusElement(element);
            // An equal result means there is nothing to write, so the method returns false without
            // touching any record.
            if (newList.equals(current)) {
                return false;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            // The snapshot is read and the writable record obtained in the same locked block, so
            // the record written belongs to that snapshot.
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                // Every structural writer passes true as the last argument, and only set passes
                // false.
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            // Runs after the lock is released and once per attempt, including attempts where
            // attemptUpdate refused the write.
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return true;
    }

    @Override
    public final void clear() {
        ListStateRecord stateRecord = this.state;
        stateRecord.getClass();
        SnapshotContext snapshot;
        // Unlike the other writers, clear does not retry: it writes the empty list straight into
        // the writable record, taking CalendarBackupUi.sync inside SnapshotKt.lock.
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            ListStateRecord writable = (ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot);
            synchronized (CalendarBackupUi.sync) {
                writable.list = PersistentLists.EMPTY;
                // Both counters grow even if the list was already empty, so any writer that read
                // the old modification count sees a change.
                writable.modification++;
                writable.structuralChange++;
            }
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final boolean contains(Object element) {
        // Each read method asks the persistent list of the record returned by
        // CalendarBackupUi.getSyncState.
        return CalendarBackupUi.getSyncState(this).list.contains(element);
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        // Puts the new record in front of the old head and makes it the head; a value that is not
        // a ListStateRecord fails the cast only after its next has been set.
        value.next = this.state;
        this.state = (ListStateRecord) value;
    }

    @Override
    public final Iterator iterator() {
        // Both iterator forms return a ReadOnlyListIterator over this list, starting at index 0
        // unless another index is given.
        return listIterator();
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds follow List.subList, 0 <= fromIndex <= toIndex <= size; e.g. with size 3, (1, 3)
        // passes and (2, 1) fails.
        int size = size();
        boolean inBounds = false;
        if (fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size) {
            inBounds = true;
        }
        if (!inBounds) {
            CheckUtil.fail("fromIndex or toIndex are out of bounds");
        }
        return new StateSubList(this, fromIndex, toIndex);
    }

    @Override
    public final String toString() {
        ListStateRecord record = this.state;
        record.getClass();
        // Reads the current record through SnapshotKt.current directly, and the suffix is the
        // identity hash code because the class does not override hashCode.
        PersistentList list = ((ListStateRecord) SnapshotKt.current(record)).list;
        int hashCode = hashCode();
        return "SnapshotStateList(value=" + list + ")@" + hashCode;
    }

    /**
     * Removes indices fromIndex inclusive to toIndex exclusive by clearing that sublist on a
     * builder; e.g. [a, b, c, d] with (1, 3) becomes [a, d].
     */
    public final void removeRange(int fromIndex, int toIndex) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            PersistentListBuilder builder = current.builder();
            builder.subList(fromIndex, toIndex).clear();
            PersistentList newList = builder.build();
            // An empty range gives an equal list, so the method returns without writing.
            if (ObjectsCompat.equals(newList, current)) {
                return;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
    }

    public SnapshotParcelableList(PersistentList list) {
        SnapshotContext snapshot = SnapshotKt.currentSnapshot();
        // The record is stamped with the current snapshot's id.
        ListStateRecord record = new ListStateRecord(snapshot.getId(), list);
        if (!(snapshot instanceof GlobalSnapshotImpl)) {
            // Outside the global snapshot, a second record with id 1 and the same list is chained
            // behind the first.
            record.next = new ListStateRecord(1L, list);
        }
        this.state = record;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final boolean addAll(Collection elements) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            // plusAll with an empty collection gives an equal list, so addAll then returns false.
            PersistentList newList = current.plusAll(elements);
            if (ObjectsCompat.equals(newList, current)) {
                return false;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            // Unlike add(Object), this returns nothing, so an equal result just ends the call.
            PersistentList newList = current.plusElementAt(index, element);
            if (newList.equals(current)) {
                return;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        // Insertion at an index goes through CalendarBackupUi.updateAndGet with a
        // PredicateFunction of variant 3, not through an inline retry loop.
        return CalendarBackupUi.updateAndGet(this, new PredicateFunction(index, elements, (byte) 3));
    }

    @Override
    public final boolean isEmpty() {
        return CalendarBackupUi.getSyncState(this).list.isEmpty();
    }

    @Override
    public final boolean remove(Object element) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            // Only the first occurrence is removed; when indexOf gives -1 the list stays equal and
            // false is returned.
            int indexOf = current.indexOf(element);
            PersistentList newList;
            if (indexOf != -1) {
                newList = current.removeAt(indexOf);
            } else {
                newList = current;
            }
            if (newList.equals(current)) {
                return false;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            // Filters with a CollectionPredicate of variant 0 built from elements; an equal result
            // returns false with no write.
            PersistentList newList = current.removeAllMatching(new CollectionPredicate(elements, (byte) 0));
            if (ObjectsCompat.equals(newList, current)) {
                return false;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return true;
    }

    @Override
    public final Object remove(int index) {
        // The element is read once before the loop, so an out-of-range index fails before any
        // write; if another write lands first, the returned value comes from the earlier record.
        Object removed = get(index);
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            PersistentList newList = current.removeAt(index);
            if (newList.equals(current)) {
                return removed;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return removed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        // Delegates to updateAndGet with a CollectionPredicate of variant 3 built from elements.
        return CalendarBackupUi.updateAndGet(this, new CollectionPredicate(elements, (byte) 3));
    }

    @Override
    public final Object set(int index, Object element) {
        // As in remove(int), the previous value is read before the loop and an out-of-range index
        // fails first.
        Object previous = get(index);
        boolean updated;
        do {
            int modification;
            PersistentList current;
            synchronized (CalendarBackupUi.sync) {
                ListStateRecord record = this.state;
                record.getClass();
                ListStateRecord currentRecord = (ListStateRecord) SnapshotKt.current(record);
                modification = currentRecord.modification;
                current = currentRecord.list;
            }
            current.getClass();
            PersistentList newList = current.setAt(index, element);
            // If the element set makes the list equal to current, there is no write and the
            // previous value is still returned.
            if (newList.equals(current)) {
                return previous;
            }
            ListStateRecord stateRecord = this.state;
            stateRecord.getClass();
            SnapshotContext snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                updated = CalendarBackupUi.attemptUpdate((ListStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot), modification, newList, false);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return previous;
    }

    @Override
    public final int size() {
        return CalendarBackupUi.getSyncState(this).list.getSize();
    }

    @Override
    public final int indexOf(Object element) {
        return CalendarBackupUi.getSyncState(this).list.indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return CalendarBackupUi.getSyncState(this).list.lastIndexOf(element);
    }

    @Override
    public final Object get(int index) {
        return CalendarBackupUi.getSyncState(this).list.get(index);
    }

    /**
     * Both array conversions are delegated to ColorConverter helpers that are given this list.
     */
    @Override
    public final Object[] toArray() {
        return ColorConverter.toObjectArray(this);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return CalendarBackupUi.getSyncState(this).list.containsAll(elements);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ColorConverter.toTypedArray(this, array);
    }

    @Override
    public final int describeContents() {
        // 0 declares no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Size and elements come from one immutable list, so the count written always matches the
        // elements that follow; writeValue accepts only types that Parcel supports.
        PersistentList list = CalendarBackupUi.getSyncState(this).list;
        int size = list.getSize();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeValue(list.get(index));
        }
    }
}
