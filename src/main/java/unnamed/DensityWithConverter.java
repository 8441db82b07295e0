/*
 * Implements Compose's Density from a fixed density, a font scale and a UnitConverter, and sends
 * the sp conversions through the converter instead of working them out from the font scale.
 * Equality, hashing and the string form cover all three values.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final UnitConverter converter;

    public DensityWithConverter(float f, float f2, UnitConverter unitConverter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = unitConverter;
    }

    /**
     * Accepts only packed sp values. The unit tag is compared with the sp type, and the unpacked
     * number goes to converter.spToDp. Any other unit goes to CoroutineErrors.error, and 0 is
     * returned only if that call comes back.
     */
    @Override
    public final float toPx(long j) {
        // 4294967296L is the Sp unit type
        if (TextUnitType.isEqual(TextUnit.typeOf(j), 4294967296L)) {
            return this.converter.spToDp(TextUnit.valueOf(j));
        }
        CoroutineErrors.error("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare makes two NaN densities equal and keeps 0.0 apart from -0.0, which matches
        // the Float.hashCode used for density in hashCode.
        if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0 || !this.converter.equals(densityWithConverter.converter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(this.density) * 31;
        float f = this.fontScale;
        int mixed = HashMixer.mixFloat(f, iHashCode, 31);
        return this.converter.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        float f = this.density;
        float f2 = this.fontScale;
        UnitConverter unitConverter = this.converter;
        StringBuilder sbO = HashMixer.builderOf("DensityWithConverter(density=", f, ", fontScale=", f2, ", converter=");
        sbO.append(unitConverter);
        sbO.append(")");
        return sbO.toString();
    }

    /**
     * Packs the converter's dp-to-sp result with the same sp type tag that toPx checks, so toPx
     * accepts whatever toSp returns.
     */
    @Override
    public final long toSp(float f) {
        return BitMaskUtil.pack(this.converter.dpToSp(f), 4294967296L);
    }
}
