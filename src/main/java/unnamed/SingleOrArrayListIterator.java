/*
 * A list iterator over either an array slice or a single element, chosen by kind. Kind 0 reads
 * array slots at the cursor. Kind 1 returns the same element every time, moving the cursor between
 * 0 and 1. Cursor bookkeeping, through index, hasNext and hasPrevious, belongs to
 * IndexedListIterator.
 */
package unnamed;

public final class SingleOrArrayListIterator extends IndexedListIterator {
    public final byte kind;
    public final Object element;

    /**
     * In kind 0, index is the starting cursor and size is the bound, so next at cursor i returns
     * array[i].
     */
    public SingleOrArrayListIterator(Object[] array, int index, int size) {
        super(index, size, (byte) 0);
        this.kind = 0;
        this.element = array;
    }

    /**
     * Kind 1 behaves as a list of size 1: index 0 means before the element and index 1 means after
     * it.
     */
    public SingleOrArrayListIterator(Object element, int index) {
        super(index, 1, (byte) 0);
        this.kind = 1;
        this.element = element;
    }

    public final Object next() {
        byte kind = this.kind;
        Object element = this.element;
        Object object;
        switch (kind) {
            case 0:
                if (!this.hasNext()) {
                    // Past the end, throwNoSuchElement is called instead of reading the array.
                    CollectionErrors.throwNoSuchElement();
                    return null;
                } else {
                    // add 1 to index, and use index before incrementing it
                    object = ((Object[]) element)[this.index++];
                    return object;
                }
            default:
                if (!this.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return null;
                } else {
                    // Kind 1 only moves the cursor; next and previous return the same stored
                    // element.
                    this.index++;
                    return element;
                }
        }
    }

    public final Object previous() {
        byte kind = this.kind;
        Object element = this.element;
        Object previousElement;
        switch (kind) {
            case 0:
                if (!this.hasPrevious()) {
                    CollectionErrors.throwNoSuchElement();
                    previousElement = null;
                } else {
                    // sub 1 from index, then use that value
                    previousElement = ((Object[]) element)[--this.index];
                }
                return previousElement;
            default:
                if (!this.hasPrevious()) {
                    CollectionErrors.throwNoSuchElement();
                    return null;
                } else {
                    // sub 1 from index, then use that value
                    --this.index;
                    return element;
                }
        }
    }

}
