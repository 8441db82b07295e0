/*
 * Forwards three captured int tags, the Composer and the changed mask to one of two composables
 * chosen by variant. It returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;
import org.zenvira.kashcal.widget.WeekWidgetContentKt;

public final class ComposableContentAdapter implements Function2 {
    public final byte variant;
    public final int $localeTag$inlined;
    public final int $themeTag$inlined;
    public final int $uiModeTag$inlined;

    public ComposableContentAdapter(int localeTag, int themeTag, int uiModeTag, byte variant) {
        this.variant = variant;
        this.$localeTag$inlined = localeTag;
        this.$themeTag$inlined = themeTag;
        this.$uiModeTag$inlined = uiModeTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Only 0 selects weekWidgetContent. Any other value, for example 1 or 5, renders pageDots.
        switch (this.variant) {
            case 0:
                return WeekWidgetContentKt.weekWidgetContent(this.$localeTag$inlined, this.$themeTag$inlined, this.$uiModeTag$inlined, composer, intValue);
            default:
                return WhatsNewBannerKt.pageDots(this.$localeTag$inlined, this.$themeTag$inlined, this.$uiModeTag$inlined, composer, intValue);
        }
    }
}
