/*
 * Holds a zero concurrency constant and a factory that wraps a Flow and a ContentSlot in a
 * ChannelFlowImpl.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public abstract class ChannelFlowKt {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // Reads the concurrency system property; the result is not kept.
        CalendarUtils.systemProp(16L, "kotlinx.coroutines.flow.defaultConcurrency", 1L, 2147483647L);
    }

    /**
     * Every call uses EmptyContext, a capacity argument of -2 and BufferOverflow.SUSPEND; only the
     * flow and the slot vary.
     */
    public static final ChannelFlowImpl createChannelFlow(Flow flow, ContentSlot contentSlot) {
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        return new ChannelFlowImpl(contentSlot, flow, emptyContext, -2, bufferOverflow);
    }
}
