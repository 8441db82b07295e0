/*
 * Cancellation marker carrying the message "Anchored drag finished", built with variant byte 0.
 */
package unnamed;

public final class AnchoredDragFinished extends CancellationMarker {
    public AnchoredDragFinished() {
        super("Anchored drag finished", (byte) 0);
    }
}
