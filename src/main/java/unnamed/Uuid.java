/*
 * Stores the value as two longs. Java serialization writes a UuidSerializedForm in its place and
 * refuses to read this class directly, and toString renders the hyphenated hex form.
 */
package unnamed;
import kotlin.text.Charsets;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Immutable 128-bit UUID value; ordering compares the bits as unsigned numbers.
 */
public final class Uuid implements Comparable, Serializable {

    public static final Uuid NIL = new Uuid(0, 0);
    private final long mostSignificantBits;
    private final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /**
     * Rejects any stream that carries this class directly, so instances are rebuilt only through
     * the proxy that writeReplace writes.
     */
    private final void readObject(ObjectInputStream input) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new UuidSerializedForm(this.mostSignificantBits, this.leastSignificantBits);
    }

    @Override
    public final int compareTo(Object o) {
        Uuid uuid = (Uuid) o;
        // Unsigned comparison ranks 0x8000000000000000 above 0x7FFFFFFFFFFFFFFF even though it is
        // negative as a signed long; the low halves decide only when the high halves tie.
        int i = Long.compareUnsigned(this.mostSignificantBits, uuid.mostSignificantBits);
        return i == 0
                ? Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits)
                : i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Uuid)) return false;
        Uuid that = (Uuid) other;
        return this.mostSignificantBits == that.mostSignificantBits
            && this.leastSignificantBits == that.leastSignificantBits;
    }

    @Override
    public int hashCode() {
        // Uses the XOR of the two halves, so swapping the halves gives the same hash.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public String toString() {
        // The 36 bytes hold 32 hex digits plus four hyphens (byte 45) at positions 8, 13, 18 and
        // 23, giving the 8-4-4-4-12 layout.
        byte[] chars = new byte[36];
        HexUtil.writeHex(this.mostSignificantBits, chars, 0, 0, 4);
        chars[8] = 45;
        HexUtil.writeHex(this.mostSignificantBits, chars,  9, 4, 6);
        chars[13] = 45;
        HexUtil.writeHex(this.mostSignificantBits, chars, 14, 6, 8);
        chars[18] = 45;
        HexUtil.writeHex(this.leastSignificantBits, chars, 19, 0, 2);
        chars[23] = 45;
        HexUtil.writeHex(this.leastSignificantBits, chars, 24, 2, 8);
        return new String(chars, Charsets.UTF_8);
    }
}
