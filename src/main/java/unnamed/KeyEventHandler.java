/*
 * Handles key events. A key event with action 1 that is Escape or one of the back keys invokes
 * onBack and returns true. When onSelect is set, a confirm, select or space key stores true in
 * focusState and returns true. Every other event stores false and returns false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements Callback {
    public final MutableState focusState;
    public final ActionLambda2 onBack;
    public final boolean onSelect;

    public KeyEventHandler(ActionLambda2 actionLambda2, boolean z, MutableState mutableState) {
        this.onBack = actionLambda2;
        this.onSelect = z;
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventScope) obj).event;
        // The action check applies only to this back path; the select keys below set true whatever
        // the action.
        if (ReceiverGuard.actionOf(keyEvent) == 1 && (KeyGestures_androidKt.isEscapePress(keyEvent) || Constants.matches(Key.of(keyEvent.getKeyCode()), Constants.BackKeys))) {
            this.onBack.invoke();
            return Boolean.TRUE;
        }
        boolean z = this.onSelect;
        MutableState mutableState = this.focusState;
        if (z && (Constants.matches(Key.of(keyEvent.getKeyCode()), Constants.ConfirmKeys) || Constants.matches(Key.of(keyEvent.getKeyCode()), Constants.SelectKeys) || Constants.matches(Key.of(keyEvent.getKeyCode()), Constants.SpaceKeys))) {
            Boolean pressed = Boolean.TRUE;
            mutableState.setValue(pressed);
            return pressed;
        }
        Boolean released = Boolean.FALSE;
        mutableState.setValue(released);
        return released;
    }
}
