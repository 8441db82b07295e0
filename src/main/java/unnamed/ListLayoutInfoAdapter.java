/*
 * Adapts AgendaListState to LayoutInfoSource, reading the state's current layout info on every
 * call rather than caching it.
 */
package unnamed;
import androidx.compose.runtime.IntState;
import androidx.compose.foundation.gestures.Orientation;

public final class ListLayoutInfoAdapter implements LayoutInfoSource {
    public final AgendaListState state;

    public ListLayoutInfoAdapter(AgendaListState agendaListState) {
        this.state = agendaListState;
    }

    @Override
    public int getItemCount() {
        return this.state.getLayoutInfo().totalItemsCount;
    }

    @Override
    public int getLastVisibleIndex() {
        // Clamps the last visible item's index to itemCount - 1. ListUtils.last is applied without
        // an emptiness check, so callers can test hasVisibleItems first.
        return Math.min(getItemCount() - 1, ((ItemInfo) ListUtils.last(this.state.getLayoutInfo().visibleItemsInfo)).index);
    }

    @Override
    public int getItemsPerViewport() {
        AgendaListState agendaListState = this.state;
        if (agendaListState.getLayoutInfo().visibleItemsInfo.isEmpty()) {
            return 0;
        }
        ParagraphWrapper layoutInfo = agendaListState.getLayoutInfo();
        // Takes the low 32 bits of the packed offset for a vertical list and the high 32 bits
        // otherwise.
        int viewportSize = (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.getCharacterOffset() & 4294967295L : layoutInfo.getCharacterOffset() >> 32);
        int itemSize = GestureState.averageItemSize(agendaListState.getLayoutInfo());
        if (itemSize == 0) {
            return 1;
        }
        // Integer division with a floor of 1: a 1000 px viewport and a 120 px average give 8,
        // while a viewport smaller than one item still gives 1.
        return Math.max(viewportSize / itemSize, 1);
    }

    @Override
    public boolean hasVisibleItems() {
        return (this.state.getLayoutInfo().visibleItemsInfo.isEmpty() ? 1 : 0) == 0;
    }

    @Override
    public int getFirstVisibleIndex() {
        return Math.max(0, ((IntState) this.state.scrollPosition.index).getIntValue());
    }
}
