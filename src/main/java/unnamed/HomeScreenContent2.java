/*
 * Composable body for the home screen. It holds a large set of state objects and callbacks. When
 * invoked with a composer and change flags, it lays out a scaffold whose slots are lambdas built
 * from those fields, then adds optional pickers, two animated panels and several sheets on top.
 * Each optional piece sits in its own start/end group, so the composer sees a stable structure
 * whether the piece shows or not. The uiState flags, the pending drag, edit and delete operations,
 * and the shared MutableState holders decide what appears. Derived callbacks and option lists are
 * cached in remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.planner.PlannerWeekState;
import org.zenvira.kashcal.ui.components.DayEventsSheetKt;
import org.zenvira.kashcal.ui.components.InvitationInboxSheetKt;
import org.zenvira.kashcal.ui.components.RecurringScopeSheetKt;
import org.zenvira.kashcal.ui.components.ScopeOption;
import org.zenvira.kashcal.ui.viewmodels.AgendaUiState;
import org.zenvira.kashcal.ui.viewmodels.DayDetailState;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.PendingDelete;
import org.zenvira.kashcal.ui.viewmodels.PendingDragReschedule;
import org.zenvira.kashcal.ui.viewmodels.PendingFormSave;
import org.zenvira.kashcal.ui.viewmodels.RecurringScopeOptionsKt;
import org.zenvira.kashcal.ui.viewmodels.ScopeContext;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;
import org.zenvira.kashcal.ui.viewmodels.WeekEventsUiState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

/**
 * Acts as a two-argument function of (composer, change flags) that returns Unit. Every field is
 * fixed at construction and read during invoke, either directly or by being passed into child
 * lambdas.
 */
public final class HomeScreenContent2 implements Function2 {
    public final HomeUiState uiState;
    public final Callback onDateSelect;
    public final NullaryFunction onDatePickerDismiss;
    /**
     * Nullable. When it is null, the week-view date picker falls back to the current time, and the
     * week picker first tries the selected date in uiState.
     */
    public final Long selectedDateMillis;
    public final Callback onWeekPickerSelect;
    public final NullaryFunction onWeekPickerDismiss;
    /**
     * viewModeState, anchorDateState, weekPickerVisible, monthPickerVisible and showWeekPicker are
     * MutableState holders. They are read during invoke and also handed to child lambdas, so this
     * body and those lambdas share the same state instances.
     */
    public final MutableState viewModeState;
    public final MutableState anchorDateState;
    public final Callback onRangeSelect;
    public final MutableState weekPickerVisible;
    public final MutableState monthPickerVisible;
    /**
     * Passed as the first argument of StateFactory.animatedVisibilityState in invoke.
     */
    public final ColorState colors;
    public final List events;
    public final String searchQuery;
    public final Function2 onInvitationAction;
    public final NullaryFunction onInvitationDismiss;
    public final DayDetailState dayDetailState;
    public final Function2 onDayEventAction;
    public final Callback onPreviousDay;
    public final Callback onNextDay;
    public final NullaryFunction onDayDetailAction;
    public final Callback onDayEventSelect;
    public final Map dayEventsByDate;
    public final ZoneId zoneId;
    public final boolean isWeekView;
    public final WeekStripState weekStripState;
    public final ContentSink contentSink;
    public final int firstDayOfWeek;
    public final NullaryFunction onTodayClick;
    public final NullaryFunction onSettingsClick;
    public final Callback onEventFavorite;
    public final CoroutineScope coroutineScope;
    public final NullaryFunction onSearchOpen;
    public final NullaryFunction onSearchClose;
    public final NullaryFunction onSearchClear;
    public final NullaryFunction onSearchSubmit;
    public final NullaryFunction onSearchToggle;
    public final PagerStateHolder plannerPagerState;
    public final ValueProvider valueProvider;
    public final ThemeProvider showEventEmojisState;
    public final NullaryFunction onDayDetailDismiss;
    public final NullaryFunction onDayDetailEdit;
    public final NullaryFunction onDayDetailCreate;
    public final NullaryFunction onDayDetailDelete;
    public final Function2 onEventDrop;
    public final Callback onEventResize;
    public final NullaryFunction onEventRefresh;
    public final NullaryFunction onEventEdit;
    public final Callback onEventTap;
    public final NullaryFunction onEventLongPress;
    public final Callback onEventMove;
    public final NullaryFunction onEventSwipe;
    public final NullaryFunction onEventCopy;
    public final Callback onDayHeaderTap;
    public final Callback onDayHeaderLongTap;
    public final PlannerWeekState plannerWeekState;
    public final int screenHeightDp;
    public final long screenWidthPx;
    public final Configuration configuration;
    public final boolean useCompactLayout;
    public final Callback onMonthDayTap;
    public final NullaryFunction onMonthDayLongTap;
    public final Callback onWeekTap;
    public final Callback onWeekDayTap;
    public final Callback onAgendaTap;
    public final PagerState calendarDaysState;
    public final boolean isRefreshEnabled;
    public final LazyListState agendaListState;
    public final NullaryFunction onAgendaDayTap;
    public final MutableState agendaPagerState;
    public final AgendaUiState agendaUiState;
    public final CoroutineScope agendaScope;
    public final WeekEventsUiState weekEventsUiState;
    public final Callback onCloseSearchDatePicker;
    public final NullaryFunction onSearchDateFilter;
    public final Callback onWeekViewTap;
    public final Callback onWeekViewLongTap;
    public final Callback onYearTap;
    public final Callback onYearLongTap;
    public final NullaryFunction onYearMonthSelect;
    public final ThreeArgLambda sheetContent;
    public final Function2 onSheetAction;
    public final ValueProvider sheetValue;
    public final MutableState onWeekDateSelected;
    public final MutableState onWeekDateChanged;
    public final PagerStateHolder sheetPagerState;
    public final int monthGridRows;
    public final int monthGridColumns;
    public final ExtendedMap searchParams;
    public final Callback onSearchResultTap;
    public final Callback onSearchTabTap;
    public final Callback onSearchDateTap;
    public final Callback onSearchIncludeTap;
    public final Callback onSearchCloseTap;
    public final NullaryFunction onMonthSwipe;
    public final NullaryFunction onMonthSwipeEnd;
    public final NullaryFunction onYearSwipe;
    public final NullaryFunction onYearSwipeEnd;
    public final NullaryFunction onYearScroll;
    public final boolean isDragInProgress;
    public final Callback onDragEnd;
    public final MutableState showWeekPicker;
    public final NullaryFunction onDragStart;
    public final Callback onDragUpdate;
    public final ThemeProvider fallbackTheme;
    public final Callback onListItemClick;
    public final Callback onListItemLongClick;
    public final Callback dragScopeSelect;
    public final NullaryFunction dragScopeDismiss;
    public final Callback editScopeSelect;
    public final NullaryFunction editScopeDismiss;
    public final Callback deleteScopeSelect;
    public final NullaryFunction deleteScopeDismiss;

    /**
     * Stores each argument in the field of the same position. Many parameters share a type
     * (Callback, NullaryFunction, MutableState, Function2), so a swapped argument still compiles
     * but silently wires the wrong handler or state into the screen.
     */
    public HomeScreenContent2(HomeUiState homeUiState, Callback callback, NullaryFunction nullaryFunction, Long l, Callback callback2, NullaryFunction nullaryFunction2, MutableState mutableState, MutableState mutableState2, Callback callback3, MutableState mutableState3, MutableState mutableState4, ColorState colorState, List list, String str, Function2 function2, NullaryFunction nullaryFunction3, DayDetailState dayDetailState, Function2 function22, Callback callback4, Callback callback5, NullaryFunction nullaryFunction4, Callback callback6, Map map, ZoneId zoneId, boolean z, WeekStripState weekStripState, ContentSink contentSink, int i, NullaryFunction nullaryFunction5, NullaryFunction nullaryFunction6, Callback callback7, CoroutineScope coroutineScope, NullaryFunction nullaryFunction7, NullaryFunction nullaryFunction8, NullaryFunction nullaryFunction9, NullaryFunction nullaryFunction10, NullaryFunction nullaryFunction11, PagerStateHolder pagerStateHolder, ValueProvider valueProvider, ThemeProvider themeProvider, NullaryFunction nullaryFunction12, NullaryFunction nullaryFunction13, NullaryFunction nullaryFunction14, NullaryFunction nullaryFunction15, Function2 function23, Callback callback8, NullaryFunction nullaryFunction16, NullaryFunction nullaryFunction17, Callback callback9, NullaryFunction nullaryFunction18, Callback callback10, NullaryFunction nullaryFunction19, NullaryFunction nullaryFunction20, Callback callback11, Callback callback12, PlannerWeekState plannerWeekState, int i2, long j, Configuration configuration, boolean z2, Callback callback13, NullaryFunction nullaryFunction21, Callback callback14, Callback callback15, Callback callback16, PagerState monthPagerState, boolean z3, LazyListState agendaListState, NullaryFunction nullaryFunction22, MutableState mutableState5, AgendaUiState agendaUiState, CoroutineScope coroutineScope2, WeekEventsUiState weekEventsUiState, Callback callback17, NullaryFunction nullaryFunction23, Callback callback18, Callback callback19, Callback callback20, Callback callback21, NullaryFunction nullaryFunction24, ThreeArgLambda threeArgLambda, Function2 function24, ValueProvider valueProvider2, MutableState mutableState6, MutableState mutableState7, PagerStateHolder pagerStateHolder2, int i3, int i4, ExtendedMap extendedMap, Callback callback22, Callback callback23, Callback callback24, Callback callback25, Callback callback26, NullaryFunction nullaryFunction25, NullaryFunction nullaryFunction26, NullaryFunction nullaryFunction27, NullaryFunction nullaryFunction28, NullaryFunction nullaryFunction29, boolean z4, Callback callback27, MutableState mutableState8, NullaryFunction nullaryFunction30, Callback callback28, ThemeProvider themeProvider2, Callback callback29, Callback callback30, Callback callback31, NullaryFunction nullaryFunction31, Callback callback32, NullaryFunction nullaryFunction32, Callback callback33, NullaryFunction nullaryFunction33) {
        this.uiState = homeUiState;
        this.onDateSelect = callback;
        this.onDatePickerDismiss = nullaryFunction;
        this.selectedDateMillis = l;
        this.onWeekPickerSelect = callback2;
        this.onWeekPickerDismiss = nullaryFunction2;
        this.viewModeState = mutableState;
        this.anchorDateState = mutableState2;
        this.onRangeSelect = callback3;
        this.weekPickerVisible = mutableState3;
        this.monthPickerVisible = mutableState4;
        this.colors = colorState;
        this.events = list;
        this.searchQuery = str;
        this.onInvitationAction = function2;
        this.onInvitationDismiss = nullaryFunction3;
        this.dayDetailState = dayDetailState;
        this.onDayEventAction = function22;
        this.onPreviousDay = callback4;
        this.onNextDay = callback5;
        this.onDayDetailAction = nullaryFunction4;
        this.onDayEventSelect = callback6;
        this.dayEventsByDate = map;
        this.zoneId = zoneId;
        this.isWeekView = z;
        this.weekStripState = weekStripState;
        this.contentSink = contentSink;
        this.firstDayOfWeek = i;
        this.onTodayClick = nullaryFunction5;
        this.onSettingsClick = nullaryFunction6;
        this.onEventFavorite = callback7;
        this.coroutineScope = coroutineScope;
        this.onSearchOpen = nullaryFunction7;
        this.onSearchClose = nullaryFunction8;
        this.onSearchClear = nullaryFunction9;
        this.onSearchSubmit = nullaryFunction10;
        this.onSearchToggle = nullaryFunction11;
        this.plannerPagerState = pagerStateHolder;
        this.valueProvider = valueProvider;
        this.showEventEmojisState = themeProvider;
        this.onDayDetailDismiss = nullaryFunction12;
        this.onDayDetailEdit = nullaryFunction13;
        this.onDayDetailCreate = nullaryFunction14;
        this.onDayDetailDelete = nullaryFunction15;
        this.onEventDrop = function23;
        this.onEventResize = callback8;
        this.onEventRefresh = nullaryFunction16;
        this.onEventEdit = nullaryFunction17;
        this.onEventTap = callback9;
        this.onEventLongPress = nullaryFunction18;
        this.onEventMove = callback10;
        this.onEventSwipe = nullaryFunction19;
        this.onEventCopy = nullaryFunction20;
        this.onDayHeaderTap = callback11;
        this.onDayHeaderLongTap = callback12;
        this.plannerWeekState = plannerWeekState;
        this.screenHeightDp = i2;
        this.screenWidthPx = j;
        this.configuration = configuration;
        this.useCompactLayout = z2;
        this.onMonthDayTap = callback13;
        this.onMonthDayLongTap = nullaryFunction21;
        this.onWeekTap = callback14;
        this.onWeekDayTap = callback15;
        this.onAgendaTap = callback16;
        this.calendarDaysState = monthPagerState;
        this.isRefreshEnabled = z3;
        this.agendaListState = agendaListState;
        this.onAgendaDayTap = nullaryFunction22;
        this.agendaPagerState = mutableState5;
        this.agendaUiState = agendaUiState;
        this.agendaScope = coroutineScope2;
        this.weekEventsUiState = weekEventsUiState;
        this.onCloseSearchDatePicker = callback17;
        this.onSearchDateFilter = nullaryFunction23;
        this.onWeekViewTap = callback18;
        this.onWeekViewLongTap = callback19;
        this.onYearTap = callback20;
        this.onYearLongTap = callback21;
        this.onYearMonthSelect = nullaryFunction24;
        this.sheetContent = threeArgLambda;
        this.onSheetAction = function24;
        this.sheetValue = valueProvider2;
        this.onWeekDateSelected = mutableState6;
        this.onWeekDateChanged = mutableState7;
        this.sheetPagerState = pagerStateHolder2;
        this.monthGridRows = i3;
        this.monthGridColumns = i4;
        this.searchParams = extendedMap;
        this.onSearchResultTap = callback22;
        this.onSearchTabTap = callback23;
        this.onSearchDateTap = callback24;
        this.onSearchIncludeTap = callback25;
        this.onSearchCloseTap = callback26;
        this.onMonthSwipe = nullaryFunction25;
        this.onMonthSwipeEnd = nullaryFunction26;
        this.onYearSwipe = nullaryFunction27;
        this.onYearSwipeEnd = nullaryFunction28;
        this.onYearScroll = nullaryFunction29;
        this.isDragInProgress = z4;
        this.onDragEnd = callback27;
        this.showWeekPicker = mutableState8;
        this.onDragStart = nullaryFunction30;
        this.onDragUpdate = callback28;
        this.fallbackTheme = themeProvider2;
        this.onListItemClick = callback29;
        this.onListItemLongClick = callback30;
        this.dragScopeSelect = callback31;
        this.dragScopeDismiss = nullaryFunction31;
        this.editScopeSelect = callback32;
        this.editScopeDismiss = nullaryFunction32;
        this.deleteScopeSelect = callback33;
        this.deleteScopeDismiss = nullaryFunction33;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low two bits of the change flags decide whether work is needed: a value of 2 in
        // those bits makes shouldRun false. Bit 0 is passed on separately. Example: flags 6 gives
        // 6 & 3 = 2, so shouldRun is false, while flags 5 gives 1, so shouldRun is true with
        // changedBit 1.
        int flags = (Integer) obj2;
        boolean shouldRun = (flags & 3) != 2;
        int changedBit = flags & 1;
        ComposerImpl composer = (ComposerImpl) obj;
        // shouldExecute gets both the bit and the derived flag. When it returns true, everything
        // below is recomposed from the current field values.
        if (composer.shouldExecute(changedBit, shouldRun)) {
            // The scaffold comes first. Its slots are lambdas wrapped by rememberLambda with fixed
            // integer keys, so each slot is tied to the same key across recompositions. The top
            // content and the main HomeScreenContent lambda both receive uiState, isWeekView,
            // contentSink, zoneId, onRangeSelect, onSearchSubmit and plannerPagerState, so those
            // values are shared between the two regions.
            BitMaskUtil.scaffold(null, ComposableLambda.rememberLambda(1225682155, new HomeTopContent(this.zoneId, this.uiState, this.isWeekView, this.weekStripState, this.contentSink, this.firstDayOfWeek, this.onTodayClick, this.onSettingsClick, this.onEventFavorite, this.coroutineScope, this.onSearchOpen, this.monthPickerVisible, this.onSearchClose, this.onSearchClear, this.onSearchSubmit, this.onSearchToggle, this.onRangeSelect, this.plannerPagerState, this.valueProvider), composer), null, ComposableLambda.rememberLambda(1547709993, new ContentHolder(this.showEventEmojisState, (byte) 0), composer), ComposableLambda.rememberLambda(-438759736, new DispatchLambda(this.uiState, this.onDayDetailDismiss, (byte) 24), composer), 0, 0L, 0L, null, ComposableLambda.rememberLambda(463701760, new HomeScreenContent(this.uiState, this.onDayDetailEdit, this.onDayDetailCreate, this.isWeekView, this.onDayDetailDelete, this.searchQuery, this.onEventDrop, this.onPreviousDay, this.onEventResize, this.onEventRefresh, this.onEventEdit, this.onEventTap, this.onEventLongPress, this.onEventMove, this.onEventSwipe, this.onRangeSelect, this.contentSink, this.onEventCopy, this.onDayHeaderTap, this.onDayHeaderLongTap, this.plannerWeekState, this.screenHeightDp, this.screenWidthPx, this.configuration, this.useCompactLayout, this.onMonthDayTap, this.onMonthDayLongTap, this.onNextDay, this.onWeekTap, this.viewModeState, this.anchorDateState, this.selectedDateMillis, this.onWeekDayTap, this.onAgendaTap, this.calendarDaysState, this.zoneId, this.isRefreshEnabled, this.agendaListState, this.onAgendaDayTap, this.agendaPagerState, this.agendaUiState, this.agendaScope, this.onDayEventAction, this.onWeekPickerSelect, this.weekEventsUiState, this.onCloseSearchDatePicker, this.onSearchDateFilter, this.onSearchSubmit, this.onWeekViewTap, this.onWeekViewLongTap, this.onYearTap, this.onYearLongTap, this.onYearMonthSelect, this.sheetContent, this.onSheetAction, this.sheetValue, this.onWeekDateSelected, this.onWeekDateChanged, this.sheetPagerState, this.monthGridRows, this.monthGridColumns, this.searchParams, this.onSearchResultTap, this.plannerPagerState, this.onSearchTabTap, this.onSearchDateTap, this.dayEventsByDate, this.onSearchIncludeTap), composer), composer, 805334064, 485);
            // Each optional block opens a group with its own key when shown and a shared
            // placeholder key when hidden, and the endGroup after it closes either branch. This
            // gives the composer the same sequence of groups on every pass and lets it tell a
            // shown block from a hidden one.
            if (this.uiState.getShowSearchDatePicker()) {
                composer.startGroup(2140479441);
                // The search picker starts from the start of the search range, which may be null.
                // It takes its first day of week from uiState, not from the firstDayOfWeek field.
                Long searchDateRangeStart = this.uiState.getSearchDateRangeStart();
                int firstDayOfWeek = this.uiState.getFirstDayOfWeek();
                SearchComposables.dateStrip(searchDateRangeStart, this.onDateSelect, this.onDatePickerDismiss, firstDayOfWeek, composer, 0);
            } else {
                composer.startGroup(2076243411);
            }
            composer.endGroup(false);
            if (this.uiState.getShowWeekViewDatePicker()) {
                composer.startGroup(2140916696);
                Long l = this.selectedDateMillis;
                // Without a selected date, the week-view picker opens on the current time. For
                // example, selectedDateMillis null gives System.currentTimeMillis().
                long jLongValue = l != null ? l.longValue() : System.currentTimeMillis();
                int firstDayOfWeek2 = this.uiState.getFirstDayOfWeek();
                HomeScreenComponents.monthPager(jLongValue, this.onWeekPickerSelect, this.onWeekPickerDismiss, firstDayOfWeek2, composer, 0);
            } else {
                composer.startGroup(2076243411);
            }
            composer.endGroup(false);
            boolean weekPickerShown = (Boolean) this.weekPickerVisible.getValue();
            // ComposerDefaults.empty is what rememberedValue returns for a slot that has never
            // been filled, so each check below also builds its object on first composition.
            Object empty = ComposerDefaults.empty;
            if (weekPickerShown) {
                composer.startGroup(2141431079);
                long pickerDate;
                // The start date is chosen in three steps: selectedDateMillis if present, else the
                // selected date in uiState unless it is 0, else the current time. For example,
                // null plus a selected date of 0 falls through to now, while null plus any
                // non-zero selected date opens on that date.
                Long l2 = this.selectedDateMillis;
                if (l2 != null) {
                    pickerDate = l2;
                } else {
                    long selectedDate = this.uiState.getSelectedDate();
                    Long lValueOf = selectedDate;
                    // A selected date of 0 means nothing is selected
                    if (selectedDate == 0L) {
                        lValueOf = null;
                    }
                    if (lValueOf != null) {
                        pickerDate = lValueOf;
                    } else {
                        pickerDate = System.currentTimeMillis();
                    }
                }
                // The pick callback is rebuilt only when one of its eight captured inputs changes,
                // or while the slot is still empty. Otherwise the cached PickerStateLambda is
                // reused, so the picker does not get a new callback on every pass.
                boolean zF = composer.changed(this.viewModeState) | composer.changed(this.uiState) | composer.changed(this.anchorDateState) | composer.changed(this.selectedDateMillis) | composer.changed(this.onRangeSelect) | composer.changed(this.onWeekPickerSelect) | composer.changed(this.weekPickerVisible) | composer.changed(this.monthPickerVisible);
                Object objO = composer.rememberedValue();
                // Remembered slots are read in the order rememberedValue is called. Adding,
                // removing or reordering these remember blocks shifts which cached object each one
                // reads back and breaks the casts that follow.
                if (zF || objO == empty) {
                    objO = new PickerStateLambda(this.uiState, this.selectedDateMillis, this.onRangeSelect, this.onWeekPickerSelect, this.viewModeState, this.anchorDateState, this.weekPickerVisible, this.monthPickerVisible);
                    composer.updateRememberedValue(objO);
                }
                Callback onPick = (Callback) objO;
                boolean visibleChanged = composer.changed(this.weekPickerVisible);
                Object objO2 = composer.rememberedValue();
                if (visibleChanged || objO2 == empty) {
                    // The dismiss callback depends only on weekPickerVisible, so it is cached on
                    // that alone.
                    objO2 = new ClickLambda(this.weekPickerVisible, (byte) 25);
                    composer.updateRememberedValue(objO2);
                }
                // Both this picker and the week-view picker use HomeScreenComponents.monthPager.
                // They differ in their start date and in whether the callbacks are remembered here
                // or taken straight from the fields.
                HomeScreenComponents.monthPager(pickerDate, onPick, (NullaryFunction) objO2, this.uiState.getFirstDayOfWeek(), composer, 0);
            } else {
                composer.startGroup(2076243411);
            }
            composer.endGroup(false);
            ViewMode viewMode = (ViewMode) this.viewModeState.getValue();
            // The flag is true only when a view mode is set and neither picker is visible. For
            // example, with the week picker visible it is false even if viewMode is non-null.
            boolean backEnabled = viewMode != null && !(Boolean) this.weekPickerVisible.getValue() && !(Boolean) this.monthPickerVisible.getValue();
            // viewMode is keyed by its ordinal, or -1 when null, so PickerModeLambda is rebuilt
            // when the mode value changes and not only when the state holder changes.
            boolean modeChanged = composer.changed(this.onRangeSelect) | composer.changed(viewMode == null ? -1 : viewMode.ordinal()) | composer.changed(this.anchorDateState) | composer.changed(this.onWeekPickerSelect) | composer.changed(this.viewModeState);
            Object objO3 = composer.rememberedValue();
            if (modeChanged || objO3 == empty) {
                objO3 = new PickerModeLambda(this.onRangeSelect, viewMode, this.onWeekPickerSelect, this.anchorDateState, this.viewModeState);
                composer.updateRememberedValue(objO3);
            }
            // The cached PickerModeLambda is registered together with the flag. It captures
            // viewMode as read on this pass.
            ScaffoldHost.register(backEnabled, (NullaryFunction) objO3, composer, 0, 0);
            // Slide direction flips for right-to-left layouts
            int iH;
            if (composer.consume(PlatformLocals.localLayoutDirection) == HeaderBuilder.Rtl) {
                iH = -1;
            } else {
                iH = 1;
            }
            // Each of the four slide lambdas is cached on iH alone and tagged with its own byte:
            // 14 and 15 for the first panel's enter and exit, 12 and 13 for the second. A change
            // in direction rebuilds all four, while other recompositions reuse them.
            boolean changed1 = composer.changed(iH);
            Object objO4 = composer.rememberedValue();
            if (changed1 || objO4 == empty) {
                objO4 = new DispatchLambda5(iH, (byte) 14);
                composer.updateRememberedValue(objO4);
            }
            // Each enter and exit transition combines a slide, taken from the cached direction
            // lambda, with a fade via plus.
            EnterHolder enterSpec = Placeholder.slideIn((Callback) objO4).plus(Placeholder.fadeIn(null, 3));
            boolean changed2 = composer.changed(iH);
            Object objO5 = composer.rememberedValue();
            if (changed2 || objO5 == empty) {
                objO5 = new DispatchLambda5(iH, (byte) 15);
                composer.updateRememberedValue(objO5);
            }
            ExitHolder exitSpec = Placeholder.slideOut((Callback) objO5).plus(Placeholder.fadeOut(null, 3));
            // The first panel's content gets both picker visibility holders, showWeekPicker, the
            // drag callbacks and the swipe callbacks. It therefore works on the same state holders
            // this body reads for the flag above and for the picker blocks.
            LambdaContent content = ComposableLambda.rememberLambda(-1289731753, new HomeScreenContentLambda(this.uiState, this.firstDayOfWeek, this.onSearchCloseTap, this.onMonthSwipe, this.weekPickerVisible, this.onMonthSwipeEnd, this.onYearSwipe, this.onYearSwipeEnd, this.onYearScroll, this.monthPickerVisible, this.isDragInProgress, this.onDragEnd, this.showWeekPicker, this.onDragStart, this.onDragUpdate, this.sheetValue, this.fallbackTheme), composer);
            // This panel's visibility comes from the colors field. The second panel below is
            // driven by the showWeekPicker value read just before it.
            StateFactory.animatedVisibilityState(this.colors, null, enterSpec, exitSpec, null, content, composer, 196608, 18);
            boolean zBooleanValue = (Boolean) this.showWeekPicker.getValue();
            boolean changed3 = composer.changed(iH);
            Object objO6 = composer.rememberedValue();
            if (changed3 || objO6 == empty) {
                objO6 = new DispatchLambda5(iH, (byte) 12);
                composer.updateRememberedValue(objO6);
            }
            EnterHolder enterSpec2 = Placeholder.slideIn((Callback) objO6).plus(Placeholder.fadeIn(null, 3));
            boolean changed4 = composer.changed(iH);
            Object objO7 = composer.rememberedValue();
            if (changed4 || objO7 == empty) {
                objO7 = new DispatchLambda5(iH, (byte) 13);
                composer.updateRememberedValue(objO7);
            }
            // The second panel shows while showWeekPicker holds true, and its content receives
            // that holder plus the item click and long-click callbacks.
            StateFactory.animatedVisibility(zBooleanValue, null, enterSpec2, Placeholder.slideOut((Callback) objO7).plus(Placeholder.fadeOut(null, 3)), null, ComposableLambda.rememberLambda(-941769216, new ListContentFunction(this.showWeekPicker, this.onListItemClick, this.onListItemLongClick), composer), composer, 196608, 18);
            if (this.uiState.isInvitationInboxOpen()) {
                composer.startGroup(2147104792);
                // The inbox sheet receives the events list and search query captured at
                // construction, together with the invitation action and dismiss callbacks.
                InvitationInboxSheetKt.InvitationInboxSheet(this.events, this.searchQuery, this.onInvitationAction, this.onInvitationDismiss, composer, 0);
            } else {
                composer.startGroup(2076243411);
            }
            composer.endGroup(false);
            // The day sheet needs both the uiState flag and a non-null dayDetailState. If the flag
            // is set but the state is null, the hidden placeholder group is used instead.
            if (this.uiState.getShowDayDetailSheet() && this.dayDetailState != null) {
                composer.startGroup(-2147480553);
                // The show-emojis flag for this sheet comes from uiState, not from
                // showEventEmojisState, which only goes to the scaffold's ContentHolder slot.
                DayEventsSheetKt.DayEventsSheet(this.dayDetailState, this.uiState.getShowEventEmojis(), this.searchQuery, this.onDayEventAction, this.onPreviousDay, this.onNextDay, this.onDayDetailAction, this.onDayEventSelect, this.dayEventsByDate, composer, 0, 0);
            } else {
                composer.startGroup(2076243411);
            }
            composer.endGroup(false);
            // Resources are read once here and passed to the option builders of the drag, edit and
            // delete sheets.
            Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
            // This block closes its group inside each branch, while the edit and delete blocks
            // below close theirs after the if. Both forms give one balanced group per pass.
            PendingDragReschedule pendingDragReschedule = this.uiState.getPendingDragReschedule();
            if (pendingDragReschedule == null) {
                composer.startGroup(-2146772390);
                composer.endGroup(false);
            } else {
                composer.startGroup(-2146772389);
                // z records whether the dragged event is a device event. It is passed to
                // computeDragScopeOptions as its own argument, alongside the timestamps.
                boolean z = pendingDragReschedule.getDisplayEvent() instanceof DisplayEvent.Device;
                DisplayEvent displayEvent = pendingDragReschedule.getDisplayEvent();
                ColumnDefinition columnDefinitionIsAllDay;
                // The triple holds the event's own start, the dragged occurrence's start and the
                // all-day flag. Room events take these from the event and its occurrence; Device
                // events take them from the instance and the device entry.
                if (displayEvent instanceof DisplayEvent.Room) {
                    DisplayEvent.Room room = (DisplayEvent.Room) displayEvent;
                    columnDefinitionIsAllDay = new ColumnDefinition(room.getEvent().getStartTs(), room.getOccurrence().getStartTs(), room.getEvent().isAllDay());
                } else {
                    // Only Room and Device subtypes are handled. Any other subtype reaches
                    // Assertions.unreachable, and invoke returns at once.
                    if (!(displayEvent instanceof DisplayEvent.Device)) {
                        Assertions.unreachable();
                        return null;
                    }
                    DisplayEvent.Device device = (DisplayEvent.Device) displayEvent;
                    columnDefinitionIsAllDay = new ColumnDefinition(device.getInstance().eventStartTs, device.getStartTs(), device.getInstance().allDay);
                }
                // Unlike the edit and delete lists, this option list is built directly on each
                // pass instead of being read from a remembered slot.
                List<ScopeOption> listComputeDragScopeOptions = RecurringScopeOptionsKt.computeDragScopeOptions(((Number) columnDefinitionIsAllDay.first()).longValue(), ((Number) columnDefinitionIsAllDay.second()).longValue(), (Boolean) columnDefinitionIsAllDay.third(), z, resources, RecurringScopeOptionsKt.dragScopesToGrey(pendingDragReschedule));
                // All three scope sheets use RecurringScopeSheet and differ only in the title
                // resource, the option list, and the select and dismiss callbacks.
                RecurringScopeSheetKt.RecurringScopeSheet(StringResources.stringResource(composer, org.zenvira.kashcal.R.string.dialog_move_recurring_title), listComputeDragScopeOptions, this.dragScopeSelect, this.dragScopeDismiss, composer, 0);
                composer.endGroup(false);
            }
            PendingFormSave pendingFormSave = this.uiState.getPendingFormSave();
            if (pendingFormSave == null) {
                composer.startGroup(-2145711136);
            } else {
                composer.startGroup(-2145711135);
                // The scope context is cached on the pending save itself. The option list is
                // cached on that context plus the original and edited recurrence rules, so
                // changing the rule in the form rebuilds the options while unrelated
                // recompositions reuse them.
                boolean zF2 = composer.changed(pendingFormSave);
                Object objO8 = composer.rememberedValue();
                if (zF2 || objO8 == empty) {
                    objO8 = RecurringScopeOptionsKt.toScopeContext(pendingFormSave);
                    composer.updateRememberedValue(objO8);
                }
                ScopeContext editContext = (ScopeContext) objO8;
                // These two values are read here only to feed composer.changed. The option builder
                // reads them again from pendingFormSave.
                String originalRrule = pendingFormSave.getOriginalRrule();
                String rrule = pendingFormSave.getFormState().getRrule();
                boolean contextChanged = composer.changed(editContext);
                boolean optionsChanged = composer.changed(originalRrule) | contextChanged | composer.changed(rrule);
                Object objO9 = composer.rememberedValue();
                if (optionsChanged || objO9 == empty) {
                    objO9 = RecurringScopeOptionsKt.computeEditScopeOptions(editContext, pendingFormSave.getOriginalRrule(), pendingFormSave.getFormState().getRrule(), resources);
                    composer.updateRememberedValue(objO9);
                }
                List listComputeEditScopeOptions = (List) objO9;
                RecurringScopeSheetKt.RecurringScopeSheet(StringResources.stringResource(composer, org.zenvira.kashcal.R.string.dialog_edit_recurring_title), listComputeEditScopeOptions, this.editScopeSelect, this.editScopeDismiss, composer, 0);
            }
            composer.endGroup(false);
            PendingDelete pendingDelete = this.uiState.getPendingDelete();
            if (pendingDelete == null) {
                composer.startGroup(-2144931362);
            } else {
                // As in the drag and edit blocks, the group keys for the null and non-null cases
                // differ by one, so the composer treats a shown sheet and an absent one as
                // separate groups.
                composer.startGroup(-2144931361);
                boolean zF3 = composer.changed(pendingDelete);
                Object objO10 = composer.rememberedValue();
                if (zF3 || objO10 == empty) {
                    // The delete context is built directly from the pending delete's timestamps
                    // and its detached-exception and all-day flags, then cached on the pending
                    // delete. The options are then cached on that context.
                    ScopeContext newContext = new ScopeContext(pendingDelete.getMasterStartTs(), pendingDelete.getOccurrenceTs(), pendingDelete.isDetachedException(), pendingDelete.isAllDay(), false, 16, null);
                    composer.updateRememberedValue(newContext);
                    objO10 = newContext;
                }
                ScopeContext deleteContext = (ScopeContext) objO10;
                boolean deleteContextChanged = composer.changed(deleteContext);
                Object objO11 = composer.rememberedValue();
                if (deleteContextChanged || objO11 == empty) {
                    objO11 = RecurringScopeOptionsKt.computeDeleteScopeOptions(deleteContext, resources);
                    composer.updateRememberedValue(objO11);
                }
                List listComputeDeleteScopeOptions = (List) objO11;
                RecurringScopeSheetKt.RecurringScopeSheet(StringResources.stringResource(composer, org.zenvira.kashcal.R.string.dialog_delete_recurring_title), listComputeDeleteScopeOptions, this.deleteScopeSelect, this.deleteScopeDismiss, composer, 0);
            }
            composer.endGroup(false);
        } else {
            // The skip path reads none of the fields and leaves the previously composed content in
            // place.
            composer.skipToGroupEnd();
        }
        // Unit is returned on both the composed and the skipped paths, as this composable body's
        // Function2 result.
        return Unit.INSTANCE;
    }
}
