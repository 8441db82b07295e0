/*
 * Cancellation callback that ignores the throwable passed to m and resumes the held continuation
 * with Unit instead; l always returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancelResumeHandler extends CancelHandler {
    public final CancellableContinuationImpl continuation;

    public CancelResumeHandler(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final void m(Throwable th) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
