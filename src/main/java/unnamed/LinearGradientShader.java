/*
 * Describes a linear gradient by its colors, optional stops, and start and end offsets, each
 * offset packed as two floats in one long. createShader resolves those offsets against a given
 * size and converts the colors to packed longs and the stops to a float array. It then passes all
 * of them to ShaderFactory with a trailing 0 argument. equals, hashCode and toString all read the
 * same four fields.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinearGradientShader
extends ShaderBrush {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public LinearGradientShader(List list, ArrayList arrayList, long l, long l2) {
        this.colors = list;
        this.stops = arrayList;
        this.start = l;
        this.end = l2;
    }

    @Override
    public final Shader createShader(long l) {
        // An infinite coordinate means the brush takes that coordinate from the size
        long start = this.start;
        // The high 32 bits hold the x float and the low 32 bits the y float. For example, a start
        // of (0, +inf) with a size of (100, 50) resolves to (0, 50).
        int n = (int)(start >> 32);
        float f = Float.intBitsToFloat(Float.intBitsToFloat(n) == Float.POSITIVE_INFINITY ? (int)(l >> 32) : n);
        int n2 = (int)(start & 0xFFFFFFFFL);
        float f2 = Float.intBitsToFloat(Float.intBitsToFloat(n2) == Float.POSITIVE_INFINITY ? (int)(l & 0xFFFFFFFFL) : n2);
        long end = this.end;
        int n3 = (int)(end >> 32);
        float f3 = Float.intBitsToFloat(Float.intBitsToFloat(n3) == Float.POSITIVE_INFINITY ? (int)(l >> 32) : n3);
        int n4 = (int)(end & 0xFFFFFFFFL);
        float f4 = Float.intBitsToFloat(Float.intBitsToFloat(n4) == Float.POSITIVE_INFINITY ? (int)(l & 0xFFFFFFFFL) : n4);
        // Repacks the resolved x and y in the same layout. Masking the low half keeps a negative y
        // bit pattern from sign-extending over x.
        long l2 = (long)Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
        long l3 = (long)Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f4) & 0xFFFFFFFFL;
        List list = this.colors;
        List list2 = this.stops;
        // validateStops runs before any array is built, so whatever it rejects never reaches the
        // shader factory.
        ColorConverter.validateStops(list, list2);
        int size = list.size();
        long[] arrl = new long[size];
        int n5 = 0;
        // Each color's packed value is converted in list order, so the color array keeps the same
        // indices as the stops.
        for (int i = 0; i < size; i++) {
            arrl[i] = ColorConverter.toPackedLong(((ColorSpaceFlags)list.get(i)).value);
        }
        float[] arrf;
        // Without stops, null is passed on rather than an empty array.
        if (list2 != null) {
            arrf = new float[list2.size()];
            Iterator iterator = list2.iterator();
            while (iterator.hasNext()) {
                arrf[n5] = ((Number)iterator.next()).floatValue();
                n5++;
            }
        } else {
            arrf = null;
        }
        // toString reports tileMode=Clamp for every instance, alongside this trailing 0 argument.
        return ShaderFactory.INSTANCE.createLinear(l2, l3, arrl, arrf, 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LinearGradientShader) {
            LinearGradientShader other = (LinearGradientShader)object;
            // Offsets are compared with OffsetUtils.isSameOffset rather than ==, and the list
            // fields are compared with areEqual.
            if (BlendModeMapper.areEqual(this.colors, other.colors) && BlendModeMapper.areEqual(this.stops, other.stops) && OffsetUtils.isSameOffset(this.start, other.start) && OffsetUtils.isSameOffset(this.end, other.end)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.colors.hashCode() * 31;
        List list = this.stops;
        int n2 = (n + (list != null ? list.hashCode() : 0)) * 31;
        int n3 = HashUtils.combineLong(this.start, n2, 31);
        int n4 = HashUtils.combineLong(this.end, n3, 31);
        // Integer.hashCode(0) is the constant 0, so the result is simply n4.
        return Integer.hashCode(0) + n4;
    }

    @Override
    public final String toString() {
        // Only finite offsets are printed
        long l = this.start;
        // The mask test is zero only when neither float half has all exponent bits set, meaning
        // both x and y are finite. For x = 1.0 and y = +inf, the low half XORs to 0 and the
        // subtraction sets bit 31, so the start text is left out.
        String string2 = ((l & 0x7F8000007F800000L ^ 0x7F8000007F800000L) - 0x100000001L & 0x8000000080000000L) == 0L ? HashMixer.concat("start=", OffsetUtils.offsetToString(l), ", ") : "";
        l = this.end;
        String string = ((l & 0x7F8000007F800000L ^ 0x7F8000007F800000L) - 0x100000001L & 0x8000000080000000L) == 0L ? HashMixer.concat("end=", OffsetUtils.offsetToString(l), ", ") : "";
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + string2 + string + "tileMode=Clamp)";
    }
}
