/*
 * Implements Function2 by routing two arguments and the stored state either to the event-block
 * drag handler or to the pinch-stretch update, depending on kind.
 */
package org.zenvira.kashcal.ui.components.weekview;

import unnamed.Event2;
import kotlin.jvm.functions.Function2;
import unnamed.LazyListItemInfo;
import unnamed.PinchZoomState;
import unnamed.ValueProvider;

public final class GestureBiFunction implements Function2 {
    // Selects which body invoke() runs.
    public final byte kind;
    public final ValueProvider state;

    public GestureBiFunction(ValueProvider valueProvider, byte b) {
        this.kind = b;
        this.state = valueProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For kind 0, obj must be a LazyListItemInfo and obj2 an Event2. For any other kind, state
        // must be a PinchZoomState and both arguments must be Float.
        switch (this.kind) {
            case 0:
                return EventBlockKt$EventBlock$gestureModifier$1$1.handleDrag(this.state, (LazyListItemInfo) obj, (Event2) obj2);
            default:
                return WeekViewContentKt$UnifiedTimeGrid$16$2$1$2$1$1$1$7.updatePinchStretch((PinchZoomState) this.state, (Float) obj, (Float) obj2);
        }
    }
}
