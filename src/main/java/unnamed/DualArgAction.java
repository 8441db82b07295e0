/*
 * Adapts two composable calls to a two-argument function that receives a Composer and an Integer.
 * Variant 0 renders SettingsSection and any other variant renders ActionRow. Each call is fed the
 * three captured arguments held in first, second and third, plus the stored flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualArgAction implements Function2 {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte flags;

    /**
     * Only the second int is kept, truncated to a byte into flags and passed as the final argument
     * of either call.
     */
    public DualArgAction(byte b, int i, int i2, Object obj, Object obj2, Object obj3) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (b) {
            case 0:
                Combinable combinable = (Combinable) obj5;
                ComposeContent composeContent = (ComposeContent) obj4;
                Callback callback = (Callback) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsComponentsKt.SettingsSection(combinable, composeContent, callback, composer, BitMaskUtil.updateChangedFlags(1), this.flags);
                return unit;
            default:
                // ActionRow expects two strings around a callback; captured values of any other
                // type make these casts throw ClassCastException.
                String str = (String) obj5;
                NullaryFunction nullaryFunction = (NullaryFunction) obj4;
                String str2 = (String) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                BitMaskUtil.ActionRow(str, nullaryFunction, str2, composer2, BitMaskUtil.updateChangedFlags(1), this.flags);
                return unit;
        }
    }
}
