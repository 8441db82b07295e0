/*
 * Future that delegates completion, listeners, waiting and text to a CompleterDescription built
 * around itself. It also keeps only a weak reference to the FutureResolver given at construction.
 * A successful cancel clears the resolver's tag and future and sets its cancellationFuture to
 * null, if the resolver is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCancellableFuture implements ObservableFuture {
    public final CompleterDescription delegate;
    /**
     * Weak, so this future does not keep the resolver alive; get() returns null once the resolver
     * has been collected.
     */
    public final WeakReference ownerRef;

    public WeakCancellableFuture(final FutureResolver list) {
        this.delegate = new CompleterDescription(this);
        this.ownerRef = new WeakReference(list);
    }

    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public boolean cancel(final boolean b) {
        final FutureResolver list = (FutureResolver) ownerRef.get();
        // The resolver's fields are cleared only when delegate.cancel returns true and the
        // resolver was still reachable just before the call.
        final boolean cancel = this.delegate.cancel(b);
        if (cancel && list != null) {
            list.tag = null;
            list.future = null;
            list.cancellationFuture.set(null);
        }
        return cancel;
    }

    public Object get() {
        return this.delegate.get();
    }

    public Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(n, timeUnit);
    }

    public boolean isCancelled() {
        // Cancellation is read from the delegate's stored value being a CancelledMarker, not from
        // a separate flag.
        return this.delegate.value instanceof CancelledMarker;
    }

    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
