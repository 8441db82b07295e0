/*
 * Entry view of a BuilderMap that supports reading and removal: size, emptiness, clearing,
 * membership and removal all go straight to the map, so changes show both ways, while adding is
 * refused.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends BaseMutableSet {
    public final BuilderMap map;

    public EntrySetView(BuilderMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final int getSize() {
        return map.size();
    }

    @Override
    public final boolean add(Object obj) {
        ((Map.Entry) obj).getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the view empties the backing map.
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-entries cannot be in the set, so they yield false instead of a cast error; remove
        // below does the same.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return map.containsEntry(entry);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        return map.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return map.removeEntry(entry);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // The map's mutability check runs before the inherited bulk removal starts.
        map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        map.checkIsMutable();
        return super.retainAll(collection);
    }
}
