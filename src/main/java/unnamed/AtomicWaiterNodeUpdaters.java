/*
 * Implements its base type's waiter-node and future-field operations with reflective field
 * updaters: two for a Waiter's thread and next fields, three for an AtomicFuture's waiters,
 * listeners and value fields. Node fields are written with lazySet, an ordered store that may
 * become visible late, while the future's fields change only through compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicWaiterNodeUpdaters extends ClickableModifiers {
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public AtomicWaiterNodeUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.waiterThreadUpdater = threadUpdater;
        this.waiterNextUpdater = nextUpdater;
        // The waiters updater is kept as headUpdater and the listeners updater as tailUpdater, and
        // casWaiters and casListeners use them under those names.
        this.headUpdater = waitersUpdater;
        this.tailUpdater = listenersUpdater;
        this.stateUpdater = valueUpdater;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        this.waiterNextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        this.waiterThreadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(AtomicFuture future, Listener expect, Listener update) {
        AtomicReferenceFieldUpdater updater;
        // Retries only while the field still holds expect, so false means another thread stored a
        // different value; e.g. with expect null, a concurrent store of a listener makes get
        // return non-null and the loop ends.
        do {
            updater = this.tailUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(AtomicFuture future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Same retry rule as casListeners, applied to the value field.
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(AtomicFuture future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.headUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }
}
