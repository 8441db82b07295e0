/*
 * Zero-argument action that writes to mutable state in one of two ways, chosen by which
 * constructor built it. One path copies a timed value into a state and then forwards it to a
 * callback. The other sets a flag state to false and stores an entry's URL in a second state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.time.TimedValue;

import org.zenvira.kashcal.domain.catalog.MarkedHolidayEntry;

public final class StateUpdater implements NullaryFunction {
    public final byte kind;
    public final Object subject;
    public final Object target;
    public final MutableState state;

    public StateUpdater(MarkedHolidayEntry entry, MutableState shown, MutableState url) {
        kind = 1;
        subject = entry;
        state = shown;
        target = url;
    }

    public StateUpdater(TimedValue value, Callback onChange, MutableState valueState) {
        kind = 0;
        subject = value;
        target = onChange;
        state = valueState;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        Object target = this.target;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                {
                    long value = ((TimedValue) subject).value;
                    // The state is updated before the callback runs, so the callback finds the new
                    // value already stored.
                    state.setValue(value);
                    ((Callback) target).invoke(value);
                    return unit;
                }
            default:
                state.setValue(Boolean.FALSE);
                ((MutableState) target).setValue(((MarkedHolidayEntry) subject).getEntry().getUrl());
                return unit;
        }
    }
}
