/*
 * Holds the suspended state of AgendaListState.load: saved values in L$0 and L$1, the resume point
 * in label, and the last result.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AgendaListState this$0;

    public SuspendContinuation(AgendaListState agendaListState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = agendaListState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets load tell that it is being resumed with this
        // continuation rather than called anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
