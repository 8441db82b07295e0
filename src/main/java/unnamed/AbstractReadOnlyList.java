/*
 * A List base class that rejects every index-based change: add, addAll, remove and set are final
 * and always throw UnsupportedOperationException. Equality, hashing and both searches are built
 * only from size(), iterator() and listIterator(), which subclasses supply. Iteration, list
 * iteration and subList return ReadOnlyIterator, ReadOnlyListIterator and ReadOnlySubList objects
 * that read back through this list, so views reflect it rather than a snapshot.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractReadOnlyList extends AbstractReadOnlyCollection implements List {
    public AbstractReadOnlyList() {}

    public AbstractReadOnlyList(int i) {}

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof List)) {
            return false;
        }
        // Sizes are compared first so the paired walk below can never call next() past the end of
        // the other list. Elements are then matched position by position with
        // BlendModeMapper.areEqual, and the first mismatch ends the check.
        if(this.size() == ((Collection)other).size()) {
            Iterator otherIterator = ((Collection)other).iterator();
            Iterator thisIterator = this.iterator();
            while(thisIterator.hasNext()) {
                if(!BlendModeMapper.areEqual(thisIterator.next(), otherIterator.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the 31-based fold that the List contract requires, with null counted as 0. For
        // [a, b] the result is (31 + h(a)) * 31 + h(b). Equal lists therefore hash alike across
        // List implementations.
        int result = 1;
        for(Object item: this) {
            int itemHash = item == null ? 0 : item.hashCode();
            result = result * 0x1F + itemHash;
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        int index = 0;
        for(Object item: this) {
            if(BlendModeMapper.areEqual(item, element)) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(this, ((byte)0));
    }

    @Override
    public int lastIndexOf(Object element) {
        // The cursor starts past the last element and walks backwards. After previous() returns a
        // match, nextIndex() is exactly that element's index: in a 3-element list matching at
        // index 1, nextIndex() gives 1. The first match found from the end is therefore the last
        // one.
        ListIterator listIterator = this.listIterator(this.size());
        while(listIterator.hasPrevious()) {
            if(BlendModeMapper.areEqual(listIterator.previous(), element)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }
}
