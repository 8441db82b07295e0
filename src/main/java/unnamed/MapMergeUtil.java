/*
 * Merges the second map into the first and returns the result. An empty second map returns the
 * first unchanged. Otherwise its entries go into the first map, or into a mutable copy when the
 * first is not mutable, and the second map's values win on duplicate keys.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMergeUtil {
    public static ImmutableMap mergeMaps(Object obj, Object obj2) {
        ImmutableMap immutableMap = (ImmutableMap) obj;
        AbstractMap other = (ImmutableMap) obj2;
        if (!other.isEmpty()) {
            if (!immutableMap.isMutable()) {
                immutableMap = immutableMap.mutableCopy();
            }
            immutableMap.checkMutable();
            if (!other.isEmpty()) {
                immutableMap.putAll(other);
            }
        }
        return immutableMap;
    }
}
