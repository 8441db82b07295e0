/*
 * Computes one coordinate of a popup's position from its anchor bounds and two alignments. A point
 * is aligned within the anchor's size, the matching aligned point within the popup width is
 * subtracted, and then the anchor origin and a fixed offset are added. Equality covers both
 * alignments and the offset.
 */
package unnamed;

public final class VerticalPopupPositionProvider implements Decoder {
    public final int offset;
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;

    public VerticalPopupPositionProvider(Alignment menuAlignment, Alignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int decode(RectHolder anchorBounds, long popupContentSize, int popupWidth) {
        int x = anchorBounds.size();
        int anchorX = anchorAlignment.align(0, x);
        // Negating the popup's aligned point places that point on the anchor's aligned point
        // rather than the popup's edge.
        int popupX = -menuAlignment.align(0, popupWidth);
        // Example: origin 100, anchor point 40, popup point 30 and offset 8 give 100 + 40 - 30 + 8
        // = 118.
        return anchorBounds.origin + anchorX + popupX + offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalPopupPositionProvider)) {
            return false;
        }
        VerticalPopupPositionProvider that = (VerticalPopupPositionProvider) other;
        return this.menuAlignment.equals(that.menuAlignment) && anchorAlignment.equals(that.anchorAlignment) &&
                this.offset == that.offset;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the two alignments' bias values and the offset, combined through
        // HashMixer with a multiplier of 31.
        return Integer.hashCode(this.offset) + HashMixer.mix(anchorAlignment.bias, Float.hashCode
                (this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Vertical(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" +
                anchorAlignment + ", offset=" + this.offset + ')';
    }
}
