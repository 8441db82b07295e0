/*
 * Maps anchor keys to float positions by index, so key i sits at anchorPositions[i]. Lookups find
 * the key nearest to an offset, optionally only on one side of it, or find the position of a key.
 * equals and hashCode both cover keys, positions and size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DraggableAnchors {
    public final List anchors;
    public final float[] anchorPositions;
    public final int size;

    public DraggableAnchors(List keys, float[] positions) {
        this.anchors = keys;
        this.anchorPositions = positions;
        // A length mismatch is reported through fd2.a with both lists in the message. The
        // positions are first boxed into a list, with shortcuts for zero and one element.
        if (keys.size() != positions.length) {
            int length = positions.length;
            List positionList;
            if (length != 0) {
                if (length != 1) {
                    ArrayList boxed = new ArrayList<>(positions.length);
                    positionList = boxed;
                    for (float position : positions) {
                        boxed.add(Float.valueOf(position));
                    }
                } else {
                    positionList = g20.O(positions[0]);
                }
            } else {
                positionList = fg1.c_2;
            }
            fd2.a("DraggableAnchors were constructed with inconsistent key-value sizes. Keys: " + this.anchors + " | Anchors: " + positionList);
        }
        // size follows the positions and not the keys, and toString walks that many entries.
        this.size = this.anchorPositions.length;
    }

    public final Object closestAnchor(float f) {
        int bestIndex = -1;
        float bestDistance = Float.POSITIVE_INFINITY;
        int index = 0;
        for (float position : this.anchorPositions) {
            int next = index + 1;
            float abs = Math.abs(f - position);
            // Using <= lets the later anchor win a tie: positions [0, 100] with f = 50 give
            // distance 50 for both, so index 1 is returned. An empty array or a NaN offset leaves
            // bestIndex at -1, which returns null.
            if (abs <= bestDistance) {
                bestDistance = abs;
                bestIndex = index;
            }
            index = next;
        }
        if (bestIndex == -1) {
            return null;
        }
        return this.anchors.get(bestIndex);
    }

    // Only anchors on the requested side of the offset count; the others are treated as infinitely far.
    public final Object closestAnchorDirectional(float f, boolean z) {
        int bestIndex = -1;
        float bestDistance = Float.POSITIVE_INFINITY;
        int index = 0;
        for (float position : this.anchorPositions) {
            int next = index + 1;
            // When z is true only positions at or above f count, otherwise only those at or below.
            // Positions [0, 100, 200] with f = 120 give index 2 when z is true and index 1 when it
            // is false.
            float distance = (z ? position - f : f - position);
            if (distance < 0.0f) {
                distance = Float.POSITIVE_INFINITY;
            }
            // Infinite distances still pass this <= test, so when no anchor lies on the requested
            // side the last anchor is returned. Null comes only from an empty array.
            if (distance <= bestDistance) {
                bestDistance = distance;
                bestIndex = index;
            }
            index = next;
        }
        if (bestIndex == -1) {
            return null;
        }
        return this.anchors.get(bestIndex);
    }

    public final float positionOf(Object obj) {
        int indexOf = this.anchors.indexOf(obj);
        // NaN marks an unknown key, and also a key whose index has no position when the two
        // lengths differ.
        if (indexOf < 0) {
            return Float.NaN;
        }
        float[] positions = this.anchorPositions;
        if (indexOf >= positions.length) {
            return Float.NaN;
        }
        return positions[indexOf];
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraggableAnchors)) {
            return false;
        }
        DraggableAnchors draggableAnchors = (DraggableAnchors) obj;
        return this.anchors.equals(draggableAnchors.anchors) && Arrays.equals(this.anchorPositions, draggableAnchors.anchorPositions) && this.size == draggableAnchors.size;
    }

    public final int hashCode() {
        return ((Arrays.hashCode(this.anchorPositions) + (this.anchors.hashCode() * 31)) * 31) + this.size;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DraggableAnchors(anchors={");
        int index = 0;
        while (true) {
            int count = this.size;
            if (index < count) {
                // Output reads like DraggableAnchors(anchors={a=0.0, b=100.0}). The index is never
                // negative, so the real positions array is always the one indexed.
                sb.append(hi0.v0(index, this.anchors) + "=" + (index >= 0 ? this.anchorPositions : new float[0])[index]);
                if (index < count - 1) {
                    sb.append(", ");
                }
                index++;
            } else {
                return sb.append("})").toString();
            }
        }
    }
}
