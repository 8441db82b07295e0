/*
 * Lifecycle observer that receives each lifecycle event together with its owner.
 */
package unnamed;

public interface StateChangeObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
