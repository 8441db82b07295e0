/*
 * Zero-argument function that forwards its stored Callback and YearMonth to one of four
 * month-navigation helpers chosen by kind, returning that helper's result. Kind 0 calls
 * onPreviousMonth and 1 calls onNextMonth. Kind 2 calls navigatePreviousMonth, and any other value
 * calls navigateNextMonth.
 */
package unnamed;

import java.time.YearMonth;

import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGridKt;

public final class YearMonthSupplier implements NullaryFunction {
    public final byte kind;
    public final Callback source;
    public final YearMonth month;

    public YearMonthSupplier(Callback callback, YearMonth yearMonth, byte b) {
        this.kind = b;
        this.source = callback;
        this.month = yearMonth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DateTimePickerKt.onPreviousMonth(this.source, this.month);
            case 1:
                return DateTimePickerKt.onNextMonth(this.source, this.month);
            case 2:
                return DateTimeSheetGridKt.navigatePreviousMonth(this.source, this.month);
            default:
                return DateTimeSheetGridKt.navigateNextMonth(this.source, this.month);
        }
    }
}
