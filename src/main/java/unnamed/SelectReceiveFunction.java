/*
 * Function reference to ChannelSelectState.registerSelectForReceive that registers a select
 * receive on a segmented channel. Each attempt atomically claims the next receive index, maps it
 * to a segment and cell, and lets processReceive decide the outcome. A value goes into the
 * waiter's result. SUSPENDED stores the segment and cell on the waiter. RETRY moves on to a new
 * index. A closed channel stores the CLOSED marker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends FunctionReference implements ContentSlot {
    /**
     * The arity 3 and the JVM signature describe the referenced method, and INSTANCE is the single
     * shared reference object.
     */
    public static final SelectReceiveFunction INSTANCE = new SelectReceiveFunction(3, ChannelSelectState.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // unnamed.ContentSlot
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChannelSegment channelSegment;
        ChannelSelectState channelSelectState = (ChannelSelectState) obj;
        ReceiveWaiter receiveWaiter = (ReceiveWaiter) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = ChannelSelectState.sendersUpdater;
        channelSelectState.getClass();
        // The search starts from the head segment, read with a volatile load so the most recently
        // published head is seen.
        ChannelSegment channelSegment2 = (ChannelSegment) UnsafeAccess.UNSAFE.getObjectVolatile(channelSelectState, ChannelSelectState.headOffset);
        while (true) {
            if (channelSelectState.isClosed()) {
                receiveWaiter.result = ChannelSentinels.CLOSED;
            } else {
                long andIncrement = ChannelSelectState.receiveIndexUpdater.getAndIncrement(channelSelectState);
                long segmentSize = ChannelSentinels.SEGMENT_SIZE;
                // Splits the claimed index into a segment id and a cell. For example, if
                // SEGMENT_SIZE were 32, index 70 would map to segment 2, cell 6.
                long j = andIncrement / segmentSize;
                int i = (int) (andIncrement % segmentSize);
                if (channelSegment2.id != j) {
                    // When the cached segment is not the target, the search moves forward. A null
                    // result restarts the loop, which claims a fresh index.
                    channelSegment = channelSelectState.findSegmentOrNull(j, channelSegment2);
                    if (channelSegment == null) {
                        continue;
                    }
                } else {
                    channelSegment = channelSegment2;
                }
                Object objProcessReceive = channelSelectState.processReceive(channelSegment, i, andIncrement, receiveWaiter);
                if (objProcessReceive == ChannelSentinels.SUSPENDED) {
                    if (receiveWaiter == null) {
                        receiveWaiter = null;
                    }
                    if (receiveWaiter != null) {
                        // Records on the waiter the segment and cell where it is parked.
                        receiveWaiter.segment = channelSegment;
                        receiveWaiter.index = i;
                    }
                } else {
                    if (objProcessReceive == ChannelSentinels.RETRY) {
                        // Before a retry, the segment is released only when this index is already
                        // below the send index. The next attempt then searches from this segment.
                        if (andIncrement < channelSelectState.sendIndex()) {
                            channelSegment.release();
                        }
                        channelSegment2 = channelSegment;
                        continue;
                    }
                    if (objProcessReceive == ChannelSentinels.FAILED) {
                        // FAILED is reported through CoroutineErrors.error, and the method returns
                        // null.
                        CoroutineErrors.error("unexpected");
                        return null;
                    }
                    // On a successful receive, the segment is released before the element is
                    // handed to the waiter.
                    channelSegment.release();
                    receiveWaiter.result = objProcessReceive;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public SelectReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
