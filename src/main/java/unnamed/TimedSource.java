/*
 * Base for sources that report a time in nanoseconds and take updates through a DataWriter.
 */
package unnamed;

public abstract class TimedSource {
    public static final ClockDuration DEFAULT = new ClockDuration(ClockSource.DEFAULT);

    public abstract long getTimeNanos();

    public TransitionInfo getDefaultTransition() {
        // Gives no default transition unless a subclass overrides it.
        return null;
    }

    public abstract void onUpdate(DataWriter dataWriter);
}
