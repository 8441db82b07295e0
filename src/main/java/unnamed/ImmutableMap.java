/*
 * Insertion-ordered map that can be frozen, with byte-array values compared and hashed by content.
 * The isMutable flag gates clear, put, putAll and remove through checkMutable; makeImmutable sets
 * the flag, and mutableCopy produces an editable copy. put and putAll reject null keys and values
 * before storing. equals and hashCode go through entrySet and valueHash, so byte[] contents, not
 * array identity, decide equality.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link LinkedHashMap} that can be frozen, after which changes to it fail.
 *
 */
public final class ImmutableMap extends LinkedHashMap {

    public static final ImmutableMap EMPTY = new ImmutableMap();
    static {
        EMPTY.isMutable = false; // Force the map to be immutable.
    }

    /** Returns a hash code for value for the specified value. */
    public static int valueHash(Object value) {
        // Hashes a byte array by content: it starts from the length and folds in each byte with
        // factor 31. For example, {1, 2} gives 2*31+1 = 63, then 63*31+2 = 1955. A result of 0, as
        // for an empty array, becomes 1.
        if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            Charset charset = CharsetHolder.charset;
            int hashCode = array.length;
            for (byte b : array) {
                hashCode = (hashCode * 31) + b;
            }
            return hashCode == 0 ? 1 : hashCode;
        } else if (value instanceof SegmentedBuffer) {
            // SegmentedBuffer values go to Assertions.fail; 0 is returned only if that call
            // returns.
            Assertions.fail();
            return 0;
        } else {
            return value.hashCode();
        }
    }

    /**
     * Only the no-arg constructor sets this to true; the Map constructor leaves Java's default
     * false.
     */
    private boolean isMutable;
    public ImmutableMap() {
        isMutable = true;
    }

    /**
     * A map built here starts with isMutable false and rejects changes until the flag is set, as
     * mutableCopy does.
     */
    public ImmutableMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!isMutable) {
            Assertions.fail();
        }
    }

    public final boolean isMutable() {
        return isMutable;
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    public final void makeImmutable() {
        isMutable = false;
    }

    /** Returns a mutable copy of the {@link ImmutableMap}. */
    public final ImmutableMap mutableCopy() {
        // An empty source yields a fresh mutable map without copying.
        if (isEmpty()) {
            return new ImmutableMap();
        }
        ImmutableMap copy = new ImmutableMap(this);
        copy.isMutable = true;
        return copy;
    }

    @Override
    public Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        } else if (this == o) {
            return true;
        } else {
            Map m = (Map) o;
            if (size() != m.size()) {
                return false;
            }
            // v1 is dereferenced without a null check; put and putAll refuse null values.
            for (Map.Entry e : (Set<Map.Entry>) entrySet()) {
                if (!m.containsKey(e.getKey())) {
                    return false;
                }
                Object v1 = e.getValue();
                Object v2 = m.get(e.getKey());
                // Byte arrays are compared element by element, because an array's own equals
                // compares identity.
                if ((v1 instanceof byte[]) && (v2 instanceof byte[])) {
                    if (!Arrays.equals((byte[]) v1, (byte[]) v2)) {
                        return false;
                    }
                } else {
                    if (!v1.equals(v2)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry e : (Set<Map.Entry>) entrySet()) {
            // Adding key-hash XOR value-hash per entry makes the result independent of insertion
            // order and consistent with the byte-array handling in equals.
            hash += (valueHash(e.getKey()) ^ valueHash(e.getValue()));
        }
        return hash;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Charset charset = CharsetHolder.charset;
        // getClass on a null key or value throws NullPointerException before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map t) {
        checkMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere leaves the
        // map unchanged.
        for (Object key : t.keySet()) {
            Charset charset = CharsetHolder.charset;
            key.getClass();
            t.get(key).getClass();
        }
        super.putAll(t);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
