/*
 * Turns one MutableState and a kind byte into a no-argument callback. invoke either hands the
 * state to a UI helper function or changes it directly. Kinds 4 to 8 write in place: 4 negates a
 * Boolean, 5 and 6 set true and false, and 7 and 8 reset to Selection.NONE. Kind 9 returns the
 * current value cast to StoredValue. Kinds 0 to 3 and 10 to 15 call helpers, and any other kind
 * closes the accent sheet.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.components.SwipeRevealRowKt;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;
import org.zenvira.kashcal.ui.components.ViewPickerMenuKt;
import org.zenvira.kashcal.ui.components.category.TagChipRowKt;
import org.zenvira.kashcal.ui.components.pickers.WidgetAccentColorSheetKt;
import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;

public final class StateAccessor implements NullaryFunction {
    public final byte kind;
    public final MutableState state;

    public StateAccessor(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwipeRevealRowKt.invokeDeleteAction((MutableState)this.state);
            case 1:
                return SyncHistorySheetKt.toggleSyncHistory((MutableState)this.state);
            case 2:
                return TagChipRowKt.setDialogShown((MutableState)this.state);
            case 3:
                return TagChipRowKt.setPopupShown((MutableState)this.state);
            case 4:
                MutableState mutableState5 = (MutableState)this.state;
                // Toggles by unboxing, so true becomes false. A null value throws
                // NullPointerException, and a non-Boolean value throws ClassCastException.
                mutableState5.setValue((Object)(((Boolean)mutableState5.getValue()) == false));
                return Unit.INSTANCE;
            case 5:
                ((MutableState)this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                ((MutableState)this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                ((MutableState)this.state).setValue(Selection.NONE);
                return Unit.INSTANCE;
            case 8:
                ((MutableState)this.state).setValue(Selection.NONE);
                return Unit.INSTANCE;
            case 9:
                // Returns the value without changing the state, and a value of another type throws
                // ClassCastException.
                return (StoredValue)((MutableState)this.state).getValue();
            case 10:
                return ViewPickerMenuKt.closeViewMenu((MutableState)this.state);
            case 11:
                return ViewPickerMenuKt.openViewMenu((MutableState)this.state);
            case 12:
                return WeekViewContentKt.readWeekState((MutableState)this.state);
            case 13:
                return WeekViewContentKt.resetWeekState((MutableState)this.state);
            case 14:
                return WeekViewContentKt.updateWeekState((MutableState)this.state);
            case 15:
                return WeekViewContentKt.toggleWeekState((MutableState)this.state);
        }
        // Reached for kind 16 and above and for every negative byte value.
        return WidgetAccentColorSheetKt.closeAccentSheet((MutableState)this.state);
    }
}
