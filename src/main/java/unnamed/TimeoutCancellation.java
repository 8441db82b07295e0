/*
 * Cancellation exception that carries a timeout in milliseconds alongside its message and skips
 * capturing a stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellation extends CancellationException {
    private final String message;
    private final int timeoutMillis;

    public TimeoutCancellation(String message, int timeoutMillis) {
        super(message);
        this.message = message;
        this.timeoutMillis = timeoutMillis;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Returning this without filling in a trace means the exception never records stack frames
        // when it is created.
        return this;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
    @Override
    public final String toString() {
        // For the message "late" and 500, this yields TimeoutCancellationException(late, 500).
        return "TimeoutCancellationException(" + this.message + ", " + this.timeoutMillis + ")";
    }
}
