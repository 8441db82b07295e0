/*
 * Suspension state for ValueCollector.emit: it keeps one object slot, a label and the resumed
 * result, and on resumption calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ValueCollector this$0;

    public EmitContinuation(ValueCollector collector, Continuation continuation) {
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
