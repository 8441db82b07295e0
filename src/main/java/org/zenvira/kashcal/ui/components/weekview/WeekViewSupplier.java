package org.zenvira.kashcal.ui.components.weekview;

import unnamed.NullaryFunction;
import unnamed.PagerState;

/**
 * Implements NullaryFunction by reading the stored pager state. Kind 0 returns the current page,
 * and any other value returns whether the pager has settled.
 */
public final class WeekViewSupplier implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;
    public final PagerState holder;

    public WeekViewSupplier(PagerState pagerState, byte b) {
        this.kind = b;
        this.holder = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WeekViewContentKt$WeekViewContent$10$1.currentPage(this.holder);
            default:
                return WeekViewContentKt$WeekViewContent$11$1.isPagerSettled(this.holder);
        }
    }
}
