/*
 * Index-based iterator that walks a MapHolder's keys (kind 0), a MapHolder's values (kind 1) or an
 * ArrayHolder's items (kind 2), with support for remove. index is the next position to read. size
 * is copied from the source at construction and decremented by this iterator's own removals, so
 * other changes to the source do not update it.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, ReadOnlyCollectionMarker {
    public int index;
    public boolean canRemove;
    public int size;
    public byte kind;
    public Object source;

    /**
     * kind and source keep their defaults, 0 and null, unless one of the other constructors sets
     * them.
     */
    public IndexedIterator(int size) {
        this.size = size;
    }

    public IndexedIterator(ArrayHolder arrayHolder) {
        this(arrayHolder.size);
        this.kind = (byte) 2;
        this.source = arrayHolder;
    }

    public IndexedIterator(MapHolder mapBuilder, byte kind) {
        this(mapBuilder.size);
        this.kind = kind;
        this.source = mapBuilder;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            byte b = this.kind;
            Object obj = this.source;
            Object e = null;
            switch (b) {
                case 0:
                    e = ((MapHolder) obj).keyAt(i);
                    break;
                case 1:
                    e = ((MapHolder) obj).valueAt(i);
                    break;
                default:
                    Object[] objArr = ((ArrayHolder) obj).items;
                    // Any kind other than 0 or 1 reads directly from the ArrayHolder's items
                    // array.
                    e = objArr[i];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return e;
        }
        // Past the end, noSuchElement is called, and the null return after it is only reached if
        // that call returns.
        Assertions.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove is allowed once per next: next sets canRemove and this method clears it, so a
        // second remove fails.
        if (this.canRemove) {
            // index steps back to the element just returned, so the following next reads that
            // position again. For example, after next returned item 2, index drops from 3 to 2,
            // item 2 is removed, and size goes from 5 to 4.
            int i = this.index - 1;
            this.index = i;
            byte b = this.kind;
            Object obj = this.source;
            switch (b) {
                case 0:
                    ((MapHolder) obj).removeAt(i);
                    break;
                case 1:
                    ((MapHolder) obj).removeAt(i);
                    break;
                default:
                    ((ArrayHolder) obj).removeAt(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        ErrorHelpers.fail("Call next() before removing an element.");
    }
}
