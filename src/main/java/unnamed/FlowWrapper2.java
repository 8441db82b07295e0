/*
 * Exposes a MutableStateFlow as a flow with a readable current value. collect and getValue forward
 * to the stored upstream. fuse decides whether a requested buffering needs a ChannelFlowOp wrapper
 * or can reuse this object.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowWrapper2 implements ValueSource, Flow, ValueHolder {
    public final StateFlow upstream;
    private final CoroutineJob job;

    public FlowWrapper2(MutableStateFlow mutableStateFlow, ViewDetachHandler viewDetachHandler) {
        this.upstream = mutableStateFlow;
        this.job = viewDetachHandler;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContextHolder, int i, BufferOverflow bufferOverflow) {
        // This object is reused for capacity 0, 1 or -2 with DROP_OLDEST, and for capacity 0 or -3
        // with SUSPEND. For example, (1, DROP_OLDEST) returns this, while (5, SUSPEND) builds a
        // ChannelFlowOp.
        if (((i < 0 || i >= 2) && i != -2 || bufferOverflow != BufferOverflow.DROP_OLDEST) && ((i != 0 && i != -3) || bufferOverflow != BufferOverflow.SUSPEND)) {
            return new ChannelFlowOp(this, coroutineContextHolder, i, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.upstream.collect(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.upstream.getValue();
    }
}
