/*
 * Places content vertically within the available height, keeping a margin at both ends. Content
 * that fits is positioned by the alignment and clamped into [margin, space - margin - size].
 * Content that does not fit between the margins is centered instead. Equality uses the alignment
 * and margin, while the hash uses the alignment's bias and the margin.
 */
package unnamed;

public final class VerticalAlignment implements Decoder {
    public final Alignment alignment;
    public final int margin;

    public VerticalAlignment(Alignment alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override  // unnamed.Decoder
    public final int decode(RectHolder remeasurable, long constraints, int placeableSize) {
        // The available height is taken from the low 32 bits of the packed constraints.
        int space = (int)(constraints & 0xFFFFFFFFL);
        int marginPx = this.margin;
        // Content at least as large as the space inside both margins is centered. With space 100,
        // margin 10 and size 90, 90 >= 80 gives round(10 / 2) = 5.
        if(placeableSize >= space - marginPx * 2) {
            return Math.round(((float)(space - placeableSize)) / 2.0f * 1.0f);
        }
        // Fitting content is aligned, then clamped. With space 100, margin 10 and size 50, the
        // result is held within [10, 40].
        return CalendarUtils.coerceInInt(this.alignment.align(placeableSize, space), marginPx, space - marginPx - placeableSize);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof VerticalAlignment) {
                return this.alignment.equals(((VerticalAlignment)other).alignment) && this.margin == ((VerticalAlignment)other).margin;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int alignmentHash = Float.hashCode(this.alignment.bias) * 0x1F;
        return Integer.hashCode(this.margin) + alignmentHash;
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ", margin=" + this.margin + ")";
    }
}
