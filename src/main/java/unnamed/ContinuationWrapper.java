/*
 * Suspension frame for GestureDensityScope.awaitCancelled: it keeps the resume value and a label,
 * and on resume re-enters that method with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    int label;
    Object result;
    final GestureDensityScope this$0;

    public ContinuationWrapper(GestureDensityScope gestureDensityScope, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = gestureDensityScope;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering, and the callee reads label to choose
        // where to resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitCancelled(this);
    }
}
