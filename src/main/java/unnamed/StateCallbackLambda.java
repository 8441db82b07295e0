/*
 * Turns a value into a callback call plus a state update, choosing the behaviour by classId. Ids 0
 * and 1 are handled inline, 2 to 4 go to screen helpers, and every other id goes to the
 * tag-selection helper.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.ui.components.attendees.AttendeeStatus;
import org.zenvira.kashcal.ui.components.attendees.InviteesBlockKt;
import org.zenvira.kashcal.ui.components.category.TagChipRowKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

public final class StateCallbackLambda implements Callback {
    public final byte classId;
    public final Callback callback;
    public final MutableState state;

    public StateCallbackLambda(Callback callback, MutableState mutableState, byte b) {
        this.classId = b;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Callback callback = this.callback;
        switch (b) {
            case 0:
                // Ids 0 and 1 behave the same way. The selected Integer is null-checked through
                // getClass and passed to the callback first. Only then is the state set to false,
                // so the callback runs before the state changes.
                Integer selected = (Integer) value;
                selected.getClass();
                callback.invoke(selected);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Integer selected2 = (Integer) value;
                selected2.getClass();
                callback.invoke(selected2);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Helper cases receive the callback and state together with the value cast to the
                // type they expect; a wrong type throws ClassCastException.
                return DateTimePickerKt.handleToggle(callback, mutableState, (Boolean) value);
            case 3:
                return InviteesBlockKt.handleStatusSelected(callback, mutableState, (AttendeeStatus) value);
            case 4:
                return MainActivity.handleBooleanResult(callback, mutableState, (Boolean) value);
            default:
                return TagChipRowKt.handleTagSelected(callback, mutableState, (TagItem) value);
        }
    }
}
