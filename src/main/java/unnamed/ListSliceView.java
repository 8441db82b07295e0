/*
 * Read-only view of a contiguous range of a BaseList that copies nothing. Reads are shifted by
 * fromIndex into the source, and slicing a slice builds a new view directly on the original
 * source.
 */
package unnamed;

import java.util.List;

public final class ListSliceView extends AbstractReadOnlyList implements RandomAccessList
{
    public final BaseList source;
    public final int fromIndex;
    public final int size;

    public ListSliceView(BaseList source, int fromIndex, int toIndex)
    {
        super(0);
        this.source = source;
        this.fromIndex = fromIndex;

        // The range is checked against the source size before size is derived. For example,
        // fromIndex 2 and toIndex 5 give size 3.
        ComposeHelpers.checkRange(fromIndex, toIndex, source.getSize());

        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize()
    {
        return this.size;
    }

    @Override
    public final Object get(int index)
    {
        ComposeHelpers.checkIndex(index, this.size);
        return this.source.get(index + this.fromIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex)
    {
        ComposeHelpers.checkRange(fromIndex, toIndex, this.size);

        // Offsets are added to this view's start. For example, a view starting at 2 with
        // subList(1, 3) covers source indices 3 to 4.
        return new ListSliceView(this.source, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }
}
