/*
 * Answers the layout and scrolling queries that snapping needs by reading the current layout info
 * of a PagerState, with the reverse flag swapping the ends of the span.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;

public final class SnapLayoutInfo implements ItemLoader {

    public final PagerState state;
    public final boolean reverse;

    public SnapLayoutInfo(PagerState state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
    }

    @Override
    public final int getViewportSize() {
        // Vertical pagers take the low 32 bits and all others the high 32 bits; for example, a
        // packed 1080 by 2400 viewport yields 2400 when vertical and 1080 otherwise.
        PagerState ps = this.state;
        // The viewport size is packed as (width << 32 | height)
        return (int) (ps.getLayoutInfo().orientation == Orientation.Vertical
                ? ps.getLayoutInfo().getViewportSize() & 0xFFFFFFFFL
                : ps.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final float getDensity() {
        return CalendarUtils.totalSize(this.state);
    }

    @Override
    public final int getBeforeContentPadding() {
        PagerState ps = this.state;
        // The start offset is subtracted and the end offset added; for example, a start of 16 and
        // an end of 40 give 24.
        return -ps.getLayoutInfo().contentStartOffset + ps.getLayoutInfo().contentEndOffset;
    }

    @Override
    public final float getMaxScrollOffset() {
        return PagerScrollMath.maxScrollOffset(this.state.getLayoutInfo(), this.state.getPageCount());
    }

    @Override
    public final SpanInfo getSpan() {
        // Reverse yields (pageCount, 1) and otherwise (1, pageCount); with 5 pages that is (5, 1)
        // or (1, 5).
        if (this.reverse) {
            PagerState ps = this.state;
            return new SpanInfo(ps.getPageCount(), 1);
        } else {
            PagerState ps = this.state;
            return new SpanInfo(1, ps.getPageCount());
        }
    }

    @Override
    public final Object scrollToItem(int index, LoadItemContinuation continuation) {
        Object result = PagerState.scrollToPage(this.state, index, continuation);
        // The suspended marker is passed up unchanged so that the caller suspends; any other
        // completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
