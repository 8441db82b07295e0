/*
 * Resumes OuterCoroutine.process with the stored result whenever the suspended call completes.
 */
package unnamed;

public final class SuspendResumer extends ContinuationImpl {
    Object result;
    int label;
    final OuterCoroutine outer;

    public SuspendResumer(OuterCoroutine outer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption while leaving the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return outer.process(this);
    }
}
