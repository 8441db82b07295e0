/*
 * Nullary function that reads the StateHolder's value at call time and passes it to the stored
 * callback, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchAction implements NullaryFunction {
    public final byte mode;
    public final Callback action;
    public final StateHolder state;

    public DispatchAction(Callback action, StateHolder state, byte b) {
        this.mode = b;
        this.action = action;
        this.state = state;
    }

    @Override // unnamed.NullaryFunction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The value is read on each invoke rather than at construction, so the callback
                // gets whatever the holder currently holds.
                this.action.invoke(this.state.value);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.state.value);
                return Unit.INSTANCE;
        }
    }
}
