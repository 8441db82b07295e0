/*
 * Invokes a callback together with a MutableState according to mode. Modes 0 to 2 and 14 onward
 * set the state to false, and mode 3 sets it to null, each before calling the callback and
 * returning Unit. Modes 4 to 13 pass both to helpers from the date-time picker, the two quick-view
 * sheets and the new-offline-calendar sheet, and return the helper's result.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.NewOfflineCalendarSheetKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

// Sheet callback whose action is chosen by mode; most modes reset the state before invoking the callback
public final class SheetActionCallback implements NullaryFunction {
    public final byte mode;
    public final NullaryFunction callback;
    public final MutableState state;

    public SheetActionCallback(NullaryFunction callback, MutableState state, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        NullaryFunction callback = this.callback;
        switch (mode) {
            case 0:
                // The state is written first, so the callback already sees false when it runs.
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
            case 3: {
                // Mode 3 writes null rather than false, so the state used with this mode must
                // accept a nullable value.
                state.setValue(null);
                callback.invoke();
                return unit;
            }
            case 4: {
                // Modes 4 to 13 leave to the helper both the order of the state change and the
                // callback, and whether the callback runs at all.
                return DateTimePickerKt.handleBackPress(callback, state);
            }
            case 5: {
                return DeviceEventQuickViewSheetKt.onPrimaryAction(callback, state);
            }
            case 6: {
                return DeviceEventQuickViewSheetKt.onSecondaryAction(callback, state);
            }
            case 7: {
                return DeviceEventQuickViewSheetKt.onMenuAction(callback, state);
            }
            case 8: {
                return DeviceEventQuickViewSheetKt.onCloseAction(callback, state);
            }
            case 9: {
                return EventQuickViewSheetKt.onPrimaryAction(callback, state);
            }
            case 10: {
                return EventQuickViewSheetKt.onSecondaryAction(callback, state);
            }
            case 11: {
                return EventQuickViewSheetKt.onMenuAction(callback, state);
            }
            case 12: {
                return EventQuickViewSheetKt.onCloseAction(callback, state);
            }
            case 13: {
                return NewOfflineCalendarSheetKt.runUnlessFlagSet(callback, state);
            }
            case 14:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
            // Any mode not listed above, 16 or higher or negative, behaves like modes 0 to 2.
            default:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return unit;
        }
    }
}
