/*
 * Maps anchor keys to float positions and answers lookups over them: the anchor nearest a
 * position, the nearest one in a given direction, the smallest position and the position of one
 * anchor. Every lookup scans the map on each call. The nearest-anchor lookups and
 * minAnchorPosition read values as Number, while anchorPosition casts them to Float. Equality and
 * hash depend only on the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Anchors backed by a map from each anchor to its position.
public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    /**
     * A linear scan that keeps the entry with the smallest absolute distance. An empty map returns
     * null, and a single entry is returned without computing any distance. For example, anchors at
     * 0 and 100 with position 40 give distances 40 and 60, so the first key is returned.
     */
    public final Object closestAnchor(float position) {
        Map.Entry entry = null;
        for (Iterator iterator = anchors.entrySet().iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                entry = (Map.Entry) next;
                break;
            }
            Map.Entry next2 = (Map.Entry) next;
            float abs = Math.abs(position - ((Number) next2.getValue()).floatValue());
            do {
                Object next3 = iterator.next();
                Map.Entry entry2 = (Map.Entry) next3;
                float abs2 = Math.abs(position - ((Number) entry2.getValue()).floatValue());
                // A later entry replaces the current one only when the current distance is
                // strictly greater, so on a tie the earlier entry in iteration order wins.
                if (Float.compare(abs, abs2) > 0) {
                    abs = abs2;
                    next = next3;
                }
            } while (iterator.hasNext());
            entry = (Map.Entry) next;
        }
        Map.Entry entry3 = (Map.Entry) entry;
        if (entry3 != null) {
            return entry3.getKey();
        }
        return null;
    }

    /**
     * Like closestAnchor, but distance is measured in one direction only: forward uses value minus
     * position, backward uses position minus value. Anchors on the wrong side count as infinitely
     * far. For example, anchors 0 and 100 at position 40 going forward give infinity and 60, so
     * the second key is returned. If every anchor is on the wrong side, all distances tie at
     * infinity and the first entry is returned.
     */
    public final Object closestAnchorDirectional(float position, boolean forward) {
        Map.Entry entry = null;
        for (Iterator iterator = anchors.entrySet().iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                entry = (Map.Entry) next;
                break;
            }
            Map.Entry next2 = (Map.Entry) next;
            float floatValue = ((Number) next2.getValue()).floatValue();
            if (forward) {
                floatValue = floatValue - position;
            } else {
                floatValue = position - floatValue;
            }
            // Negative means the anchor lies behind the requested direction; making it infinite
            // keeps it from ever beating an anchor in front.
            if (floatValue < 0.0f) {
                floatValue = Float.POSITIVE_INFINITY;
            }

            do {
                Object next22 = iterator.next();
                float floatValue2 = ((Number) ((Map.Entry) next22).getValue()).floatValue();
                if (forward) {
                    floatValue2 = floatValue2 - position;
                } else {
                    floatValue2 = position - floatValue2;
                }
                if (floatValue2 < 0.0f) {
                    floatValue2 = Float.POSITIVE_INFINITY;
                }

                if (Float.compare(floatValue, floatValue2) > 0) {
                    floatValue = floatValue2;
                    next = next22;
                }
            } while (iterator.hasNext());
            entry = (Map.Entry) next;
        }
        Map.Entry entry3 = (Map.Entry) entry;
        if (entry3 != null) {
            return entry3.getKey();
        }
        return null;
    }

    /**
     * Returns the smallest position over all values, or NaN when the map is empty.
     */
    public final float minAnchorPosition() {
        Iterable values = anchors.values();
        Float min = null;
        Iterator iterator = values.iterator();
        if (iterator.hasNext()) {
            float floatValue = ((Number) iterator.next()).floatValue();
            while (iterator.hasNext()) {
                Number number = (Number) iterator.next();
                floatValue = Math.min(floatValue, number.floatValue());
            }
            min = floatValue;
        }
        return min != null ? min.floatValue() : Float.NaN;
    }

    public final float anchorPosition(Object anchor) {
        // An unknown anchor yields NaN; a stored value that is not a Float throws
        // ClassCastException on this cast.
        Float f = (Float) anchors.get(anchor);
        return f != null ? f.floatValue() : Float.NaN;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapDraggableAnchors)) {
            return false;
        }
        MapDraggableAnchors mapDraggableAnchors = (MapDraggableAnchors) other;
        return this.anchors.equals(mapDraggableAnchors.anchors);
    }

    public final int hashCode() {
        // The map's hash is multiplied by 31; two instances with equal maps get equal hashes,
        // matching equals.
        return this.anchors.hashCode() * 31;
    }

    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
