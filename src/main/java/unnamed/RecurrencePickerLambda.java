/*
 * Single-argument callback for the recurrence picker that routes a changed value to one of six
 * RecurrencePickerKt handlers chosen by kind. Every handler receives the same captured states, day
 * of week, enabled flag and onChange callback, plus the incoming value cast to the type that
 * handler expects. kind is fixed at construction, so an instance always calls the same handler.
 */
package unnamed;

import java.time.DayOfWeek;
import java.util.Set;

import org.zenvira.kashcal.domain.rrule.EndCondition;
import org.zenvira.kashcal.domain.rrule.FrequencyOption;
import org.zenvira.kashcal.domain.rrule.MonthlyPattern;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;

public final class RecurrencePickerLambda implements Callback {

    public final byte kind;

    public final ObservableState firstState;

    public final DayOfWeek dayOfWeek;

    public final boolean enabled;

    public final Callback onChange;

    public final ObservableState secondState;

    public final ObservableState thirdState;

    /**
     * Arguments are stored in the order every handler takes them, with kind appended last.
     */
    public RecurrencePickerLambda(ObservableState firstState, DayOfWeek dayOfWeek, boolean enabled, Callback onChange,
            ObservableState secondState, ObservableState thirdState, byte kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.dayOfWeek = dayOfWeek;
        this.enabled = enabled;
        this.onChange = onChange;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 both take a FrequencyOption but call different handlers. Kind 2 takes an
        // Integer, 3 a Set of days, 4 a MonthlyPattern, and 5 or any other value an EndCondition.
        // A value of the wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                {
                    ObservableState thirdState = this.thirdState;
                    FrequencyOption option = (FrequencyOption) value;
                    return RecurrencePickerKt.onFrequencyChanged(firstState, dayOfWeek, enabled, onChange, secondState, thirdState, option);
                }
            case 1:
                {
                    ObservableState thirdState = this.thirdState;
                    FrequencyOption option = (FrequencyOption) value;
                    return RecurrencePickerKt.onFrequencyOptionChanged(firstState, dayOfWeek, enabled, onChange, secondState, thirdState, option);
                }
            case 2:
                {
                    // Unboxing means a null value throws NullPointerException here instead of
                    // reaching the handler.
                    int intValue = (Integer) value;
                    return RecurrencePickerKt.onIntervalChanged(firstState, dayOfWeek, enabled, onChange, secondState, this.thirdState, intValue);
                }
            case 3:
                {
                    ObservableState thirdState = this.thirdState;
                    Set days = (Set) value;
                    return RecurrencePickerKt.onWeekdaysChanged(firstState, dayOfWeek, enabled, onChange, secondState, thirdState, days);
                }
            case 4:
                {
                    ObservableState thirdState = this.thirdState;
                    MonthlyPattern pattern = (MonthlyPattern) value;
                    return RecurrencePickerKt.onMonthlyPatternChanged(firstState, dayOfWeek, enabled, onChange, secondState, thirdState, pattern);
                }
            default:
                {
                    ObservableState thirdState = this.thirdState;
                    EndCondition condition = (EndCondition) value;
                    return RecurrencePickerKt.onEndConditionChanged(firstState, dayOfWeek, enabled, onChange, secondState, thirdState, condition);
                }
        }
    }
}
