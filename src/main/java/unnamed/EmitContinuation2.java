/*
 * Suspension frame for EmitCollector.emit that holds emit's saved locals, result and resume label,
 * and re-enters emit with itself when resumed.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    /**
     * Slots that emit fills before suspending so its locals survive the suspension; what each one
     * holds is decided by emit.
     */
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    int savedInt;
    Object result;
    int label;
    final EmitCollector outer;

    public EmitContinuation2(EmitCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for emit's state machine
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit((Object) null, (Continuation) this);
    }
}
