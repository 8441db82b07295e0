/*
 * Wraps an integer code as a value object whose equality, hash and text form all depend only on
 * the stored byte.
 */
package unnamed;

public final class AndroidAutofillType {
    public final byte androidAutofillType;

    public AndroidAutofillType(int androidAutofillType) {
        // The cast keeps only the low eight bits, so 256 becomes 0 and 300 becomes 44, and codes
        // that differ by 256 compare equal.
        this.androidAutofillType = (byte) androidAutofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AndroidAutofillType)) {
            return false;
        }
        return this.androidAutofillType == ((AndroidAutofillType) obj).androidAutofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return HashingHelper.describe(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
