/*
 * Adapts a MutableElementSet to java.util.Collection. size, isEmpty, contains, add, remove,
 * removeAll, retainAll and clear read or change the backing set directly. Iteration wraps the set
 * in a SetElementIterator. addAll and removeIf always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ObjectSetCollection implements Collection, ReadOnlyCollectionMarker {
    public final MutableElementSet backingSet;

    public ObjectSetCollection() {
        int v = ObjectSetDefaults.defaultCapacity;
        // The backing set is created with 6 passed to its constructor.
        this.backingSet = new MutableElementSet(6);
    }

    public final boolean add(Object element) {
        return this.backingSet.add(element);
    }

    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void clear() {
        this.backingSet.clear();
    }

    public final boolean contains(Object element) {
        return this.backingSet.contains(element);
    }

    public final boolean containsAll(Collection elements) {
        // Stops at the first element that is missing; an empty argument returns true.
        for (Object element : elements) {
            if (!this.backingSet.contains(element)) {
                return false;
            }
        }

        return true;
    }

    public final boolean isEmpty() {
        // Reads the set's size field directly, so zero elements means empty.
        return this.backingSet.size == 0;
    }

    public final Iterator iterator() {
        return (Iterator) (new SetElementIterator((new SetElementSource(this.backingSet))));
    }

    public final boolean remove(Object element) {
        return this.backingSet.remove(element);
    }

    public final boolean removeAll(Collection elements) {
        return this.backingSet.removeAll(elements);
    }

    public final boolean removeIf(Predicate filter) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean retainAll(Collection elements) {
        return this.backingSet.retainAll(elements);
    }

    public final int size() {
        return this.backingSet.size;
    }

    public final Object[] toArray(Object[] array) {
        // Both array conversions are delegated to ColorConverter helpers, which receive this
        // collection.
        return ColorConverter.collectionToArrayInto(this, array);
    }

    public final Object[] toArray() {
        return ColorConverter.collectionToArray((Collection) this);
    }
}
