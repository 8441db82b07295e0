/*
 * Presents the values of an ArrayMapBase as a live Collection: queries and removals go straight to
 * the map through value indexes, while add and addAll always throw. clear empties the whole map,
 * keys included.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final ArrayMapBase map;

    public ValuesCollection(ArrayMapBase arrayMapBase) {
        this.map = arrayMapBase;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument collection returns true without touching the map.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMapBase arrayMapBase = this.map;
        int index = arrayMapBase.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        // Only the single index that indexOfValue returned is removed, so one call takes out at
        // most one entry.
        arrayMapBase.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        ArrayMapBase arrayMapBase = this.map;
        int size = arrayMapBase.size;
        boolean z = false;
        for (int i = 0; i < size; i++) {
            if (elements.contains(arrayMapBase.valueAt(i))) {
                // After a removal, i and size both step back, so the same slot is checked again
                // and the bound tracks the smaller map.
                arrayMapBase.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        ArrayMapBase arrayMapBase = this.map;
        int size = arrayMapBase.size;
        boolean z = false;
        for (int i = 0; i < size; i++) {
            // Mirrors removeAll with the test inverted: values absent from elements are removed,
            // using the same index and size step-back.
            if (!elements.contains(arrayMapBase.valueAt(i))) {
                arrayMapBase.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        // The returned array is filled at call time, so later map changes do not affect it.
        ArrayMapBase arrayMapBase = this.map;
        int size = arrayMapBase.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMapBase.valueAt(i);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] destination) {
        ArrayMapBase arrayMapBase = this.map;
        int size = arrayMapBase.size;
        if (destination.length < size) {
            // A too-small destination is replaced by a new array of the same component type sized
            // exactly to the map.
            destination = (Object[]) Array.newInstance(destination.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            destination[i] = arrayMapBase.valueAt(i);
        }
        // Following the Collection contract, one slot after the last value is nulled. For example,
        // 3 values into a length-5 array fill slots 0 to 2, null slot 3 and leave slot 4
        // untouched.
        if (destination.length > size) {
            destination[size] = null;
        }
        return destination;
    }
}
