/*
 * List of ModifierNode elements backed by two parallel stores: values holds the elements and keys
 * holds one packed long per index, which findMinimum reads as a hit distance. Every List mutator
 * throws UnsupportedOperationException, yet removeRange and clear change both stores, so holders
 * of this class can shrink it while List callers cannot add or replace. Lookups compare through
 * BlendModeMapper.areEqual and treat any non-ModifierNode as absent. cursor marks the last index
 * that findMinimum skips, and -1 means the scan starts at index 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

public final class ReadOnlyRangeList implements List, ReadOnlyCollectionMarker {
    public final GrowableArray values;
    /**
     * Index i here belongs with index i of values, so both stores must shrink together.
     */
    public final LongRingBuffer keys;
    public int cursor;

    /**
     * Both stores start with capacity 16, and cursor -1 lets findMinimum scan from index 0.
     */
    public ReadOnlyRangeList() {
        this.values = new GrowableArray(16);
        this.keys = new LongRingBuffer(16);
        this.cursor = -1;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ColorConverter.toArray(this, array);
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i, 6);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final long findMinimum() {
        // The starting value is a packed positive-infinity distance with both flags false, so any
        // stored key that compareHitDistance ranks lower replaces it.
        long defaultValue = CoroutineLauncher.packHitDistance(Float.POSITIVE_INFINITY, false, false);
        // Only indices after cursor are scanned: with cursor 1 and size 3 only index 2 is read,
        // and with size 0 the default comes back unchanged.
        int startIdx = this.cursor + 1;
        int size = this.values.size;
        if (startIdx <= size - 1) {
            while (true) {
                long currentValue = this.keys.get(startIdx);
                if (ModifierMaterializer.compareHitDistance(currentValue, defaultValue) < 0) {
                    defaultValue = currentValue;
                }
                // Stops early once the best key so far has a negative hit distance and isInLayer
                // holds for it; otherwise the loop ends after the last index.
                if ((ModifierMaterializer.hitDistance(defaultValue) < 0.0f && ModifierMaterializer.isInLayer(defaultValue)) || startIdx == size - 1) {
                    return defaultValue;
                }
                startIdx++;
            }
        }
        return defaultValue;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addFirst(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addLast(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void removeRange(int fromIndex, int toIndex) {
        // An empty or reversed range does nothing; otherwise the same span is removed from both
        // stores so their indices stay paired.
        if (fromIndex >= toIndex) {
            return;
        }
        this.values.removeRange(fromIndex, toIndex);
        this.keys.removeRange(fromIndex, toIndex);
    }

    @Override
    public final void clear() {
        // Resetting cursor makes the next findMinimum scan from index 0, and keys is emptied by
        // setting its size to zero.
        this.cursor = -1;
        this.values.clear();
        this.keys.size = 0;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-ModifierNode argument is never present, so it skips the scan.
        if (!(obj instanceof ModifierNode)) {
            return false;
        }
        return this.indexOf((ModifierNode) obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Each element is cast to ModifierNode, so a collection holding any other non-null type
        // throws ClassCastException instead of returning false.
        Iterable collection = (Iterable) elements;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!this.contains((ModifierNode) iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        Object obj = this.values.get(i);
        // A null slot throws NullPointerException here rather than being returned.
        obj.getClass();
        return (ModifierNode) obj;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ModifierNode) {
            ModifierNode node = (ModifierNode) obj;
            GrowableArray growableArray = this.values;
            int size = growableArray.size;
            // Linear scan from the front in which the first equal node wins, so a duplicate
            // reports its lowest index.
            for (int i = 0; i < size; i++) {
                if (BlendModeMapper.areEqual(growableArray.get(i), node)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyListIterator(this, 0, 7);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ModifierNode) {
            ModifierNode node = (ModifierNode) obj;
            GrowableArray growableArray = this.values;
            int index = growableArray.size - 1;
            // Scans from the last index down to 0 and returns the highest matching index.
            while (-1 < index) {
                if (BlendModeMapper.areEqual(growableArray.get(index), node)) {
                    return index;
                }
                index--;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0, 7);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        // The size comes from values alone and relies on keys holding the same count.
        return this.values.size;
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        // The bounds i and i2 go to ReadOnlySubList, with this list as its source.
        return new ReadOnlySubList(this, i, i2);
    }

    @Override
    public final Object[] toArray() {
        return ColorConverter.toArray(this);
    }
}
