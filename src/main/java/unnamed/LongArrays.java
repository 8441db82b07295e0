/*
 * Holds a shared zero-length long array, created once when the class initializes.
 */
package unnamed;

public abstract class LongArrays {
    public static final long[] EMPTY_ARRAY;

    static {
        new MutableLongList(0);
        EMPTY_ARRAY = new long[0];
    }
}
