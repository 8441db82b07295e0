/*
 * Adapts four composable content functions to a two-argument callback that takes a composer and an
 * int, choosing the target by a byte code. Each call forwards the three stored objects, the stored
 * Combinable and the two stored flag ints unchanged. It unboxes the second argument as the int, so
 * a null there throws NullPointerException. The stored objects are kept as Object and cast only at
 * call time, so each code must be built with arguments of the types its branch expects, or invoke
 * throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;
import java.util.List;

import org.zenvira.kashcal.domain.rrule.FrequencyOption;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.AgendaWeekBarKt;
import org.zenvira.kashcal.ui.components.ErrorSnackbarKt;
import org.zenvira.kashcal.ui.components.pickers.CalendarPickerKt;
import org.zenvira.kashcal.ui.components.pickers.DayCellStyle;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;

public final class PickerContentFunction implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Combinable combinable;
    /**
     * These flags are passed through as given; invoke never reads or changes their bits.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PickerContentFunction(Object first, Object second, BaseFunction third, Combinable combinable, int changedFlags, int defaultFlags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.combinable = combinable;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This constructor fixes code 0. Its third argument goes into combinable and its fourth into
     * third, and case 0 passes them on in that same order.
     */
    public PickerContentFunction(LocalDate localDate, DayCellStyle dayCellStyle, Combinable combinable, Combinable combinable2, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = localDate;
        this.second = dayCellStyle;
        this.combinable = combinable;
        this.third = combinable2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return AgendaWeekBarKt.invokeWeekStripDayCircle((LocalDate) this.first, (DayCellStyle) this.second, this.combinable, (Combinable) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CalendarPickerKt.calendarPickerContent((List) this.first, (Long) this.second, (Function1) this.third, this.combinable, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ErrorSnackbarKt.errorSnackbarContent((ErrorPresentation.Snackbar) this.first, (Function1) this.second, (ActionFunction) this.third, this.combinable, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Code 3 and any unlisted code reach the frequency option list.
            default:
                return RecurrencePickerKt.frequencyOptionList((List) this.first, (FrequencyOption) this.second, (Function1) this.third, this.combinable, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
