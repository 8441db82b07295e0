package unnamed;

/**
 * A StateChangeObserver that does nothing.
 */
public final class NoOpStateObserver implements StateChangeObserver {

    /**
     * Ignores every source and event, so registering it changes nothing.
     */
    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // No operation - intentionally empty
    }
}
