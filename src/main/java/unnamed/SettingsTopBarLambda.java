/*
 * Composable lambda with two layouts chosen by which constructor ran. The four-argument
 * constructor sets variant 0, whose invoke calls OptionRowGroup.content; the three-argument one
 * sets variant 1, whose invoke forwards to SettingsTopAppBarKt.settingsLeadingContent. Both pass
 * the stored callback, flag and string.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.SettingsTopAppBarKt;

public final class SettingsTopBarLambda implements Function2 {
    public final byte variant;
    public final NullaryFunction onBack;
    public final boolean isConfirmed;
    public final String value;

    /**
     * Takes the string first and the callback third, the reverse of the other constructor's order.
     */
    public SettingsTopBarLambda(String value, boolean isConfirmed, NullaryFunction function, int typeIndex) {
        this.variant = 0;
        this.value = value;
        this.isConfirmed = isConfirmed;
        this.onBack = function;
    }

    public SettingsTopBarLambda(NullaryFunction onBack, boolean isConfirmed, String value) {
        this.variant = 1;
        this.onBack = onBack;
        this.isConfirmed = isConfirmed;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        byte b = this.variant;
        String str = value;
        boolean confirmed = isConfirmed;
        NullaryFunction appBar = onBack;
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) integer;
        // Variant 0 only checks the incoming integer for null and sends fixed flags from
        // updateChangedFlags(1); variant 1 passes the caller's Integer through unchanged.
        if (b == 0) {
            num.getClass();
            int changed = BitMaskUtil.updateChangedFlags(1);
            OptionRowGroup.content(appBar, confirmed, str, composer2, changed);
            return Unit.INSTANCE;
        }
        return SettingsTopAppBarKt.settingsLeadingContent(appBar, confirmed, str, composer2, num);
    }

}
