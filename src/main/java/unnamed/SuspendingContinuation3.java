/*
 * Resume frame for gh2.G: invokeSuspend saves the result, sets label's sign bit and calls gh2.G
 * with two nulls and this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends wt0 {
    Object L$0;
    int label;
    Object result;
    Object L$1;
    Object L$2;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return gh2.G(null, null, this);
    }

    public SuspendingContinuation3(vt0 continuation) {
        super(continuation);
    }
}
