/*
 * Implements NullaryFunction by calling the event block's gesture end handler or its cancel
 * handler on the stored state. Kind 0 selects end, and any other value selects cancel.
 */
package org.zenvira.kashcal.ui.components.weekview;

import unnamed.NullaryFunction;
import unnamed.ValueProvider;

public final class GestureSupplier implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;
    public final ValueProvider state;

    public GestureSupplier(ValueProvider valueProvider, byte b) {
        this.kind = b;
        this.state = valueProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EventBlockKt$EventBlock$gestureModifier$1$1.handleEnd(this.state);
            default:
                return EventBlockKt$EventBlock$gestureModifier$1$1.handleCancel(this.state);
        }
    }
}
