/*
 * Cancels an owner's in-flight work once: it sets the owner's canceled flag, cancels the codec of
 * any current exchange, then cancels every pending plan.
 */
package unnamed;

import java.util.Iterator;

public final class CancellableTask extends TimeoutTask {
    public final Owner owner;

    public CancellableTask(Owner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void cancel2() {
        Owner owner = this.owner;
        if (!owner.canceled) {
            // Set before anything is cancelled, so a second or re-entrant call returns at the
            // check above.
            owner.canceled = true;
            HttpExchange exchange = owner.exchange;
            if (exchange != null) {
                ((CodecHandle) exchange.codec).cancel();
            }
            Iterator iterator = owner.pendingTasks.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                ((CancellablePlan) next).cancel();
            }

            owner.eventListener.getClass();
        }
    }
}
