/*
 * A CancellationException with a null message that carries an integer reason code, returned by
 * getReason.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonedCancellationException extends CancellationException {
    private final int reason;

    public ReasonedCancellationException(int i) {
        super(null);
        this.reason = i;
    }

    public final int getReason() {
        return this.reason;
    }
}
