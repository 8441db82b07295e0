/*
 * Continuation frame for a suspend call to SessionRunner.run. On resume it stores the result, sets
 * the sign bit of label, and calls run again with itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final SessionRunner owner;

    public OwnerContinuation(SessionRunner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
