/*
 * Wraps a throwable from a callback together with the CallbackName it came from; getCause returns
 * the stored argument, which is also handed to the superclass.
 */
package unnamed;

public final class CallbackException extends RuntimeException {
    private final CallbackName callbackName;
    private final Throwable cause;

    public CallbackException(CallbackName callbackName, Throwable th) {
        super(th);
        this.callbackName = callbackName;
        this.cause = th;
    }

    public final CallbackName getCallbackName() {
        return this.callbackName;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
