/*
 * Orders DisplayEvents with an EventComparator first and uses stable keys only to break ties.
 * Variant 0 breaks ties by membership of each event's key in a set, and any other variant compares
 * values looked up by key in a LinkedHashMap.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.zenvira.kashcal.domain.model.DisplayEvent;

public final class StableKeyComparator implements Comparator {
    public final Comparator baseComparator;
    public final Object keys;

    /**
     * keys must be a Set for variant 0 and a LinkedHashMap otherwise, and the comparator must be
     * an EventComparator, or compare throws ClassCastException.
     */
    public StableKeyComparator(Comparator comparator, Object obj, byte b) {
        this.variant = b;
        this.baseComparator = comparator;
        this.keys = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Set set = (Set) this.keys;
                int compare = ((EventComparator) this.baseComparator).compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                // Events whose key is in the set sort first.
                Integer first = set.contains(((DisplayEvent) obj).getStableKey()) ? 0 : 1;
                // Example: if only the first event's key is in the set, compareValues(0, 1)
                // returns a negative number, so the first event sorts earlier.
                Integer second = set.contains(((DisplayEvent) obj2).getStableKey()) ? 0 : 1;
                return AccountProviderView.compareValues(first, second);
            default:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.keys;
                int compare2 = ((EventComparator) this.baseComparator).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // Map values must be Comparable; the tie is then settled by comparing the two
                // looked-up values.
                Comparable comparable = (Comparable) MapUtils.getValue(linkedHashMap, ((DisplayEvent) obj).getStableKey());
                Comparable comparable2 = (Comparable) MapUtils.getValue(linkedHashMap, ((DisplayEvent) obj2).getStableKey());
                return AccountProviderView.compareValues(comparable, comparable2);
        }
    }

    public final byte variant;
}
