/*
 * Read-only view of a range of a SizedList that reads through to the source instead of holding its
 * own elements.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends ReadOnlyList {
    public final SizedList source;
    public final int offset;
    public final int size;

    public ListSlice(SizedList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source's count before size is stored.
        CoroutineLauncher.checkRange(fromIndex, toIndex, source.count());
        this.size = (toIndex - fromIndex);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        CoroutineLauncher.checkIndex(index, this.size);
        // Index 1 of a slice over 2..5 reads source.get(3).
        return this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CoroutineLauncher.checkRange(fromIndex, toIndex, this.size);
        // Nested slices point straight at the original source with a combined offset, so no chain
        // of views is built.
        return new ListSlice(this.source, fromIndex + this.offset, toIndex + this.offset);
    }
}
