/*
 * Wraps a byte and treats it as unsigned, 0 to 255, for ordering and text, while equality and
 * hashing use the raw byte.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 maps (byte) -1 to 255, so it sorts above (byte) 1, where a signed
        // compare would put it below. The cast throws ClassCastException for other types.
        return Comparisons.compare(this.value & 255, other & 255);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedByte) {
            byte b = ((UnsignedByte) obj).value;
            // Two raw bytes match exactly when their unsigned values do, so equality agrees with
            // compareTo.
            if (this.value == b) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    public final String toString() {
        // (byte) -128 prints as 128, not -128.
        int i = this.value & 255;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        return sb.toString();
    }
}
