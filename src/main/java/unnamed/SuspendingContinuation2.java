/*
 * Continuation state for SuspendingStore.load. It keeps the resume value and spilled locals, and
 * re-enters load with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SuspendingStore this$0;

    public SuspendingContinuation2(SuspendingStore store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells load that this continuation is resuming rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
