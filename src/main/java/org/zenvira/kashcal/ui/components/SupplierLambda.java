/*
 * Implements NullaryFunction with three bodies chosen by kind, each reading from target.
 */
package org.zenvira.kashcal.ui.components;

import androidx.compose.foundation.lazy.LazyListState;
import unnamed.NullaryFunction;
import unnamed.SwipeRevealState;
import unnamed.ValueProvider;

public final class SupplierLambda implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;
    /**
     * The type target must have depends on kind: SwipeRevealState for 0, ValueProvider for 1, and
     * LazyListState for any other value. A mismatch throws ClassCastException inside invoke.
     */
    public final Object target;

    public SupplierLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwipeRevealRowKt$SwipeRevealRow$3$1.swipeRevealRowBody((SwipeRevealState) this.target);
            case 1:
                return WheelTimePickerKt$WheelPickerBody$1$1.centerIndexValue((ValueProvider) this.target);
            default:
                return WheelTimePickerKt$WheelPickerBody$3$1.isScrollInProgress((LazyListState) this.target);
        }
    }
}
