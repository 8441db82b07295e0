/*
 * Suspension frame for TwoFloatSuspendFunctions.invokeWithFloats, with two float and two object
 * slots kept across suspension points, plus the label and resume value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends ContinuationImpl {
    float F$0;
    float F$1;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The other arguments are passed as null and zero, so this frame alone carries the saved
        // state.
        return TwoFloatSuspendFunctions.invokeWithFloats(null, 0.0f, 0.0f, null, null, null, this);
    }
}
