/*
 * Holds state for a suspended awaitResult call. invokeSuspend stores the resumed result, flags the
 * label and re-enters awaitResult with this continuation and null arguments.
 */
package unnamed;

public final class ResultContinuation extends SuspendContinuation {
    Object savedFirst;
    Object savedSecond;
    int label;
    Object result;

    public ResultContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ClickableModifiers.awaitResult(this, null, null);
    }
}
