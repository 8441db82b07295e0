/*
 * Zero-argument callback bound to one index and a PagerStateHolder. invoke passes both to
 * ReminderPickerKt, calling toggleCardSelection when kind is 0 and toggleContentSelection for
 * every other kind.
 */
package unnamed;

import org.zenvira.kashcal.ui.components.pickers.ReminderPickerKt;

public final class ReminderPickerDispatch implements NullaryFunction {
    public final byte kind;
    public final int index;
    public final PagerStateHolder state;

    public ReminderPickerDispatch(int index, PagerStateHolder state, byte kind) {
        this.kind = kind;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ReminderPickerKt.toggleCardSelection(this.index, this.state);
            default:
                return ReminderPickerKt.toggleContentSelection(this.index, this.state);
        }
    }
}
