/*
 * A no-argument callback that holds two actions and a mode. Modes 0 and 1 hand both actions to the
 * onPairedAction helpers of the two quick-view sheet components and return whatever those helpers
 * return. Every other mode runs the first action, then the second, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;

public final class PairedActionCallback implements NullaryFunction {
    public final byte mode;
    public final NullaryFunction firstAction;
    public final NullaryFunction secondAction;

    public PairedActionCallback(NullaryFunction firstAction, NullaryFunction secondAction, byte mode) {
        this.mode = mode;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        NullaryFunction secondAction = this.secondAction;
        NullaryFunction firstAction = this.firstAction;
        switch (mode) {
            case 0: {
                return DeviceEventQuickViewSheetKt.onPairedAction(firstAction, secondAction);
            }
            case 1: {
                return EventQuickViewSheetKt.onPairedAction(firstAction, secondAction);
            }
            case 2:
                // The first action runs before the second; if the first throws, the second never
                // runs.
                firstAction.invoke();
                secondAction.invoke();
                return unit;
            default:
                firstAction.invoke();
                secondAction.invoke();
                return unit;
        }
    }
}
