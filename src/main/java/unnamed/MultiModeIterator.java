/*
 * Read-only iterator with three behaviours. Kind 0 skips the first count elements of the source,
 * kind 1 pairs each element with a running index, and kind 2 yields at most count elements.
 * remaining holds the skip count, the next index or the elements left, depending on kind.
 */
package unnamed;

import java.util.Iterator;

public final class MultiModeIterator implements Iterator, ReadOnlyCollectionMarker {
    public int remaining;
    public final byte kind;
    public final Iterator source;

    public MultiModeIterator(SkippingSequence skippingSequence) {
        this.kind = (byte) 0;
        this.source = skippingSequence.source.iterator();
        this.remaining = skippingSequence.count;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        Iterator iterator = this.source;
        switch (b) {
            case 0:
                // Skipping happens lazily on the first hasNext or next call. For example, count 2
                // over a, b, c, d drops a and b and then yields c and d. A count beyond the source
                // length leaves nothing.
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
                return iterator.hasNext();
            case 1:
                return this.source.hasNext();
            default:
                if (this.remaining > 0 && this.source.hasNext()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = null;
        Iterator iterator = this.source;
        switch (b) {
            case 0:
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
                return iterator.next();
            case 1:
                // The index starts at 0 and turns negative after Integer.MAX_VALUE elements, which
                // raises the index overflow error.
                int index = this.remaining;
                this.remaining = index + 1;
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                return new IndexedItem(index, iterator.next());
            default:
                int left = this.remaining;
                // Once count elements have been returned, next fails through
                // Assertions.throwNoSuchElement even if the source has more; e.g. count 2 over a,
                // b, c gives only a and b.
                if (left == 0) {
                    Assertions.throwNoSuchElement();
                    return obj;
                }
                this.remaining = left - 1;
                return this.source.next();
        }
    }

    @Override
    public final void remove() {
        // Every kind refuses removal with the same message.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiModeIterator(TakingSequence takingSequence) {
        this.kind = (byte) 2;
        int count = takingSequence.count;
        this.remaining = count;
        this.source = takingSequence.source.iterator();
    }

    /**
     * Indexed mode. remaining starts at the int default 0, so the first pair has index 0.
     */
    public MultiModeIterator(Iterator iterator) {
        this.kind = (byte) 1;
        iterator.getClass();
        this.source = iterator;
    }
}
