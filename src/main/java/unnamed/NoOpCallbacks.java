package unnamed;

/**
 * Callback base class with empty implementations.
 * Override methods to handle events.
 */
public abstract class NoOpCallbacks implements EventCallbacks {

    /**
     * Both callbacks do nothing, so subclasses override only the events they need.
     */
    @Override
    public void onStarted() {
        // no-op
    }

    @Override
    public void onStopped() {
        // no-op
    }
}
