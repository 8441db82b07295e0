/*
 * Walks the first size slots of a SlotArray in order; next returns null for an empty slot and
 * hands an exhausted iterator to Assertions.noSuchElement.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final SlotArray owner;
    public int index;

    public EntryIterator(SlotArray owner) {
        this.owner = owner;
        // Starting at -1 makes hasNext test index + 1 and lets next pre-increment onto the slot it
        // reads.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        int i = SlotArray.stamp;
        return (this.index + 1) < owner.size;
    }

    @Override
    public final Object next() {
        int i = SlotArray.stamp;
        Object obj = null;
        if (hasNext()) {
            if (this.owner.slots[++this.index] == null) {
                return null;
            }
            CoroutineUtils.failCast();
        }
        else {
            Assertions.noSuchElement();
        }

        return obj;
    }
}
