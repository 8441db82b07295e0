/*
 * Schedules prefetch requests against the current composition exchange, routing them through that
 * exchange's codec as a ResultListener. When the listener is a PostingScheduler, each request is
 * queued as a QueuedRequest, and the scheduler posts itself to its host only when its scheduled
 * flag is not already set. Any other listener gets schedule called directly. Every request shares
 * the one requests schema and is reported to a trace counter.
 */
package unnamed;

import android.os.Trace;

public final class PrefetchScheduler {
    public HttpExchange composition;
    public int prefetchCount;
    public final ProtoMessageSchema requests = new ProtoMessageSchema((byte) 15);
    /**
     * Both indices start at -1; schedulePrefetch neither reads nor updates them, nor
     * prefetchCount.
     */
    public int firstPrefetchIndex = -1;
    public int lastPrefetchIndex = -1;
    public final Callback owner;

    public PrefetchScheduler(Callback callback) {
        this.owner = callback;
    }

    /**
     * Returns NoOpHandle.INSTANCE when composition is null, so callers always get a handle. j is
     * wrapped into PackedConstraints, and z picks the queued kind: 1 when true, 0 when false.
     */
    public final PrefetchHandle schedulePrefetch(int i, long j, boolean z, Callback callback) {
        HttpExchange httpExchange = this.composition;
        if (httpExchange != null) {
            ResultListener resultListener = (ResultListener) httpExchange.codec;
            boolean z2 = resultListener instanceof PostingScheduler;
            PrefetchRequest request = new PrefetchRequest(httpExchange, i, this.requests, callback);
            request.constraints = new PackedConstraints(j);
            if (z2) {
                if (z) {
                    PostingScheduler scheduler = (PostingScheduler) resultListener;
                    scheduler.tasks.add(new QueuedRequest(1, request));
                    // The flag stops a second post once one has been made; requests added while it
                    // is set only join tasks.
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true;
                        scheduler.host.post(scheduler);
                    }
                } else {
                    PostingScheduler scheduler2 = (PostingScheduler) resultListener;
                    scheduler2.tasks.add(new QueuedRequest(0, request));
                    if (!scheduler2.scheduled) {
                        scheduler2.scheduled = true;
                        scheduler2.host.post(scheduler2);
                    }
                }
            } else {
                resultListener.schedule(request);
            }
            // The counter is set only on the non-null path, with the requested index as its value.
            Trace.setCounter("compose:lazy:schedule_prefetch:index", i);
            return request;
        }
        return NoOpHandle.INSTANCE;
    }
}
