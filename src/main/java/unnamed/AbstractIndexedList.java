/*
 * Base list whose final remove(int) and size() forward to the abstract removeItem and sizeImpl, so
 * a subclass supplies only those two.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, gl2 {
    public AbstractIndexedList() {}

    /**
     * The int argument is ignored.
     */
    public AbstractIndexedList(int i) {}

    @Override // java.util.List
    public final Object remove(int i) {
        return removeItem(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return sizeImpl();
    }

    public abstract Object removeItem(int i);

    public abstract int sizeImpl();
}
