package unnamed;

/**
 * Lifecycle source interface.
 * Provides access to the lifecycle.
 */
interface LifecycleSource {
    /**
     * Returns the lifecycle this source exposes.
     */
    LifecycleHandle getLifecycle();
}
