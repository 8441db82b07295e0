/*
 * Wraps a single FrameRenderer and prints it as WaiterEB(<renderer>) in toString.
 */
package unnamed;

public final class WaiterEb {
    public final FrameRenderer waiter;

    public WaiterEb(FrameRenderer waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
