/*
 * Continuation that stores a result and re-enters SuspendOperations.run with itself.
 */
package unnamed;

public final class SuspendingContinuation extends wt0
{
    Object L$0;
    Object L$1;
    boolean Z$0;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the high bit of label before re-entering run; the lower bits keep their value.
        label |= 0x80000000;
        return SuspendOperations.run(null, null, this);
    }

    public SuspendingContinuation(vt0 continuation)
    {
        super(continuation);
    }
}
