package unnamed;

/**
 * Places a popup above its anchor rectangle, or below it when there is no room above.
 */
public final class AboveAnchorPositionProvider implements j04 {
    public final int offset;

    public AboveAnchorPositionProvider(int offset) {
        this.offset = offset;
    }

    @Override
    public long e(uf2 rectHolder, long windowSize, xn2 layoutDirection, long popupContentSize) {

        int x = rectHolder.a;
        // The high 32 bits of a packed size are the width and the low 32 bits are the height.
        // windowSize is packed the same way.
        int popupWidth = (int) (popupContentSize >> 32);

        if (x + popupWidth > (int) (windowSize >> 32)) {
            // popup overflows
            int positionShiftedToLeft = rectHolder.c - popupWidth;
            if (positionShiftedToLeft < 0) {
                // could not shift to left either
                x = x + (rectHolder.d() - popupWidth) / 2;
            } else {
                x = positionShiftedToLeft;
            }
        }

        // above the anchor, or below it when there is no room above
        int y = rectHolder.b - (int) (popupContentSize & 0xFFFFFFFFL) - offset;
        if (y < 0) {
            y = rectHolder.d + offset;
        }

        // Packs x into the high half and y into the low half. y is masked so that its sign does
        // not spill into x.
        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }
}
