/*
 * Continuation that, on resumption, saves the result, sets the sign bit of label and calls the
 * outer coroutine's execute with itself as the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    int label;
    Object result;
    final OuterCoroutine outer;

    public ResumeContinuation(OuterCoroutine outerCoroutine, Continuation continuation) {
        super(continuation);
        this.outer = outerCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return outer.execute(this);
    }
}
