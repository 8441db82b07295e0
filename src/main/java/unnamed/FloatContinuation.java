/*
 * Resumes SuspendFloatAccumulator.accumulate after a suspension by calling it again with this
 * continuation.
 */
package unnamed;

public final class FloatContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SuspendFloatAccumulator this$0;

    public FloatContinuation(SuspendFloatAccumulator accumulator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accumulator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendFloatAccumulator accumulator = this.this$0;
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so accumulate picks up this
        // object's saved label and result instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return accumulator.accumulate(0.0f, this);
    }
}
