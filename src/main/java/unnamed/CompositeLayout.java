/*
 * Adds no behaviour; passes start and segments to SegmentedLayout.
 */
package unnamed;

public final class CompositeLayout extends SegmentedLayout {
    public CompositeLayout(SegmentStart start, Segment[] singleArray) {
        super(start, singleArray);
    }
}
