/*
 * Static pool of reusable byte segments, split into per-thread shards chosen by thread id. Each
 * shard is a linked list in an AtomicReference, and the EMPTY sentinel is swapped in while a
 * thread works on a shard. A thread that finds the sentinel already in place skips the pool:
 * recycle drops the segment and take allocates a new one. Each shard keeps at most 65536 bytes,
 * counted in the head's limit field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final BufferSegment EMPTY;
    public static final int SHARD_COUNT;
    public static final AtomicReference[] buckets;

    static {
        BufferSegment bufferSegment = new BufferSegment(new byte[0], 0, 0, false);
        EMPTY = bufferSegment;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Rounds 2×CPUs−1 down to a power of two, e.g. 4 CPUs give highestOneBit(7) = 4, so
        // masking the thread id with SHARD_COUNT−1 gives a valid shard index.
        int highestOneBit = Integer.highestOneBit((2 * availableProcessors) - 1);
        SHARD_COUNT = highestOneBit;
        AtomicReference[] references = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            references[i] = new AtomicReference<BufferSegment>();
        }
        buckets = references;
    }

    public static final void recycle(BufferSegment segment) {
        segment.getClass();
        // Only unlinked segments may be pooled, so next and prev must both be null.
        boolean x = segment.next == null;
        if (!x) {
            CoroutineErrors.throwIllegalArgument("Failed requirement.");
            return;
        }
        x = segment.prev == null;
        if (!x) {
            CoroutineErrors.throwIllegalArgument("Failed requirement.");
            return;
        }
        // Shared segments are never pooled.
        if (!segment.shared) {
            int i = (int) (Thread.currentThread().getId() & (SegmentPool.SHARD_COUNT - 1));
            AtomicReference reference = SegmentPool.buckets[i];
            BufferSegment next = (BufferSegment) reference.getAndSet(SegmentPool.EMPTY);
            if (next != SegmentPool.EMPTY) {
                // The head's limit holds the shard's byte total; e.g. an empty shard gives 0, so
                // the new head gets limit 8192.
                i = next != null ? next.limit : 0;
                // A full shard gets its old chain back and the segment is dropped.
                if (i >= 65536) {
                    reference.set(next);
                } else {
                    segment.next = next;
                    segment.pos = 0;
                    segment.limit = i + 8192;
                    reference.set(segment);
                }
            }
        }
    }

    public static final BufferSegment take() {
        int i = (int) (Thread.currentThread().getId() & (SegmentPool.SHARD_COUNT - 1));
        AtomicReference reference = SegmentPool.buckets[i];
        BufferSegment segment = (BufferSegment) reference.getAndSet(SegmentPool.EMPTY);
        if (segment == SegmentPool.EMPTY) {
            return new BufferSegment();
        }
        // An empty shard is released again by setting null before a new segment is allocated.
        if (segment == null) {
            reference.set(null);
            return new BufferSegment();
        }
        // Pops the head and clears next and limit, which had been used for the pooled chain and
        // its byte count.
        reference.set(segment.next);
        segment.next = null;
        segment.limit = 0;
        return segment;
    }
}
