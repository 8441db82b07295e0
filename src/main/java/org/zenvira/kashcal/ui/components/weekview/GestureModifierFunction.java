/*
 * Implements Callback by passing the stored state and an Event2 argument either to the event
 * block's gesture start handler or to its tap handler, depending on kind.
 */
package org.zenvira.kashcal.ui.components.weekview;

import unnamed.Callback;
import unnamed.Event2;
import unnamed.ValueProvider;

public final class GestureModifierFunction implements Callback {
    // Selects which body invoke() runs.
    public final byte kind;
    public final ValueProvider state;

    public GestureModifierFunction(ValueProvider valueProvider, byte b) {
        this.kind = b;
        this.state = valueProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Event2 in both branches, so a different type throws
        // ClassCastException whichever kind is set.
        switch (this.kind) {
            case 0:
                return EventBlockKt$EventBlock$gestureModifier$1$1.handleStart(this.state, (Event2) obj);
            default:
                return EventBlockKt$EventBlock$tapModifier$1$1.handleTap(this.state, (Event2) obj);
        }
    }
}
