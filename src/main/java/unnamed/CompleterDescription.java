/*
 * Describes a future by its completer's tag, read through a weak reference; once the completer has
 * been collected it returns a fixed warning instead.
 */
package unnamed;

public final class CompleterDescription extends FutureBase {
    public final WeakCancellableFuture completer;

    public CompleterDescription(WeakCancellableFuture completer2) {
        this.completer = completer2;
    }

    @Override
    public final String describe() {
        FutureCompleter obj = (FutureCompleter) this.completer.completerRef.get();
        if (obj == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + obj.tag + "]";
    }
}
