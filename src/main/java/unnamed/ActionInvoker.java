/*
 * Captures every argument of one d73.d call so a Compose composer can run it again later. invoke
 * casts its first argument to Composer, unboxes the second without using it, and passes the stored
 * fields, the composer and derived flags to d73.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final uy4 state;
    public final za3 clock;
    public final mt4 handler;
    public final long startTime;
    public final long endTime;
    public final long interval;
    public final long timeout;
    public final long delay;
    public final int flags;
    /**
     * The constructor narrows its int argument to short, so only the low 16 bits are kept.
     */
    public final short mode;

    public ActionInvoker(uy4 state, za3 clock, mt4 handler, long startTime, long endTime, long interval, long timeout, long delay, int flags, int mode) {
        this.state = state;
        this.clock = clock;
        this.handler = handler;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interval = interval;
        this.timeout = timeout;
        this.delay = delay;
        this.flags = flags;
        this.mode = (short) mode;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The low bit of flags is forced on before l63.c0 transforms it; the caller's changed
        // value plays no part.
        int changedFlags = l63.c0(this.flags | 1);
        d73.d(this.state, this.clock, this.handler, this.startTime, this.endTime, this.interval, this.timeout, this.delay, composer, changedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
