/*
 * Wraps one CallbackTarget as a ListenerHandle, set once in the constructor.
 */
package unnamed;

public final class CallbackHolder implements ListenerHandle {
    public final CallbackTarget callback;

    public CallbackHolder(CallbackTarget outgoingCb) {
        this.callback = outgoingCb;
    }
}
