/*
 * No-argument action that captures a callback, one value and a long. On invoke it either delegates
 * to DateTimePickerKt.pickDateTimeMillis or builds a result from a PlannerSummaryItem's first day
 * code and passes that to the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;

import org.zenvira.kashcal.domain.planner.PlannerSummaryItem;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

public final class LazyDateSupplier implements ActionFunction {
    public final byte variant;
    public final Function1 callback;
    /**
     * A LocalDate for variant 0 and a PlannerSummaryItem for any other variant; invoke casts to
     * the matching type.
     */
    public final Object value;
    public final long timeValue;

    public LazyDateSupplier(Function1 function1, Object value, long timeValue, byte variant) {
        this.variant = variant;
        this.callback = function1;
        this.value = value;
        this.timeValue = timeValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Returns whatever the picker helper returns, whereas the other branch always
                // returns Unit.
                return DateTimePickerKt.pickDateTimeMillis(this.callback, (LocalDate) this.value, this.timeValue);
            default:
                PlannerSummaryItem plannerSummaryItem = (PlannerSummaryItem) this.value;
                this.callback.invoke(LayoutResult.fromDayCode(plannerSummaryItem.getFirstDayCode(), this.timeValue));
                return Unit.INSTANCE;
        }
    }
}
