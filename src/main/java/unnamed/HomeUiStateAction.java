/*
 * Captures every argument of one HomeScreenComponents.homeContent call so that call can be
 * repeated later as a two-argument function. The constructor copies each value into a final field.
 * invoke then supplies only the composer and hands the stored values back in their original order,
 * ending with separator.
 */
package unnamed;

import java.util.Map;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import androidx.compose.foundation.pager.PagerState;

public final class HomeUiStateAction implements BinaryFunction {
    public final HomeUiState uiState;
    public final CalendarPagerState destination;
    public final long timestampMillis;
    public final PagerState layoutInfo;
    public final int rowCount;
    public final int columnCount;
    public final String title;
    public final long updatedMillis;
    public final int selectedIndex;
    public final BinaryFunction onCommit;
    public final Callback onOpenEvent;
    public final Callback onEditEvent;
    public final Callback onDeleteEvent;
    public final Callback onShareEvent;
    public final Map extras;
    public final Callback onSelect;
    public final char separator;

    /**
     * separator arrives as an int and is narrowed to char, keeping its low 16 bits; for example
     * 65601 becomes 65, the letter A.
     */
    public HomeUiStateAction(HomeUiState uiState, CalendarPagerState destination, long timestampMillis, PagerState layoutInfo, int rowCount, int columnCount, String title, long updatedMillis, int selectedIndex, BinaryFunction onCommit, Callback onOpenEvent, Callback onEditEvent, Callback onDeleteEvent, Callback onShareEvent, Map extras, Callback onSelect, int flags, int separator) {
        this.uiState = uiState;
        this.destination = destination;
        this.timestampMillis = timestampMillis;
        this.layoutInfo = layoutInfo;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.title = title;
        this.updatedMillis = updatedMillis;
        this.selectedIndex = selectedIndex;
        this.onCommit = onCommit;
        this.onOpenEvent = onOpenEvent;
        this.onEditEvent = onEditEvent;
        this.onDeleteEvent = onDeleteEvent;
        this.onShareEvent = onShareEvent;
        this.extras = extras;
        this.onSelect = onSelect;
        this.separator = (char) separator;
    }

    /**
     * Replays homeContent with the stored fields and the given composer. The change bits come from
     * BitMaskUtil.updateChangedFlags(7), not from changedArg.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer)composerArg;
        ((Integer)changedArg).intValue();
        int n = BitMaskUtil.updateChangedFlags(7);
        HomeScreenComponents.homeContent(this.uiState, this.destination, this.timestampMillis, this.layoutInfo, this.rowCount, this.columnCount, this.title, this.updatedMillis, this.selectedIndex, this.onCommit, this.onOpenEvent, this.onEditEvent, this.onDeleteEvent, this.onShareEvent, this.extras, this.onSelect, composer, n, this.separator);
        // The unit singleton is returned because the function interface must produce an Object.
        return UnitValue.INSTANCE;
    }
}
