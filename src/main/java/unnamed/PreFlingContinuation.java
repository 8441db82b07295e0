/*
 * Resumes a suspended onPreFling_QWom1Mo call: it stores the result, sets the sign bit of label as
 * the resume marker and calls the method again with this continuation and a zero argument.
 */
package unnamed;

public final class PreFlingContinuation extends ContinuationImpl {
    float F$0;
    int label;
    Object result;
    final OuterCoroutine this$0;

    public PreFlingContinuation(OuterCoroutine outerCoroutine, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = outerCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onPreFling_QWom1Mo(0L, this);
    }
}
