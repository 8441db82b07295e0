/*
 * Captures every argument of a home screen composable call so Compose can re-run it later as a
 * two-argument function taking a composer and an integer. Each invoke replays the call to
 * HomeScreenComponents.topBar with the stored state, date, formatter pair, event source, page
 * index and the callbacks, in the same order the constructor received them.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;

public final class HomeScreenRenderer implements Function2 {
    public final HomeUiState uiState;
    public final boolean isLoading;
    public final FilterState filterState;
    public final LocalDate selectedDate;
    /**
     * Kept as an opaque Pair and handed on untouched; nothing here reads its parts.
     */
    public final Pair dateFormatter;
    public final ContentSink eventSource;
    public final int pageIndex;
    public final NullaryFunction onDateSelected;
    public final NullaryFunction onEventClick;
    public final Callback onAddEvent;
    public final NullaryFunction onRefresh;
    public final NullaryFunction onSearch;
    public final NullaryFunction onSettings;
    public final NullaryFunction onDismiss;
    public final Callback onBack;

    public HomeScreenRenderer(HomeUiState uiState, boolean isLoading, FilterState filterState, LocalDate selectedDate, Pair dateFormatter, ContentSink eventSource, int pageIndex, NullaryFunction onDateSelected, NullaryFunction onEventClick, Callback onAddEvent, NullaryFunction onRefresh, NullaryFunction onSearch, NullaryFunction onSettings, NullaryFunction onDismiss, Callback onBack, int changed) {
        this.uiState = uiState;
        this.isLoading = isLoading;
        this.filterState = filterState;
        this.selectedDate = selectedDate;
        this.dateFormatter = dateFormatter;
        this.eventSource = eventSource;
        this.pageIndex = pageIndex;
        this.onDateSelected = onDateSelected;
        this.onEventClick = onEventClick;
        this.onAddEvent = onAddEvent;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // The first argument must be a Composer, otherwise the cast throws ClassCastException.
        Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // The flags passed on come from the fixed value 385 through
        // BitMaskUtil.updateChangedFlags, not from the incoming integer, which is only unboxed to
        // fail on null.
        int changed = BitMaskUtil.updateChangedFlags(385);
        // Argument order has to match topBar's parameter list exactly, since several adjacent
        // parameters share the NullaryFunction type and a swap would still compile.
        HomeScreenComponents.topBar(uiState, isLoading, filterState, selectedDate, dateFormatter, eventSource, pageIndex, onDateSelected, onEventClick, onAddEvent, onRefresh, onSearch, onSettings, onDismiss, onBack, composer2, changed);
        return Unit.INSTANCE;
    }
}
