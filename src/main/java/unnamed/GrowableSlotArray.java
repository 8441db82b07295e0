/*
 * Index-addressed slot store backed by an AtomicReferenceArray. A write past the end replaces the
 * array with a larger copy, and a read past the end returns null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableSlotArray(int i) {
        array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> localArray = this.array;
        if (index < localArray.length()) {
            return localArray.get(index);
        }
        return null;
    }

    public final void set(int index, SlotEntry value) {
        AtomicReferenceArray<Object> localArray = this.array;
        int localSize = localArray.length();
        if (index < localSize) {
            localArray.set(index, value);
        } else {
            // grow to at least twice the current length
            int newSize = index + 1 < localSize * 2 ? localSize * 2 : index + 1;
            AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < localSize; i++) {
                grown.set(i, localArray.get(i));
            }
            grown.set(index, value);
            // The grown array is published through the volatile field only after the old entries
            // and the new value are in place.
            this.array = grown;
        }
    }
}
