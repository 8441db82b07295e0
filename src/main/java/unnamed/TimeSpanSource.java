/*
 * Exposes minutes and seconds, with a default toMicros that ignores its three TimeValue arguments.
 */
package unnamed;

public interface TimeSpanSource extends TimeSpanBase {
    int getMinutes();

    int getSeconds();

    @Override
    default long toMicros(TimeValue first, TimeValue second, TimeValue third) {
        int minutes = getMinutes();
        return (getSeconds() + minutes) * 1000000L;
    }
}
