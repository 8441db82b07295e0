/*
 * Read-only Map.Entry holding a key, a value and a kind byte. Kinds 0 and 1 behave alike: equality
 * with any Map.Entry by key and value through SpannersKt.areEqual, a hash of key hash XOR value
 * hash, and text of the form key=value. Any other kind falls back to Object's identity equals,
 * hashCode and toString. setValue throws for every kind.
 */
package unnamed;

import java.util.Map;

public class ImmutableMapEntry implements Map.Entry, ReadOnlyCollectionMarker {
    /**
     * Selects the equality, hash and text behaviour; getKey and getValue return the same field
     * whatever its value.
     */
    public final byte kind;
    public final Object key;
    public final Object value;

    public ImmutableMapEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = other instanceof Map.Entry ? (Map.Entry) other : null;
                // Any argument that is not a Map.Entry, including null, gives false.
                return entry != null && SpannersKt.areEqual(entry.getKey(), this.key) && SpannersKt.areEqual(entry.getValue(), getValue());
            }
            case 1: {
                Map.Entry entry2 = other instanceof Map.Entry ? (Map.Entry) other : null;
                return entry2 != null && SpannersKt.areEqual(entry2.getKey(), this.key) && SpannersKt.areEqual(entry2.getValue(), getValue());
            }
            default:
                // Identity equality, which agrees with the identity hash in the default branch of
                // hashCode.
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            case 0: {
                return this.key;
            }
            case 1: {
                return this.key;
            }
            default: {
                return this.key;
            }
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                return this.value;
            }
            case 1: {
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0: {
                Object obj = this.key;
                int i = 0;
                // A null key or value counts as 0; e.g. key hash 5 and value hash 3 give 5 ^ 3 =
                // 6, and a null key with a null value gives 0.
                int hashCode = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                if (value != null) {
                    i = value.hashCode();
                }
                return hashCode ^ i;
            }
            case 1: {
                Object obj2 = this.key;
                int i2 = 0;
                int hashCode2 = obj2 != null ? obj2.hashCode() : 0;
                Object value2 = getValue();
                if (value2 != null) {
                    i2 = value2.hashCode();
                }
                return hashCode2 ^ i2;
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public Object setValue(Object value) {
        // Every branch throws UnsupportedOperationException, so the entry cannot be changed
        // through the Map.Entry interface.
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                Object value = getValue();
                // A null value prints as null; e.g. key a gives a=null.
                return this.key + "=" + value;
            }
            case 1: {
                return this.key + "=" + getValue();
            }
            default: {
                return super.toString();
            }
        }
    }
}
