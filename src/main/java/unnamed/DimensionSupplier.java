/*
 * Returns one value from the source's pager on each call, chosen by the tag.
 */
package unnamed;

public final class DimensionSupplier implements NullaryFunction {
    public final byte tag;
    public final PagedRepository source;

    public DimensionSupplier(PagedRepository source, byte tag) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        PagedRepository source = this.source;
        switch (tag) {
            case 0:
                return source.pager.start();
            case 1:
                return source.pager.end();
            // Any tag other than 0 and 1 gives size minus offset as a float; for example, size 10
            // and offset 3 give 7.0.
            default:
                return (float) (source.pager.size() - source.pager.offset());
        }
    }
}
