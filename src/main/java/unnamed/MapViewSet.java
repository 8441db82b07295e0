/*
 * Set view over a TrieMapBuilder: kind 0 exposes its entries, and any other kind exposes its keys.
 * Size, contains and iteration all read the builder directly instead of a copy.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final byte kind;
    public final TrieMapBuilder map;

    public MapViewSet(TrieMapBuilder hashMapBuilder, byte b) {
        this.kind = b;
        this.map = hashMapBuilder;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // In the entry view, an object that is not a Map.Entry is never contained; entries
                // are checked against the map by MapEntryHelpers.containsEntry.
                return !(obj instanceof Map.Entry) ? false : MapEntryHelpers.containsEntry(this.map, (Map.Entry) obj);
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TrieMapBuilder hashMapBuilder = this.map;
                NodeTable node = hashMapBuilder.root;
                // getClass() null-checks the root before the iterator is built.
                node.getClass();
                // Eight EntrySlot objects are created up front, all carrying this view's mode
                // byte: 0 in the entry branch and 1 in the key branch.
                NodeSlot[] slots = new NodeSlot[8];
                for (int i = 0; i < 8; i++) {
                    slots[i] = new EntrySlot((byte) 0);
                }
                return new EntryIterator(node, slots);
            default:
                TrieMapBuilder hashMapBuilder2 = this.map;
                NodeTable node2 = hashMapBuilder2.root;
                node2.getClass();
                NodeSlot[] slots2 = new NodeSlot[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    slots2[i2] = new EntrySlot((byte) 1);
                }
                return new EntryIterator(node2, slots2);
        }
    }
}
