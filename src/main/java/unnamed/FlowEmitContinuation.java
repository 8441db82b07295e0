/*
 * Suspension state for BatchCollector.emit, with one int slot and four object slots kept across
 * suspension; on resumption it calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final BatchCollector this$0;

    public FlowEmitContinuation(BatchCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, which gets null for its value and
        // this object for its state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
