/*
 * Zero-argument callback whose kind byte, fixed at construction, picks one action on a captured
 * mutable state. The action sets the state to true, false or null, flips a boolean, reads a stored
 * value out, or hands the state to a screen-specific handler.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.attendees.InviteesBlockKt;
import org.zenvira.kashcal.ui.components.pickers.ReminderPickerKt;

public final class StateCallbackLambda2 implements NullaryFunction {
    public StateCallbackLambda2(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    public final byte kind;
    public final MutableState state;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Kinds above 28, and any negative kind, fall to the default branch, which sets the flag
        // to false.
        switch (this.kind) {
            case 0 -> {
                // Most kinds only write a constant and return Unit; several kinds make the same
                // write, so only the kind value tells them apart.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1 -> {
                // Cases 1 to 3, 6, 7 and 12 pass the state to handlers in other screens and return
                // whatever those handlers return.
                return ICloudSignInSheetKt.togglePasswordVisibility(state);
            }
            case 2 -> {
                return IcsImportSheetKt.dismissImport(state);
            }
            case 3 -> {
                return InviteesBlockKt.toggleInvitees(state);
            }
            case 4 -> {
                // Treats the state's value as a zero-argument function, calls it, and returns its
                // result cast to ComposedValue.
                return (ComposedValue) ((NullaryFunction)state.getValue()).invoke();
            }
            case 5 -> {
                // Wraps the stored one-argument callback in a fresh ViewState on each call.
                return new ViewState((Callback)state.getValue());
            }
            case 6 -> {
                return MainActivity.dismissFromState(state);
            }
            case 7 -> {
                return MainActivity.confirmFromState(state);
            }
            case 8 -> {
                // Flips the stored boolean; a null value fails on unboxing.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            }
            case 9 -> {
                state.setValue(null);
                return unit;
            }
            case 10 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 11 -> {
                // Returns the stored item as it is; a missing item is reported with the message
                // below before CoroutineErrors.fail runs.
                PendingItem result = (PendingItem)state.getValue();
                if (result == null) {
                    ErrorReporter.report("Required value was null.");
                    CoroutineErrors.fail();
                }
                return result;
            }
            case 12 -> {
                return ReminderPickerKt.toggleExpanded(state);
            }
            case 13 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 14 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 15 -> {
                state.setValue(null);
                return unit;
            }
            case 16 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 17 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 18 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 19 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 20 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 21 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 22 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 23 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 24 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 25 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 26 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 27 -> {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 28 -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default -> {
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
