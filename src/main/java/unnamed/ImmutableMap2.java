/*
 * LinkedHashMap that can be frozen. Every mutator here checks isMutable first, and put and putAll
 * also reject null keys and values. EMPTY is a shared frozen instance, and mutableCopy gives a
 * writable copy. equals and hashCode treat byte[] by content, so maps holding equal bytes in
 * different arrays compare and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap2 extends LinkedHashMap {
    public static final ImmutableMap2 EMPTY;
    /**
     * Left false by the Map copy constructor, which is why mutableCopy sets it explicitly.
     */
    private boolean isMutable;

    static {
        ImmutableMap2 immutableMap2 = new ImmutableMap2();
        EMPTY = immutableMap2;
        // EMPTY is frozen at class init, so clear, put, putAll and remove on it all reach
        // Assertions.throwUnsupported.
        immutableMap2.isMutable = false;
    }

    public ImmutableMap2() {
        this.isMutable = true;
    }

    public final void checkMutable() {
        if (isMutable()) {
            return;
        }
        Assertions.throwUnsupported();
    }

    public final boolean isMutable() {
        return this.isMutable;
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final ImmutableMap2 mutableCopy() {
        // An empty source yields a fresh map, so a copy of EMPTY never shares its instance.
        if (isEmpty()) {
            return new ImmutableMap2();
        }
        ImmutableMap2 immutableMap2 = new ImmutableMap2(this);
        immutableMap2.isMutable = true;
        return immutableMap2;
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            // byte[] values compare with Arrays.equals only when both sides are arrays; any other
            // pair uses equals.
            if (!(value instanceof byte[]) || !(other instanceof byte[])) {
                if (!value.equals(other)) {
                    return false;
                }
            } else if (!Arrays.equals((byte[]) value, (byte[]) other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Iterator it = entrySet().iterator();
        int total = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                // byte[] hashes by content, and a content hash of 0 becomes 1. The key and value
                // hashes are XORed, then summed over entries. For example, 5 ^ 3 adds 6, so entry
                // order does not change the total.
                keyHash = ByteArrayHashing.partialHash(keyBytes.length, keyBytes, 0, keyBytes.length);
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHash;
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                valueHash = ByteArrayHashing.partialHash(valueBytes.length, valueBytes, 0, valueBytes.length);
                if (valueHash == 0) {
                    valueHash = 1;
                }
            } else {
                valueHash = value.hashCode();
            }
            total += keyHash ^ valueHash;
        }
        return total;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        byte[] emptyBytes = ByteArrayHashing.EMPTY_BYTES;
        // getClass throws NullPointerException on a null key or value, after checkMutable has run.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is null-checked before super.putAll runs. A null anywhere fails
        // before any entry is added.
        for (Object obj : map.keySet()) {
            byte[] emptyBytes = ByteArrayHashing.EMPTY_BYTES;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ImmutableMap2(Map map) {
        super(map);
    }
}
