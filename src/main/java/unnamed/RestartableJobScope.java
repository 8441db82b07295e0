/*
 * Keeps at most one coroutine job, driven by layout callbacks. onAtom launches the stored block in
 * a scope whose context includes this object, first cancelling a job that is still held.
 * onLeftParen and onRightParen cancel the held job and clear it. The object is also a coroutine
 * context element and exception handler: failures in its jobs reach handleException, which
 * forwards them to the handler in the constructor's context or rethrows them.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RestartableJobScope implements LayoutCallbacks, CoroutineExceptionHandler {
    /**
     * Null until the first onAtom and again after either paren callback. Each onAtom replaces it
     * with the newly launched job.
     */
    public ViewDetachHandler job;
    public final CoroutineContext context;
    public final Function2 block;
    public final CoroutineScope scope;

    public RestartableJobScope(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
        // Adding this object to the context is what routes uncaught failures of launched jobs to
        // handleException. Context and block are assigned before this line.
        this.scope = ReceiverGuard.createScope(context.plus(this));
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        return CommonUtils.minusKeyImpl(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CommonUtils.plusImpl(this, context);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        return CommonUtils.getImpl(this, key);
    }

    @Override
    public final void onLeftParen() {
        ViewDetachHandler viewDetachHandler = this.job;
        if (viewDetachHandler != null) {
            // Both paren callbacks cancel with the same LeftScopeException and then clear the
            // field, so calling either one twice is harmless.
            viewDetachHandler.cancel(new LeftScopeException((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void onRightParen() {
        ViewDetachHandler viewDetachHandler = this.job;
        if (viewDetachHandler != null) {
            viewDetachHandler.cancel(new LeftScopeException((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void onAtom() {
        ViewDetachHandler viewDetachHandler = this.job;
        if (viewDetachHandler != null) {
            // A job still held at relaunch is cancelled with a "Old job was still running!"
            // exception rather than LeftScopeException, so that case can be told apart from a
            // normal scope exit.
            viewDetachHandler.cancelWith(SizeModifiers.exception("Old job was still running!", null));
        }
        Function2 block = this.block;
        // The new job replaces the old reference at once, whether or not cancelling the old job
        // has finished.
        this.job = CoroutineBuilders.launch(scope, null, null, block, 3);
    }

    @Override
    public final CoroutineContextKey getKey() {
        return ColorDefaultsKt.exceptionHandlerKey;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            Job job = (Job) context.get(Job.Key);
            if (job != null) {
                // When the failing context has a Job, a Constraints object built from that job and
                // this object is attached to the exception as a suppressed entry before it is
                // handled.
                CommonUtils.addSuppressed(exception, new Constraints(job, this, (byte) 23));
            }
            // The lookup uses the context given to the constructor, not the scope's context, which
            // has this object added under the same key.
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) this.context.get(ColorDefaultsKt.exceptionHandlerKey);
            if (coroutineExceptionHandler == null) {
                // With no outer handler, the original exception is rethrown; the catch below
                // passes it on unchanged.
                throw exception;
            }
            coroutineExceptionHandler.handleException(context, exception);
        } catch (Throwable thrown) {
            // Catches both that rethrow and any failure inside the outer handler, and rethrows the
            // same throwable unwrapped, even a checked one.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // Folds as a single element: the operation is applied once, to the initial value and this
        // object.
        return operation.invoke(initial, this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
