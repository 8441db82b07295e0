/*
 * Holds the modifier and the flags of one DrawContent call, so that composition can run the call
 * again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of ComposeDefaultsKt.DrawContent (kind 0): reruns it with the caller's flags. */
public final class ModifierIntLambda implements Function2 {
    public final Combinable modifier;
    public final int changed;
    public final byte kind;

    public ModifierIntLambda(Combinable modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Sets the low bit of the stored flags before BitMaskUtil adjusts them. The second
        // argument is never read.
        ComposeDefaultsKt.DrawContent(this.modifier, (Composer) composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
