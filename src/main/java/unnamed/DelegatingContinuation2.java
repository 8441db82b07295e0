/*
 * Resume frame for u14.d: invokeSuspend records the result, sets label's sign bit and calls d
 * again with this frame.
 */
package unnamed;

public final class DelegatingContinuation2 extends wt0 {
    Object result;
    final u14 this$0;
    int label;

    public DelegatingContinuation2(u14 outer, wt0 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.d(this);
    }
}
