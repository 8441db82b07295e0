/*
 * Zero-argument action that hands a captured context and string to one of four openers chosen by
 * the kind byte: 0, 1 and 2 each have their own target, and every other value goes to the last
 * one.
 */
package unnamed;

import android.content.Context;

import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;

public final class StringContextLambda implements NullaryFunction {
    public StringContextLambda(Context context, String str, byte kind) {
        this.kind = kind;
        this.context = context;
        this.str = str;
    }

    public final byte kind;
    public final Context context;
    public final String str;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return DeviceEventQuickViewSheetKt.openEvent(context, str);
            }
            case 1: {
                return ContextLinks.open(context, str);
            }
            case 2: {
                return MathUtils.resolve(context, str);
            }
            // Negative kinds land here too.
            default: {
                return WhatsNewBannerKt.openUrl(context, str);
            }
        }
    }
}
