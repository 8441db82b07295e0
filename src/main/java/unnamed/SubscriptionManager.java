/*
 * Runs a block inside a nested snapshot whose read observer records reads for a given channel.
 * subscriptions starts as a single-channel ValueCell. When a call arrives for a different channel,
 * it is promoted to a MultiScopeWatch that receives every watched object tagged with the old
 * scope. A null subscriptions marks a disposed manager and is rejected.
 */
package unnamed;

import java.util.ArrayList;

public final class SubscriptionManager {
    public SourceInfoTracker subscriptions;

    public final Object runWatched(BufferChannel channel, NullaryFunction block) {
        Object result;
        if(this.subscriptions == null) {
            CheckUtil.illegalState("Called runAndWatch on a manager that has been disposed of");
        }
        SourceInfoTracker current = this.subscriptions;
        if(current instanceof ValueCell) {
            ValueCell singleWatch = (ValueCell)current;
            ScopeKey currentScope = singleWatch.scope;
            // Promotion happens only when the single watcher is already bound to a scope and that
            // scope differs from the requested channel. An unbound or same-channel watcher is
            // reused as is.
            if(currentScope != null && !currentScope.equals(channel)) {
                MultiScopeWatch multiWatch = new MultiScopeWatch();
                ScopeKey scope = singleWatch.scope;
                if(scope == null) {
                    CheckUtil.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                HashedSet watchedSet = singleWatch.watchedSet;
                ArrayList entries = multiWatch.entries;
                // A null watchedSet means exactly one object is watched, and it is held in single.
                if(watchedSet == null) {
                    Object single = singleWatch.single;
                    single.getClass();
                    entries.add(new ScopedEntry(single, scope));
                }
                else {
                    Object[] elements = watchedSet.elements;
                    long[] metadata = watchedSet.metadata;
                    // watchedSet uses grouped metadata: each long packs 8 one-byte slot controls.
                    // A control byte below 0x80 marks a full slot whose element sits at index
                    // group * 8 + slot.
                    int lastIndex = metadata.length - 2;
                    if(lastIndex >= 0) {
                        int group = 0;
                        while(true) {
                            long word = metadata[group];
                            // Skip groups whose 8 slots are all empty or deleted.
                            if(((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // For every group before lastIndex the subtraction is negative, so
                                // count is 8. At group == lastIndex the term evaluates to 1, so
                                // count is 7, and the break below then ends the scan. With
                                // metadata length 3, group 0 scans 8 slots and group 1 scans 7.
                                int count = 8 - (~(group - lastIndex) >>> 0x1F);
                                for(int slot = 0; slot < count; ++slot) {
                                    if((word & 0xFFL) < 0x80L) {
                                        Object element = elements[(group << 3) + slot];
                                        entries.add(new ScopedEntry(element, scope));
                                    }
                                    word >>= 8;
                                }
                                if(count != 8) {
                                    break;
                                }
                            }
                            if(group == lastIndex) {
                                break;
                            }
                            ++group;
                        }
                    }
                }
                // The new multi-channel watch is activated before the old single watch is
                // disposed, and only then swapped in. Later calls therefore see the promoted
                // watcher.
                multiWatch.activate();
                singleWatch.dispose();
                this.subscriptions = multiWatch;
            }
        }
        SourceInfoTracker watch = this.subscriptions;
        watch.getClass();
        // The node built for this channel becomes the snapshot's read observer, so reads made
        // inside block are reported against channel.
        Callback readObserver = watch.createNode(channel);
        SnapshotContext snapshot = SnapshotKt.currentSnapshot().takeNestedSnapshot(readObserver);
        watch.draw(channel);
        try {
            // The previous snapshot is restored even if block throws, and the nested snapshot is
            // always disposed in the outer finally. If block throws, reset() is skipped and the
            // exception propagates.
            SnapshotContext previous = snapshot.enter();
            try {
                result = block.invoke();
            }
            finally {
                SnapshotContext.restore(previous);
            }
        }
        finally {
            snapshot.dispose();
        }
        watch.reset();
        return result;
    }
}
