/*
 * Value wrapper around a packed int whose equality, hash and text form all derive only from that
 * int.
 */
package unnamed;

public final class KeyboardModifiers {
    public final int packedValue;

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their packed ints match, and any other type,
        // including null, is unequal.
        if (obj instanceof KeyboardModifiers) {
            if (this.packedValue == ((KeyboardModifiers) obj).packedValue) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return ie3.k(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }

    public KeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }
}
