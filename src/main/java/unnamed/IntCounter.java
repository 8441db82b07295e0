/*
 * Abstract integer counter; increment reads the int value and writes back one more, wrapping on
 * overflow.
 */
package unnamed;

public abstract class IntCounter {
    public abstract int getIntValue();

    public abstract void setValue(int newValue);

    public abstract Object getValue();

    public static void increment(IntCounter counter) {
        counter.setValue(counter.getIntValue() + 1);
    }
}
