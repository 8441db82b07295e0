/*
 * Four composable call sites chosen by id: 0 renders invokeRisingRows, 1 weekWidgetRows and 2
 * weekWidgetHeader, and any other id, negative ones included, renders weekWidgetColumns. Every
 * branch passes items, flag, value, composer and the caller's int in that order and returns the
 * callee's result. The list is the same captured reference in every branch.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

import org.zenvira.kashcal.ui.components.SheetRowsKt;
import org.zenvira.kashcal.widget.WeekWidgetContentKt;

public final class WeekLambda implements Function2 {
    public final byte id;
    public final List items;
    public final boolean flag;
    public final int value;

    public WeekLambda(List list, boolean z, int i, byte b) {
        this.id = b;
        this.items = list;
        this.flag = z;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                List pastEvents = this.items;
                return SheetRowsKt.invokeRisingRows(pastEvents, this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return WeekWidgetContentKt.weekWidgetRows(this.items, this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return WeekWidgetContentKt.weekWidgetHeader(this.items, this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                List pastEvents2 = this.items;
                return WeekWidgetContentKt.weekWidgetColumns(pastEvents2, this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
