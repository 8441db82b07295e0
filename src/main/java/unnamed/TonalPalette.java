/*
 * A value type for a palette identified by hue, chroma and key colour. Equality compares both
 * doubles with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. The key colours are
 * compared with equals.
 */
package unnamed;

import java.util.HashMap;

public final class TonalPalette {
    public final double hue;
    public final double chroma;
    public final HslColor keyColor;

    public TonalPalette(double d, double d2, HslColor hslColor) {
        this.hue = d;
        this.chroma = d2;
        this.keyColor = hslColor;
        new HashMap();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TonalPalette)) {
            return false;
        }
        TonalPalette tonalPalette = (TonalPalette) obj;
        return Double.compare(this.hue, tonalPalette.hue) == 0 && Double.compare(this.chroma, tonalPalette.chroma) == 0 && this.keyColor.equals(tonalPalette.keyColor);
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(hue) * 31 + hash(chroma)) * 31 + keyColor.value.
        return this.keyColor.value + ((Double.hashCode(this.chroma) + (Double.hashCode(this.hue) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TonalPalette(hue=" + this.hue + ", chroma=" + this.chroma + ", keyColor=" + this.keyColor + ')';
    }
}
