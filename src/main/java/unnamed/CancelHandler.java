/*
 * Handles a cancellation callback by resuming the candidate found from the stored continuation
 * with the stored result. If that fails, it reports a failure to the owner's context, retries
 * once, and as a last step dispatches a prepared result through the core.
 */
package unnamed;

public final class CancelHandler extends CancelHandlerBase {
    public final CancellableCore core;
    public final CoroutineOwner owner;
    public final Candidate continuation;
    public final Object result;

    public CancelHandler(CancellableCore cc, CoroutineOwner owner, Candidate continuation, Object result) {
        this.core = cc;
        this.owner = owner;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void invoke(Throwable t) {
        Candidate candidate = CancellableCore.findCandidate(this.continuation);
        CancellableCore core = this.core;
        CoroutineOwner owner = this.owner;
        Object result = this.result;
        if (candidate != null && core.tryResume(owner, candidate, result)) {
            return;
        }
        // Reached only when no candidate was found or the first resume failed. The lookup and
        // resume are then repeated once before the dispatch fallback.
        this.owner.context.handleFailure(new CancelSignal(2), 2);
        Candidate candidate2 = CancellableCore.findCandidate(this.continuation);
        if (candidate2 == null || !this.core.tryResume(this.owner, candidate2, this.result)) {
            this.core.dispatch(this.core.prepareResult(this.owner, this.result));
        }
    }
}
