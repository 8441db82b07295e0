package org.zenvira.kashcal.ui.components.weekview;

import unnamed.MutableState;
import unnamed.NullaryFunction;
import unnamed.PinchZoomState;

/**
 * Implements NullaryFunction by resetting the pinch pivot scale when kind is 0 and by reporting
 * whether pinch navigation is active otherwise, both using holder.
 */
public final class TimeGridSupplier implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;
    public final MutableState holder;

    public TimeGridSupplier(MutableState mutableState, byte b) {
        this.kind = b;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts holder to PinchZoomState, so that kind needs a holder that is also a
        // PinchZoomState. Any other kind passes holder on as a plain MutableState.
        switch (this.kind) {
            case 0:
                return WeekViewContentKt$UnifiedTimeGrid$16$2$1$2$1$1$1.resetPivotScale((PinchZoomState) this.holder);
            default:
                return WeekViewContentKt$WeekViewContent$commitPinch$1$1$1$1.isPinchNavigating(this.holder);
        }
    }
}
