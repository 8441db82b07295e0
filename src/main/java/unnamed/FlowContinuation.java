/*
 * Resume frame for f36.c: invokeSuspend saves the result, sets label's sign bit and calls f36.c
 * with null and zero arguments plus this frame.
 */
package unnamed;

public final class FlowContinuation extends wt0 {
    float F$0;
    Object result;
    Object L$1;
    Object L$0;
    int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return f36.c(null, 0.0f, null, null, null, this);
    }

    public FlowContinuation(vt0 continuation) {
        super(continuation);
    }
}
