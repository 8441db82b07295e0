/*
 * Zero-argument action that applies one stored int to a Function1 callback, with selector choosing
 * how. Some cases hand the value and callback to picker or week-bar helpers. Others shift the
 * value or convert it to epoch milliseconds, then invoke the callback themselves.
 */
package unnamed;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.zenvira.kashcal.ui.components.AgendaWeekBarKt;
import org.zenvira.kashcal.ui.components.pickers.AccentColorSheetKt;
import org.zenvira.kashcal.ui.components.pickers.ColorPickerSheetKt;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;
import org.zenvira.kashcal.ui.components.pickers.WidgetAccentColorSheetKt;

public final class IntAction implements Function0 {
    public final byte selector;
    public final Function1 callback;
    public final int value;

    public IntAction(Function1 callback, int value, byte selector) {
        this.selector = selector;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AccentColorSheetKt.selectColor(this.value, this.callback);
            case 1:
                return AgendaWeekBarKt.selectDay(this.value, this.callback);
            case 2:
                // Cases 2 and 3 step the value down or up by one, so a value of 5 sends 4 or 6.
                this.callback.invoke(Integer.valueOf(this.value - 1));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value + 1));
                return Unit.INSTANCE;
            case 4:
                return ColorPickerSheetKt.selectColor(this.value, this.callback);
            case 5:
                // The value packs a date as yyyyMMdd.
                int date = this.value;
                // value / 10000 gives the leading four digits and value % 10000 / 100 the next
                // two. mw0.q receives these together with the value and 100, and the callback gets
                // the start of that day in the system default zone as epoch milliseconds.
                this.callback.invoke(Long.valueOf(mw0.q(date, 100, date / 10000, date % 10000 / 100).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                return Unit.INSTANCE;
            case 6:
                // Performs the same conversion as case 5.
                int otherDate = this.value;
                this.callback.invoke(Long.valueOf(mw0.q(otherDate, 100, otherDate / 10000, otherDate % 10000 / 100).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                return Unit.INSTANCE;
            case 7:
                return RecurrencePickerKt.selectFrequency(this.value, this.callback);
            case 8:
                return RecurrencePickerKt.selectInterval(this.value, this.callback);
            case 9:
                return RecurrencePickerKt.selectDayOfWeek(this.value, this.callback);
            case 10:
                return RecurrencePickerKt.selectDayOfMonth(this.value, this.callback);
            case 11:
                return WidgetAccentColorSheetKt.selectColor(this.value, this.callback);
            default:
                // Any selector above 11 passes the value on unchanged.
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
