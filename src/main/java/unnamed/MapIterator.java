/*
 * Keeps iteration state over a HashMapBuilder by slot index. index is the next slot to look at.
 * expectedSize holds the builder's modification count recorded at the last change made through
 * this iterator. lastReturned is the slot last handed out, or -1 when there is none. hasNext only
 * compares index with the builder length, so it relies on skipEmptySlots having run after index
 * moved.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MapIterator {
    public Object map;
    public int index;
    public int expectedSize;
    public int lastReturned;

    public int readShort(int index) {
        if (index < expectedSize) {
            return ((ByteBuffer) map).getShort(lastReturned + index);
        }
        return 0;
    }

    public void checkForComodification() {
        if (HashMapBuilder.getModCount((HashMapBuilder) map) != expectedSize) {
            CoroutineErrors.concurrentModification();
        }
    }

    public void skipEmptySlots() {
        HashMapBuilder builder = (HashMapBuilder) map;
        // A negative entry in the presence array marks an empty slot, and these are passed over.
        // The loop stops at the length, so index can end equal to it.
        while (index < HashMapBuilder.getLength(builder) && HashMapBuilder.getPresenceArray(builder)[index] < 0) {
            index++;
        }
    }

    public boolean hasNext() {
        return index < HashMapBuilder.getLength((HashMapBuilder) map);
    }

    public void remove() {
        HashMapBuilder builder = (HashMapBuilder) map;
        // Fails before touching the builder when its modification count differs from the recorded
        // one.
        checkForComodification();
        if (lastReturned != -1) {
            builder.checkIsMutable();
            builder.removeEntryAt(lastReturned);
            // Resetting to -1 makes a second remove without a new next fail. The count is then
            // re-recorded so this iterator's own removal is not reported as concurrent.
            lastReturned = -1;
            expectedSize = HashMapBuilder.getModCount(builder);
            return;
        }
        CoroutineErrors.error("Call next() before removing element from the iterator.");
    }

    public MapIterator() {
        if (LazySingleton.instance == null) {
            LazySingleton.instance = new LazySingleton((byte) 21);
        }
    }

    public MapIterator(int i) {}
}
