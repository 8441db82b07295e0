/*
 * Re-invokes ClickableModifiers.e with the captured model, click handler and enabled flag on the
 * composer it receives, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda5 implements Function2 {
    public final Combinable model;
    public final NullaryFunction onClick;
    public final boolean enabled;
    public final byte flags;

    /**
     * flags is narrowed to a byte, so bits above the lowest eight are dropped.
     */
    public ScreenContentLambda5(Combinable model, NullaryFunction onClick, boolean enabled, int flags) {
        this.model = model;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The lowest bit of flags is set before the value is passed through updateChangedFlags.
        // The Integer argument is only null-checked.
        ClickableModifiers.e(this.model, this.onClick, this.enabled, composer, BitMaskUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
