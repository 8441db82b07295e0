/*
 * On each resume, stores the result and sets the top bit of label, then re-enters
 * CoroutineTask.execute with this object as the continuation.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final CoroutineTask this$0;

    public SuspendResumeContinuation(CoroutineTask task, ContinuationImpl completion) {
        super(completion);
        this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this$0.execute(null, this);
    }
}
