/*
 * Immutable map backed by a hash trie at root, with its entry count kept in size. Lookups and puts
 * hash the key, treating null as hash 0, and start the trie walk at shift 0. putValue returns a
 * new map, or this same map when nothing changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class PersistentMap2 extends AbstractMapBase {
    public static final PersistentMap2 EMPTY = new PersistentMap2(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public PersistentMap2(TrieNode root, int i) {
        this.root = root;
        this.size = i;
    }

    @Override
    public final Set getEntries() {
        return new MapSetView(this, (byte) 0);
    }

    @Override
    public final Set getKeys() {
        return new MapSetView(this, (byte) 1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj, obj != null ? obj.hashCode() : 0, 0);
    }

    @Override
    public final Collection getValues() {
        return new MapCollectionView(this, (byte) 2);
    }

    public final PersistentMap2 putValue(Object obj, MapValue value) {
        TrieNode node = this.root;
        NodeUpdate update = node.put(obj, obj != null ? obj.hashCode() : 0, 0, value);
        // A null update means the trie was unchanged, so this map is returned; size grows only
        // when the key was new, while replacing a value keeps it.
        return update == null ? this : new PersistentMap2((TrieNode) update.node, this.size + (update.added ? 1 : 0));
    }

    @Override
    public Object get(Object obj) {
        return this.root.get(obj, obj != null ? obj.hashCode() : 0, 0);
    }
}
