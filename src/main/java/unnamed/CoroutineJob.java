/*
 * Contract for a job element carried in a coroutine context. Its lifecycle can be queried,
 * started, cancelled and awaited, and children and completion handlers are attached to it, each
 * through a returned handle.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContextElement {
    boolean isActive();

    boolean isCancelled();

    boolean start();

    Object join(ContinuationImpl continuation);

    void cancel(CancellationException cancellationException);

    ChildHandle attachChild(ChildJob childJob);

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(Callback handler);

    DisposableHandle invokeOnCompletion(boolean z, boolean z2, CompletionHandler handler);
}
