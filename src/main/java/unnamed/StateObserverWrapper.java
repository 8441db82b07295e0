/*
 * Forwards a lifecycle event to its observer. During the callback it holds the lower of the
 * current and target states, then records the target.
 */
package unnamed;

public final class StateObserverWrapper {
   public LifecycleState state;
   public StateChangeObserver observer;

   public final void handleEvent(LifecycleHost owner, LifecycleEvent event) {
      LifecycleState target = event.getTargetState();
      LifecycleState current = this.state;
      // Moving down exposes the lower target during the callback, while moving up keeps the old
      // state until the observer returns.
      if (target.compareTo(current) < 0) {
         current = target;
      }

      this.state = current;
      this.observer.onStateChanged(owner, event);
      this.state = target;
   }
}
