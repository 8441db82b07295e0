/*
 * Wraps the iterator of filter.a and lazily yields only the elements whose filter.c result matches
 * filter.b, looking ahead one element at a time.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, fl2 {
    public final go1 filter;
    public final Iterator source;
    /**
     * A value of -1 means the next element is not yet known, 0 means the source is exhausted, and
     * 1 means nextValue holds a ready element.
     */
    public int state;
    public Object nextValue;

    public FilteringIterator(go1 filter) {
        this.filter = filter;
        this.source = filter.a.iterator();
        this.state = -1;
    }

    // Finds the next element whose predicate result equals the expected value.
    public final void advance() {
        while (true) {
            Iterator iter = this.source;
            if (!iter.hasNext()) {
                state = 0;
                return;
            }
            Object next = iter.next();
            go1 filterRef = this.filter;
            // When filter.b is false the test inverts, and elements for which filter.c returns
            // false are kept; a non-Boolean result throws ClassCastException.
            boolean matches = ((Boolean) filterRef.c.invoke(next)).booleanValue() == filterRef.b;
            if (matches) {
                nextValue = next;
                state = 1;
                return;
            }
        }
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            dw1.x();
            return null;
        }
        Object result = nextValue;
        nextValue = null;
        // Resetting to -1 makes the following hasNext or next pull a new element, and clearing
        // nextValue drops the reference to the returned one.
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
