/*
 * Disposes each pending await's handle when cancellation is reported. onCancelled only forwards to
 * disposeHandles.
 */
package unnamed;

public final class HandleDisposer implements CancellationListener {

    /**
     * Nodes whose handles are disposed on cancellation.
     */
    public final PendingAwait[] handles;

    public HandleDisposer(PendingAwait[] handles) {
        this.handles = handles;
    }

    @Override
    public void onCancelled(Throwable exception) {
        disposeHandles();
    }

    public void disposeHandles() {
        PendingAwait[] $this$forEach$iv = this.handles;
        for (int element$iv = 0; element$iv < $this$forEach$iv.length; element$iv++) {
            PendingAwait it = $this$forEach$iv[element$iv];
            ReleasableHandle handle = it.handle;
            // A null handle stops the loop with an uninitialized-property error, so handles later
            // in the array stay undisposed.
            if (handle == null) {
                BlendModeMapper.throwUninitialized("handle");
                throw null;
            }

            handle.dispose();
        }

    }

    @Override
    public String toString() {
        // Concatenating the array prints its identity string, not its elements.
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
