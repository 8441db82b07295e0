package unnamed;

/**
 * Padding values kept in a mutable state, so every read of a padding is a state read.
 */
public final class MutablePaddingValues implements ColorItem {
    /**
     * Starts at zero on all four sides. Every getter reads this state, so replacing the value
     * reaches all readers.
     */
    public final MutableState valuesState =
            BitMaskUtil.mutableStateOf(new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F));

    @Override
    public final float bottomPadding() {
        return ((ColorItem) valuesState.getValue()).bottomPadding();
    }

    @Override
    public final float leftPadding(LayoutDirectionHolder layoutDirection) {
        return ((ColorItem) valuesState.getValue()).leftPadding(layoutDirection);
    }

    @Override
    public final float rightPadding(LayoutDirectionHolder layoutDirection) {
        return ((ColorItem) valuesState.getValue()).rightPadding(layoutDirection);
    }

    @Override
    public final float topPadding() {
        return ((ColorItem) valuesState.getValue()).topPadding();
    }
}
