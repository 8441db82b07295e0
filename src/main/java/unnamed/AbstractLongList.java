/*
 * Abstract random-access list of primitive longs; subclasses supply unboxed add and get, and
 * construction passes false upward.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongList extends AbstractProtobufList implements RandomAccess, NonBoxingCollection {
    public abstract void addLong(long value);

    public abstract long getLong(int index);

    protected AbstractLongList() {
        super(false);
    }
}
