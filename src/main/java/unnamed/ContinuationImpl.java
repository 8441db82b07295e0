/*
 * Base continuation that keeps its coroutine context and lazily wraps itself for dispatch.
 * intercepted builds and caches a DispatchedContinuation when the context holds an interceptor.
 * releaseIntercepted later detaches any reusable child and stores CompletedContinuation.INSTANCE
 * in the cache.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContextHolder _context;
    private transient Continuation intercepted;

    public ContinuationImpl(Continuation continuation, CoroutineContextHolder context) {
        super(continuation);
        this._context = context;
    }

    public final Continuation intercepted() {
        Continuation continuation = this.intercepted;
        // The interceptor lookup happens only on the first call; later calls return the cached
        // value, and with no interceptor the continuation itself is what gets cached.
        if (continuation == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ColorDefaultsKt.INTERCEPTOR_KEY);
            continuation = interceptor != null ? new DispatchedContinuation(interceptor, this) : this;
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only a wrapper built by intercepted needs releasing; a null cache or one pointing at
        // this goes straight to the sentinel assignment.
        if (continuation != null && continuation != this) {
            CoroutineContextElement element = getContext().get(ColorDefaultsKt.INTERCEPTOR_KEY);
            element.getClass();
            ((ContinuationInterceptor) element).getClass();
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            // Wait until the reusable slot is no longer claimed.
            do {
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, DispatchedContinuation.REUSABLE_OFFSET) == BackgroundModifiers.REUSABLE_CLAIMED);
            // The slot is read again after the spin so the value checked is the settled one;
            // anything other than a CancellableContinuationImpl is ignored.
            Object objectVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, DispatchedContinuation.REUSABLE_OFFSET);
            if (!(objectVolatile instanceof CancellableContinuationImpl)) {
                objectVolatile = null;
            }
            CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) objectVolatile;
            if (cancellableContinuationImpl != null) {
                cancellableContinuationImpl.detachChild();
            }
        }
        // Because the field is now non-null, a later intercepted call returns this sentinel
        // instead of looking up the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContextHolder getContext() {
        CoroutineContextHolder coroutineContextHolder = this._context;
        // Throws NullPointerException when the context is null, which happens when the
        // one-argument constructor receives a null continuation.
        coroutineContextHolder.getClass();
        return coroutineContextHolder;
    }

    public ContinuationImpl(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
