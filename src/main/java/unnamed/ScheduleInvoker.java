/*
 * Replays a pulsingBox call during recomposition, reusing the model, factor, timestamp, flags and
 * mode captured at construction with the Composer it is given. The constructor narrows the flags
 * to short and the mode to byte, so larger values wrap; flags of 70000, for example, are stored as
 * 4464.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleInvoker
implements Function2 {
    public final Combinable model;
    public final float factor;
    public final long timestamp;
    public final short flags1;
    public final byte mode;

    public ScheduleInvoker(Combinable combinable, float f, long l, int n, int n2) {
        this.model = combinable;
        this.factor = f;
        this.timestamp = l;
        this.flags1 = (short)n;
        this.mode = (byte)n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 is always set before updateChangedFlags, so flags of 6 become 7.
        int n = BitMaskUtil.updateChangedFlags(this.flags1 | 1);
        int n2 = this.mode;
        EventUtils.pulsingBox(this.model, this.factor, this.timestamp, composer, n, n2);
        return Unit.INSTANCE;
    }
}
