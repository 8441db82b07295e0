/*
 * A growable long array: values is the storage and size counts the used slots. getValue returns a
 * copy trimmed to size. setValue only grows capacity and leaves size unchanged. Growth goes to the
 * larger of the request and double the current length: length 4 asked for 5 becomes 8, asked for
 * 20 becomes 20.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends IntCounter {
    public long[] values;
    public int size;

    @Override  // unnamed.IntCounter
    public final Object getValue() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override  // unnamed.IntCounter
    public final int getIntValue() {
        return this.size;
    }

    @Override  // unnamed.IntCounter
    public final void setValue(int value) {
        long[] current = this.values;
        if(current.length < value) {
            int length = current.length;
            int doubled = length + length;
            if(value < doubled) {
                value = doubled;
            }
            this.values = Arrays.copyOf(current, value);
        }
    }
}
