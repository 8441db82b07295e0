package unnamed;

/**
 * Pointer slop checks on packed values, with a reset between gestures.
 */
public interface PointerSlopTracker {
    boolean isInBounds(long value);

    boolean isSlopExceeded(long value);

    void reset();

    boolean handleEvent(long value, PointerInput input, int count);

    boolean handleDown(long value, PointerInput input);
}
