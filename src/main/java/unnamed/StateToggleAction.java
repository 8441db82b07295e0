/*
 * No-argument action bound to one MutableState, with the variant byte choosing what invoke does to
 * it. Most variants write a fixed Boolean or AccountAction and return Unit, several flip a
 * Boolean, two return a required SelectedItem, one returns a List, and the rest hand the state to
 * a composable helper and return its result. The value held by the state must match the variant's
 * expected type, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeChipKt;

public final class StateToggleAction implements NullaryFunction {
    /**
     * Values 0 to 28 have their own cases; any other value reaches the default event form branch.
     */
    public final byte variant;
    /**
     * Holds a Boolean, an AccountAction, a SelectedItem or a List depending on the variant that
     * reads or writes it.
     */
    public final MutableState state;

    public StateToggleAction(MutableState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        MutableState mutableState = state;
        // Several cases behave alike, yet the byte fixed at construction selects the case, so
        // renumbering one changes every action built with that number.
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // Cases 7, 8 and 10 store an AccountAction rather than a Boolean, so the state
                // they share must be typed for it.
                mutableState.setValue(AccountAction.SIGN_OUT);
                return unit;
            case 8:
                mutableState.setValue(AccountAction.NONE);
                return unit;
            case 9: {
                // Unboxing throws NullPointerException if the state holds null; otherwise false
                // becomes true and true becomes false.
                Boolean bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool);
                return unit;
            }
            case 10:
                mutableState.setValue(AccountAction.RENAME);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13: {
                // Returns the current SelectedItem instead of Unit; a null value is logged with a
                // fixed message and passed to Errors.throwIllegalState.
                SelectedItem selected = (SelectedItem) mutableState.getValue();
                if (selected != null) {
                    result = selected;
                } else {
                    MessageLogger.logMessage("Required value was null.");
                    Errors.throwIllegalState();
                }
                return result;
            }
            case 14:
                return AttendeeChipKt.attendeeChipState(mutableState);
            case 15: {
                SelectedItem selected = (SelectedItem) mutableState.getValue();
                if (selected != null) {
                    result = selected;
                } else {
                    MessageLogger.logMessage("Required value was null.");
                    Errors.throwIllegalState();
                }
                return result;
            }
            case 16:
                // The only case that guards against a null state; it then returns null instead of
                // the list.
                if (mutableState != null) {
                    result = (List) mutableState.getValue();
                }
                return result;
            case 17: {
                Boolean bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool);
                return unit;
            }
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20: {
                Boolean bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool);
                return unit;
            }
            case 21: {
                Boolean bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool);
                return unit;
            }
            case 22: {
                Boolean bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool);
                return unit;
            }
            case 23:
                // Cases 23 to 27 each return the quick-view sheet helper's result for this state
                // rather than Unit.
                return DeviceEventQuickViewSheetKt.quickViewHeader(mutableState);
            case 24:
                return DeviceEventQuickViewSheetKt.quickViewBody(mutableState);
            case 25:
                return DeviceEventQuickViewSheetKt.quickViewActions(mutableState);
            case 26:
                return DeviceEventQuickViewSheetKt.quickViewFooter(mutableState);
            case 27:
                return DeviceEventQuickViewSheetKt.quickViewIcon(mutableState);
            case 28:
                // Case 28 and the default branch both go to the event form helpers and return
                // their results.
                return EventFormSheetKt.wrapEndTimeField(mutableState);
            default:
                return EventFormSheetKt.eventFormContent(mutableState);
        }
    }
}
