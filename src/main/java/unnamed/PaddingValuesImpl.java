/*
 * Padding values held in a MutableState of InsetValues, so setInsets swaps all four sides at once
 * and every getter, equals and toString read the current value back. Each calculate method ignores
 * density and returns the stored side directly.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesImpl implements InsetsSource {
    public final String name;
    public final MutableState insetsState;

    public PaddingValuesImpl(InsetValues insets, String name) {
        this.name = name;
        this.insetsState = BitMaskUtil.mutableStateOf(insets);
    }

    @Override
    public final int calculateTopPadding(Density density) {
        return getInsets().top;
    }

    @Override
    public final int calculateRightPadding(Density density, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final int calculateBottomPadding(Density density) {
        return getInsets().bottom;
    }

    /**
     * Returns left whatever the layout direction, so right-to-left layouts do not swap sides;
     * calculateRightPadding does the same.
     */
    @Override
    public final int calculateLeftPadding(Density density, LayoutDirection layoutDirection) {
        return getInsets().left;
    }

    public final InsetValues getInsets() {
        return (InsetValues) this.insetsState.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        // Equality compares only the current insets, so two instances with different names are
        // equal when their sides match.
        return BlendModeMapper.areEqual(getInsets(), ((PaddingValuesImpl) obj).getInsets());
    }

    public final void setInsets(InsetValues insets) {
        this.insetsState.setValue(insets);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the name alone and does not change when setInsets replaces the
        // insets.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        int left = getInsets().left;
        int top = getInsets().top;
        int right = getInsets().right;
        int bottom = getInsets().bottom;
        // For the name "status" with left 1 and top 2, the output begins "status(left=1, top=2";
        // appendPairs then adds right and bottom, and the closing parenthesis is appended after
        // them.
        StringBuilder sb = new StringBuilder(this.name);
        sb.append("(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        StringBuilderUtils.appendPairs(sb, ", right=", right, ", bottom=", bottom);
        return sb.append(")").toString();
    }
}
