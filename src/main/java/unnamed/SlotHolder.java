/*
 * Pairs an ItemSize source with a mutable pending mz3 value and a count.
 */
package unnamed;

public final class SlotHolder {
    public final ItemSize source;
    public mz3 pending;
    public int count;

    public SlotHolder(ItemSize itemSize) {
        this.source = itemSize;
    }
}
