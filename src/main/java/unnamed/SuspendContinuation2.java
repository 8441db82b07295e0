/*
 * A resume frame: it records the result, flags the label and re-enters the owner's resume with
 * itself, so the owner's state machine can continue.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
    int label;
    Object result;
    Object savedState;
    final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // The owner gets null as its first argument and reads its progress from this frame.
        return this.owner.resume(null, this);
    }
}
