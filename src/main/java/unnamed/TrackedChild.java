/*
 * Child that keeps its owner's count of active children in c_2 current. setActive changes the
 * count by one on each real state change. Unless the owner is already inside the notify loop, it
 * then calls e() when the count rises from zero and f() when it falls to zero. An active child is
 * afterwards passed to the owner's c. The d flag prevents re-entry, so changes made from inside
 * e() or f() are picked up by the running loop rather than starting another.
 */
package unnamed;

public abstract class TrackedChild {
    public boolean isActive;
    public final sy2 owner;
    public int depth;
    public final dk3 dispatcher;

    public TrackedChild(sy2 owner, dk3 dispatcher) {
        this.owner = owner;
        this.depth = -1;
        this.dispatcher = dispatcher;
    }

    public void onReset() {
    }

    public boolean onFragmentChanged(androidx.fragment.app.a host) {
        return false;
    }

    public final void setActive(boolean active) {
        int change;
        // Setting the same state again does nothing, so repeated calls never shift the count
        // twice.
        if (active != this.isActive) {
            this.isActive = active;
            if (active) {
                change = 1;
            } else {
                change = -1;
            }
            sy2 liveOwner = this.owner;
            int tracked = liveOwner.c_2;
            liveOwner.c_2 = change + tracked;
            if (!liveOwner.d) {
                liveOwner.d = true;
                // notify the owner of every transition of its count between zero and non-zero
                while (true) {
                    try {
                        int current = liveOwner.c_2;
                        if (tracked != current) {
                            boolean becameActive = false;
                            // For example, tracked 1 and current 0 calls f(), tracked 0 and
                            // current 2 calls e(), and 1 to 2 calls neither.
                            boolean becameInactive = tracked > 0 && current == 0;
                            if (tracked == 0 && current > 0) {
                                becameActive = true;
                            }
                            if (becameActive) {
                                liveOwner.e();
                            } else if (becameInactive) {
                                liveOwner.f();
                            }
                            tracked = current;
                        } else {
                            liveOwner.d = false;
                            break;
                        }
                    } catch (Throwable t) {
                        // d is cleared before rethrowing, so a failure in e() or f() does not
                        // block later changes from being reported.
                        liveOwner.d = false;
                        throw t;
                    }
                }
            }
            if (this.isActive) {
                liveOwner.c(this);
            }
        }
    }

    public boolean isEnabled() {
        return true;
    }
}
