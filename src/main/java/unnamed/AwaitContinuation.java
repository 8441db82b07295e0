/*
 * Continuation for a coroutine suspended until the awaited job finishes. When asked for a
 * cancellation cause, it reports why that job failed, and only otherwise the parent's cancellation
 * exception.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableContinuationBase {

  public final CoroutineJob job;

  public AwaitContinuation(
    Continuation delegate,
    CoroutineJob awaited
  ) {
    super(1, delegate);
    job = awaited;
  }

  @Override
  public final String nameForDebug() {
    return "AwaitContinuation";
  }

  @Override
  public final Throwable getCancellationCause(
    CoroutineJob parent
  ) {

    Object state;
    state = job.getState();
    // The root cause of a job that is still finishing is checked before the cause of a failed
    // completion.
    Throwable t = state instanceof FinishingState ? ((FinishingState) state).getRootCause() : null;
    if (t != null) {
      return t;
    } else if (state instanceof FailedCompletion) {
      t = ((FailedCompletion) state).cause;
      return t;
    } else { return parent.getCancellationException(); }

  }
}
