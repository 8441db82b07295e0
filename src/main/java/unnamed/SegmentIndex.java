/*
 * Maps segment keys to their position and start offset in a list of sized segments, and lets one
 * segment be resized while the offsets after it follow. The constructor rejects a negative
 * startIndex through CheckUtil.fail. It then walks entries in order, storing a SegmentSlot per key
 * with the sum of the earlier sizes as its offset. resizeSegment changes one slot's size and
 * shifts the other slots by scanning the map's backing arrays directly.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndex {

    public final ArrayList entries;
    public final int startIndex;
    public final ArrayList segments;
    public final SavedState segmentByKey;
    public final LazyHolder scrollCache;
    public int cursor;

    public SegmentIndex(int startIndex, ArrayList entries) {
        this.entries = entries;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            CheckUtil.fail("Invalid start index");
        }

        this.segments = new ArrayList<>();
        SavedState segmentByKey = new SavedState();
        // Offsets are prefix sums: sizes 3, 5 and 2 give offsets 0, 3 and 8.
        int offset = 0;
        int index = 0;

        for (int size = entries.size(); index < size; ++index) {
            SegmentSpec interval = (SegmentSpec) this.entries.get(index);
            int key = interval.key;
            int segmentSize = interval.size;
            segmentByKey.set(key, new SegmentSlot(index, offset, segmentSize));
            offset += segmentSize;
        }

        this.segmentByKey = segmentByKey;
        SegmentLambda cacheLookup = new SegmentLambda(this, (byte) 1);
        this.scrollCache = new LazyHolder(cacheLookup);
    }

    /**
     * Returns false only when segmentId has no slot; a found slot returns true even when its size
     * is unchanged.
     */
    public final boolean resizeSegment(int segmentId, int newSize) {
        IntKeyedMap map = this.segmentByKey;
        SegmentSlot interval = (SegmentSlot) map.get(segmentId);
        if (interval != null) {
            int offset = interval.offset;
            int delta = newSize - interval.size;
            interval.size = newSize;
            if (delta != 0) {
                // Walk the hash table's metadata groups and shift every later segment by the size change.
                Object[] values = map.values;
                long[] metadata = map.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before lastGroup cover 8 slots; at group == lastGroup the
                            // expression gives 7, and the method returns after that group.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low metadata byte below 128 marks an occupied slot, whose
                                // value sits at group * 8 + slot.
                                if ((0xffL & word) < 128L) {
                                    SegmentSlot other = (SegmentSlot) values[(group << 3) + slot];
                                    int otherOffset = other.offset;
                                    // Every other slot at or after the resized one's offset moves
                                    // by delta, including a zero-size slot sharing that offset.
                                    // Resizing the size-5 segment at offset 3 to 7 moves offset 8
                                    // to 10. A shift that would go negative leaves that offset as
                                    // it was.
                                    if (otherOffset >= offset && other != interval) {
                                        int shifted = otherOffset + delta;
                                        if (shifted >= 0) {
                                            other.offset = shifted;
                                        }
                                    }
                                }
                                // Brings the next slot's metadata byte into the low 8 bits.
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                return true;
                            }
                        }
                        if (group == lastGroup) {
                            return true;
                        }
                        group++;
                    }
                }
            }
            return true;
        }

        return false;
    }
}
