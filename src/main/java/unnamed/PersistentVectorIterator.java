/*
 * Iterates a persistent vector whose elements sit in a trie of 32-wide leaves followed by a
 * separate tail array. A TrieIterator serves the trie part, and later positions are read straight
 * from the tail. index is moved in step with both.
 */
package unnamed;

public final class PersistentVectorIterator
extends BaseVectorIterator {
    public final Object[] tail;
    public final TrieIterator treeIterator;

    public PersistentVectorIterator(Object[] arrobject, Object[] arrobject2, int n, int n2, int n3) {
        super(n, n2, (byte)1);
        this.tail = arrobject2;
        // (n2 - 1) is rounded down to a multiple of 32. For n2 = 70 this gives 64, so the trie
        // covers indices 0 to 63 and the tail covers 64 to 69. For n2 = 64 it gives 32, so the
        // last full leaf sits in the tail.
        int n4 = n2 - 1 & ~0x1F;
        // A starting index that lies in the tail is clamped to n4 for the trie iterator.
        int n5 = n > n4 ? n4 : n;
        this.treeIterator = new TrieIterator(arrobject, n5, n4, n3);
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            if (this.treeIterator.hasNext()) {
                ++this.index;
                return this.treeIterator.next();
            }
            Object[] arrobject = this.tail;
            int n = this.index++;
            // Once the trie is exhausted, the vector index minus baseIndex gives the position in
            // the tail.
            return arrobject[n - this.treeIterator.baseIndex];
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            int n = this.index;
            int n2 = this.treeIterator.baseIndex;
            // When index is at or below baseIndex, the previous element belongs to the trie and
            // comes from the tree iterator.
            if (n <= n2) {
                this.index = n - 1;
                return this.treeIterator.previous();
            }
            this.index = n = n - 1;
            return this.tail[n - n2];
        }
        Assertions.fail();
        return null;
    }
}
