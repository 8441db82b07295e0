/*
 * Implements NullaryFunction by reading one integer from the grid scroll state. The two kinds that
 * read the position call different helpers, and any other kind reads the extent.
 */
package org.zenvira.kashcal.ui.components.weekview;

import unnamed.GridScrollState;
import unnamed.NullaryFunction;

public final class TimeGridIntSupplier implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;
    public final GridScrollState source;

    public TimeGridIntSupplier(GridScrollState scrollState, byte b) {
        this.kind = b;
        this.source = scrollState;
    }

    @Override
    public final Object invoke() {
        // Each helper returns a primitive int, which is boxed with Integer.valueOf because
        // NullaryFunction returns Object. Kinds 0 and 1 read the position through separate
        // helpers, and any other kind reads the extent.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(WeekViewContentKt$UnifiedTimeGrid$12$1.readScrollPosition(this.source));
            case 1:
                return Integer.valueOf(WeekViewContentKt$UnifiedTimeGrid$13$1.readScrollPosition(this.source));
            default:
                return Integer.valueOf(WeekViewContentKt$UnifiedTimeGrid$14$1$1.readScrollExtent(this.source));
        }
    }
}
