/*
 * Snapshot subclass for the global snapshot. Nested snapshots and apply callbacks are created
 * through d05.b, and c runs o while holding the d05.c lock. w always throws instead of applying
 * anything.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshotImpl extends kf3 {
    public GlobalSnapshotImpl(long id, c05 invalid, Function1 readObserver, Function1 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override
    public final kf3 C(Function1 readObserver, Function1 writeObserver) {
        // Both observers are wrapped in f5 and then l4 before d05.b builds the snapshot, and the
        // result is cast to kf3.
        return (kf3) d05.b(new l4(new f5(readObserver, writeObserver, (byte) 14), (byte) 15));
    }

    @Override
    public final void c() {
        synchronized (d05.c) {
            o();
        }
    }

    @Override
    public final void k() {
        n63.P();
        throw null;
    }

    @Override
    public final void l() {
        n63.P();
        throw null;
    }

    @Override
    public final void m() {
        d05.c();
    }

    @Override
    public final wz4 u(Function1 callback) {
        return (u64) d05.b(new l4(new g22(callback, (byte) 0), (byte) 15));
    }

    @Override
    public final d83 w() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
