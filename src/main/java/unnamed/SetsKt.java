/*
 * Set helpers that return new sets rather than changing their input, keeping the source set's
 * iteration order. Most build a LinkedHashSet, some pre-sized through MapUtils.mapCapacity from
 * the expected element count.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt extends BitMaskUtil {
    public static final LinkedHashSet minusElement(Set set, Object element) {
        // A null set fails here with NullPointerException, as in the other helpers.
        set.getClass();
        int capacity = MapUtils.mapCapacity(set.size());
        LinkedHashSet destination = new LinkedHashSet(capacity);

        // Only the first item equal to the element is left out
        boolean removed = false;
        for (Object item : set) {
            boolean shouldKeep = true;
            if (!removed && BlendModeMapper.areEqual(item, element)) {
                removed = true;
                shouldKeep = false;
            }
            if (shouldKeep) {
                destination.add(item);
            }
        }
        return destination;
    }
    public static final Set minus(Set set, Iterable elements) {
        Collection collection;
        set.getClass();
        elements.getClass();
        if (elements instanceof Collection) {
            collection = (Collection) elements;
        } else {
            collection = ListUtils.iterableToCollection(elements);
        }
        // With nothing to remove, the set is handed to ListUtils.setToList instead of being copied
        // element by element.
        if (collection.isEmpty()) {
            return ListUtils.setToList((Iterable) set);
        }
        // A non-Set collection is removed from a copy with removeAll; a Set argument is instead
        // probed with contains for each element.
        if (!(collection instanceof Set)) {
            LinkedHashSet result = new LinkedHashSet((Collection) set);
            result.removeAll(collection);
            return result;
        }
        Iterable source = (Iterable) set;
        LinkedHashSet result2 = new LinkedHashSet();
        for (Object element : source) {
            if (!((Set) collection).contains(element)) {
                result2.add(element);
            }
        }
        return result2;
    }
    public static Set setOf(Object... elements) {
        int capacity = MapUtils.mapCapacity(elements.length);
        LinkedHashSet result = new LinkedHashSet(capacity);
        // Duplicates collapse to their first occurrence, so (a, b, a) gives [a, b].
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }
    public static final LinkedHashSet plus(Set set, Iterable elements) {
        Number sizeHint;
        set.getClass();
        elements.getClass();
        if (elements instanceof Collection) {
            sizeHint = Integer.valueOf(((Collection) elements).size());
        } else {
            sizeHint = null;
        }
        int capacity;
        // Known sizes are added, so 3 set elements plus a 4-element list give 7; for a plain
        // Iterable the estimate is twice the set size.
        if (sizeHint != null) {
            capacity = sizeHint.intValue() + set.size();
        } else {
            capacity = set.size() * 2;
        }
        int mapCapacity = MapUtils.mapCapacity(capacity);
        LinkedHashSet result = new LinkedHashSet(mapCapacity);
        result.addAll((Collection) set);
        MutableListUtils.addAllTo(elements, result);
        return result;
    }
    public static final LinkedHashSet plusElement(Set set, Object element) {
        set.getClass();
        // Room is made for one more element; if that element is already present, the result equals
        // a copy of the set.
        int capacity = MapUtils.mapCapacity(set.size() + 1);
        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }
}
