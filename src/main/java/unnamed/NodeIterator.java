/*
 * Iterates groups stored five ints each in the table's flat groups array, from start to end. Each
 * step jumps by the value in the group's fourth slot, so nested groups are skipped: at index 0
 * with groups[3] = 4 the next index is 4. A version captured at construction makes next throw if
 * the table changed, and construction throws while a writer is active.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentMap;

import java.util.Iterator;

public final class NodeIterator implements Iterator, ReadOnlyCollectionMarker {
   public int index;
   public final PersistentMap table;
   public final int end;
   public final int version;

   public NodeIterator(PersistentMap table, int start, int end) {
      this.table = table;
      this.end = end;
      this.index = start;
      this.version = table.version;
      if (table.writerActive) {
         ConcurrentModificationChecks.throwConcurrentModification();
      }

   }

   @Override
   public final boolean hasNext() {
      // Compares indices only; a concurrent change surfaces on next, not here.
      return index < end;
   }

   @Override
   public final Object next() {
      if (this.table.version != this.version) {
         ConcurrentModificationChecks.throwConcurrentModification();
      }

      int current = this.index;
      this.index = this.table.groups[current * 5 + 3] + current;
      return new PersistentMapEntry(this.table, current, this.version);
   }

   @Override
   public final void remove() {
      // Iteration is read-only, so remove always throws.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
