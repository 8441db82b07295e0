/*
 * Frame that keeps awaitCloseSuspend's locals across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells awaitCloseSuspend it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return CalendarBackupUi.awaitCloseSuspend(null, null, this);
    }
}
