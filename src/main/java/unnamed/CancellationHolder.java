/*
 * Mutable box for one Android CancellationSignal, null until a caller assigns it.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHolder {
    public CancellationSignal cancellationSignal;
}
