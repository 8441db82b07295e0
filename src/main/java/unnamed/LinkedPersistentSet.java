/*
 * Mutable builder for an insertion-ordered persistent set. Order lives in links, a map from each
 * element to a Links record of its previous and next neighbours; first and last mark the ends, and
 * END_MARKER stands for no neighbour. source caches the immutable set the builder came from or
 * last produced. Each change that alters contents nulls source so build makes a fresh set;
 * otherwise build hands back the cached one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class LinkedPersistentSet extends BaseMutableSet implements Collection, EventsComponentBuilder {
    public OrderedPersistentSet source;
    public Object first;
    public Object last;
    public final OrderedMapBuilder links;

    public LinkedPersistentSet(OrderedPersistentSet set) {
        super(0);
        this.source = set;
        this.first = set.firstElement;
        this.last = set.lastElement;
        this.links = new OrderedMapBuilder(set.map);
    }

    @Override
    public final int getSize() {
        return this.links.entryCount;
    }

    @Override
    public final boolean add(Object obj) {
        OrderedMapBuilder builder = this.links;
        // A duplicate returns false before source is cleared, so re-adding an existing element
        // keeps the cached build.
        if (builder.containsKey(obj)) {
            return false;
        }
        this.source = null;
        if (isEmpty()) {
            this.first = obj;
            this.last = obj;
            builder.put(obj, new Links());
            return true;
        }
        // Append: rewrite the old last entry keeping its previous and pointing next at the new
        // element, then link the new element back to the old last; e.g. with a then b, adding c
        // sets b's next to c and c's previous to b.
        Object lastLinks = this.links.get(this.last);
        lastLinks.getClass();
        this.links.put(this.last, new Links(((Links) lastLinks).previous, obj));
        this.links.put(obj, new Links(this.last));
        this.last = obj;
        return true;
    }

    public final OrderedPersistentSet build() {
        OrderedPersistentSet current = this.source;
        if (current != null) {
            return current;
        }
        OrderedPersistentSet built = new OrderedPersistentSet(this.first, this.last, this.links.build());
        this.source = built;
        return built;
    }

    @Override
    public final void clear() {
        OrderedMapBuilder builder = this.links;
        // Clearing an already empty builder leaves source intact, since the contents do not
        // change.
        if (!builder.isEmpty()) {
            this.source = null;
        }
        builder.clear();
        this.first = ColorDefaultsKt.END_MARKER;
        this.last = ColorDefaultsKt.END_MARKER;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.links.containsKey(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes must match first; against either persistent set form the trie roots are compared
        // directly, and any other Set falls back to the inherited comparison.
        if ((obj instanceof Set) && this.links.entryCount == ((Set) obj).size()) {
            Set set = (Set) obj;
            return set instanceof OrderedPersistentSet ? this.links.root.contentEquals(((OrderedPersistentSet) obj).map.root, new EqualityCheck((byte) 18)) : set instanceof LinkedPersistentSet ? this.links.root.contentEquals(((LinkedPersistentSet) obj).links.root, new EqualityCheck((byte) 19)) : super.equals(obj);
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new LinkedSetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        OrderedMapBuilder builder = this.links;
        Links removed = (Links) builder.remove(obj);
        if (removed == null) {
            return false;
        }
        Object next = removed.next;
        Object previous = removed.previous;
        this.source = null;
        ColorDefaultsKt sentinel = ColorDefaultsKt.END_MARKER;
        // A previous of END_MARKER means the removed element was first, so first moves to its
        // successor; the same reasoning moves last. E.g. removing b from a, b, c sets a's next to
        // c and c's previous to a.
        if (previous != sentinel) {
            Object previousLinks = builder.get(previous);
            previousLinks.getClass();
            builder.put(previous, new Links(((Links) previousLinks).previous, next));
        } else {
            this.first = next;
        }
        if (next != sentinel) {
            Object nextLinks = builder.get(next);
            nextLinks.getClass();
            builder.put(next, new Links(previous, ((Links) nextLinks).next));
        } else {
            this.last = previous;
        }
        return true;
    }
}
