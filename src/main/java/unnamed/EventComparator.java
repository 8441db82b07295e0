/*
 * Packs eleven comparison orders into one Comparator, chosen by the kind byte fixed at
 * construction, with delegate holding what that order needs: an inner comparator, a map, a key
 * lookup or a colour cache. Most orders ask the inner comparator first and read a key from the
 * elements only when it returns 0, so comparators nest; orders 6 and 9 take another
 * EventComparator as their inner one. Each order casts both arguments to one element type, so an
 * instance works only on lists of that type.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.zenvira.kashcal.TitleSuggestion;
import org.zenvira.kashcal.domain.model.DisplayEvent;

public final class EventComparator implements Comparator {
    /**
     * Values 0 to 9 pick their own case in compare; any other value uses the colour-weight
     * default.
     */
    public final byte kind;
    /**
     * Its required type depends on kind, and a mismatch shows only as a ClassCastException on the
     * first compare.
     */
    public final Object delegate;

    public EventComparator(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                int result = ((ComparatorImpl) delegate).compare(left, right);
                // The tie-break passes right's lastUsed first, the reverse of the startTs cases,
                // so equal suggestions order by lastUsed the opposite way.
                return result == 0 ? AccountProviderView.compareValues(Long.valueOf(((TitleSuggestion) right).getLastUsed()), Long.valueOf(((TitleSuggestion) left).getLastUsed())) : result;
            }
            case 1: {
                int result = ((ComparatorImpl) delegate).compare(left, right);
                if (result != 0) return result;
                // Names are lowercased with Locale.ROOT so the tie-break ignores case the same way
                // under every default locale; e.g. "Bank" and "bank" give equal keys.
                String nameA = ((AccountModel) left).name.toLowerCase(Locale.ROOT);
                nameA.getClass();
                String nameB = ((AccountModel) right).name.toLowerCase(Locale.ROOT);
                nameB.getClass();
                return AccountProviderView.compareValues(nameA, nameB);
            }
            case 2: {
                int result = ((ComparatorImpl) delegate).compare(left, right);
                return result == 0 ? AccountProviderView.compareValues(Long.valueOf(((DisplayEvent) left).getStartTs()), Long.valueOf(((DisplayEvent) right).getStartTs())) : result;
            }
            case 3: {
                int result = ((ComparatorImpl) delegate).compare(left, right);
                return result == 0 ? AccountProviderView.compareValues(Long.valueOf(((DisplayEvent) left).getStartTs()), Long.valueOf(((DisplayEvent) right).getStartTs())) : result;
            }
            case 4: {
                DisplayEvent eventA = (DisplayEvent) left;
                LinkedHashMap mapA = (LinkedHashMap) delegate;
                // Orders by the values the map holds under each event's stable key rather than by
                // any field of the event itself.
                return AccountProviderView.compareValues((Comparable) MapUtils.getValue(mapA, eventA.getStableKey()), (Comparable) MapUtils.getValue(mapA, ((DisplayEvent) right).getStableKey()));
            }
            case 5: {
                StableKeyComparator comparator = (StableKeyComparator) delegate;
                int result = comparator.compare(left, right);
                if (result != 0) return result;
                DisplayEvent eventA = (DisplayEvent) left;
                // All-day events key on their start day number and others on startTs, and these
                // raw numbers are compared against each other as they are.
                Long startA = eventA.isAllDay() ? (long) eventA.getStartDay() : eventA.getStartTs();
                DisplayEvent eventB = (DisplayEvent) right;
                return AccountProviderView.compareValues(startA, eventB.isAllDay() ? (long) eventB.getStartDay() : eventB.getStartTs());
            }
            case 6: {
                int result = ((EventComparator) delegate).compare(left, right);
                if (result != 0) return result;
                // Longer events come first.
                DisplayEvent eventB = (DisplayEvent) right;
                // The key is endDay for all-day events and endTs minus startTs otherwise; right's
                // key goes first, so lengths 30 and 90 put the 90 event ahead.
                Long lengthB = eventB.isAllDay() ? (long) eventB.getEndDay() : eventB.getEndTs() - eventB.getStartTs();
                DisplayEvent eventA = (DisplayEvent) left;
                return AccountProviderView.compareValues(lengthB, eventA.isAllDay() ? Long.valueOf(eventA.getEndDay()) : Long.valueOf(eventA.getEndTs() - eventA.getStartTs()));
            }
            case 7: {
                KeyLookup keyLookup = (KeyLookup) delegate;
                long valueA = ((Number) left).longValue();
                long valueB = ((Number) right).longValue();
                // Compares the keys keyLookup returns for the two numbers, not the numbers
                // themselves.
                return AccountProviderView.compareValues(keyLookup.keyOf(valueA), keyLookup.keyOf(valueB));
            }
            case 8: {
                int result = ((Comparator) delegate).compare(left, right);
                if (result != 0) return result;
                ComposeNodeConstructors nodeA = ((NodeEntry) left).node;
                ComposeNodeConstructors nodeB = ((NodeEntry) right).node;
                // Equal zIndex falls back to order; otherwise Float.compare puts the lower zIndex
                // first.
                if (nodeA.zIndex() == nodeB.zIndex()) {
                    return BlendModeMapper.compare(nodeA.order(), nodeB.order());
                }
                return Float.compare(nodeA.zIndex(), nodeB.zIndex());
            }
            case 9: {
                int result = ((EventComparator) delegate).compare(left, right);
                // The last tie-break on index keeps otherwise equal entries in index order.
                return result == 0 ? AccountProviderView.compareValues(Integer.valueOf(((NodeEntry) left).index), Integer.valueOf(((NodeEntry) right).index)) : result;
            }
            default: {
                HslColor colorA = (HslColor) left;
                la5 cache = (la5) delegate;
                // Both weights come from the HashMap that cache.e() returns, looked up once per
                // argument.
                Comparable weightA = (Comparable) ((HashMap) cache.e()).get(colorA);
                Comparable weightB = (Comparable) ((HashMap) cache.e()).get((HslColor) right);
                return AccountProviderView.compareValues(weightA, weightB);
            }
        }
    }
}
