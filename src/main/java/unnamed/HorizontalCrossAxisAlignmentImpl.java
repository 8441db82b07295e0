/*
 * Adapts an IntCombiner into a cross-axis alignment. align forwards to the combiner with its first
 * two arguments swapped. Equality, hashing and text all come from the wrapped combiner alone.
 */
package unnamed;

public final class HorizontalCrossAxisAlignmentImpl
extends ListFactory {
    public final IntCombiner combiner;

    public HorizontalCrossAxisAlignmentImpl(IntCombiner intCombiner) {
        this.combiner = intCombiner;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HorizontalCrossAxisAlignmentImpl)) {
            return false;
        }
        object = (HorizontalCrossAxisAlignmentImpl)object;
        // Two instances are equal exactly when their combiners compare equal, which keeps equals
        // consistent with hashCode.
        if (!BlendModeMapper.areEqual(this.combiner, ((HorizontalCrossAxisAlignmentImpl)object).combiner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.combiner.hashCode();
    }

    @Override
    public final int align(int n, int n2, HeaderBuilder headerBuilder) {
        // The parameters are passed as (n2, n), so the combiner receives the second parameter
        // first; swapping them back would change every alignment result.
        return this.combiner.merge(n2, n, headerBuilder);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.combiner + ')';
    }
}
