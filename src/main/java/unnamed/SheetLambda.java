/*
 * Two composable call sites chosen by id: 0 renders shareAvailabilityContent, and any other id
 * renders upcomingWidgetContent. Both receive value, flag, composer and the caller's int in that
 * order and return the callee's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.widget.UpcomingWidgetContentKt;

public final class SheetLambda implements Function2 {
    public final byte id;
    public final boolean flag;
    public final int value;

    public SheetLambda(boolean z, int i, byte b) {
        this.id = b;
        this.flag = z;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ShareAvailabilitySheetKt.shareAvailabilityContent(this.value, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return UpcomingWidgetContentKt.upcomingWidgetContent(this.value, this.flag, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
