/*
 * Captures the full set of home-screen state objects and callbacks at construction. When the
 * composition invokes it with a composer, it hands them all to HomeScreenComponents.homeScreen in
 * the same order, followed by the composer and a fixed changed-flags value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import org.zenvira.kashcal.domain.planner.PlannerWeekState;
import org.zenvira.kashcal.ui.viewmodels.AgendaUiState;
import org.zenvira.kashcal.ui.viewmodels.DayDetailState;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.WeekEventsUiState;

// Composable lambda that forwards all captured state and callbacks to the home screen content.
public final class HomeScreenContent3 implements Function2 {
    /**
     * The first six fields are the state objects passed first to homeScreen. The rest are
     * callbacks, with a few plain values such as isLoading, showTime, firstDayOfWeek,
     * attendeeList, contentSink, contentSlot and extras placed among them. Each callback's arity
     * follows its type: Callback takes one argument, NullaryFunction none and Function2 two.
     */
    public final HomeUiState homeState;
    public final WeekEventsUiState weekEventsState;
    public final AgendaUiState agendaState;
    public final ExtendedMap settings;
    public final PlannerWeekState plannerWeekState;
    public final DayDetailState dayDetailState;
    public final boolean isLoading;
    public final Callback onDateSelected;
    public final NullaryFunction onEventClick;
    public final Function2 onDismiss;
    public final NullaryFunction onAddEvent;
    public final NullaryFunction onNavigateBack;
    public final NullaryFunction onRefresh;
    public final Function2 onSwipe;
    public final Callback onToday;
    public final NullaryFunction onSearch;
    public final Callback onSettings;
    public final NullaryFunction onFilter;
    public final NullaryFunction onSync;
    public final NullaryFunction onCreate;
    public final Callback onDelete;
    public final Function2 onReminder;
    public final Callback onInvite;
    public final NullaryFunction onRsvp;
    public final NullaryFunction onAttendee;
    public final Callback onCalendarPick;
    public final NullaryFunction onColorPick;
    public final Callback onTimezonePick;
    public final NullaryFunction onRecurrence;
    public final NullaryFunction onAllDayToggle;
    public final Callback onLocation;
    public final NullaryFunction onNotes;
    public final boolean showTime;
    public final Callback onStartPick;
    public final Callback onEndPick;
    public final Callback onRepeatPick;
    public final NullaryFunction onUrlOpen;
    public final NullaryFunction onCopy;
    public final NullaryFunction onDuplicate;
    public final NullaryFunction onArchive;
    public final Callback dayCount;
    public final int firstDayOfWeek;
    public final List attendeeList;
    public final NullaryFunction onPrint;
    public final NullaryFunction onShareEvent;
    public final NullaryFunction onSnooze;
    public final Function2 onPageChange;
    public final ContentSink contentSink;
    public final Callback onTimeSlotClick;
    public final Callback onDayLongPress;
    public final NullaryFunction onMonthNav;
    public final Callback onWeekNav;
    public final Callback onYearNav;
    public final NullaryFunction onAgendaSelect;
    public final NullaryFunction onAgendaClose;
    public final NullaryFunction onAgendaOpen;
    public final NullaryFunction onFabClick;
    public final Function2 onHeaderDrag;
    public final Callback onHeaderTap;
    public final NullaryFunction onMenuToggle;
    public final Callback onMenuSelect;
    public final Function2 onCardSwipe;
    public final NullaryFunction onCardTap;
    public final Callback onCardLongPress;
    public final Callback onChipSelect;
    public final Callback onChipDismiss;
    public final Callback onFilterChange;
    public final NullaryFunction onFilterApply;
    public final NullaryFunction onFilterReset;
    public final Callback onPageSelect;
    public final NullaryFunction onPageNext;
    public final Callback onPagePrevious;
    public final Callback onPageJump;
    public final ThreeArgLambda contentSlot;
    public final Callback onSelectionChange;
    public final NullaryFunction onSelectionClear;
    public final Callback onSelectionAll;
    public final NullaryFunction onSelectionNone;
    public final Callback onDragStart;
    public final NullaryFunction onDragEnd;
    public final NullaryFunction onDragCancel;
    public final NullaryFunction onDropAccept;
    public final Callback onDropReject;
    public final NullaryFunction onScrollTop;
    public final Callback onScrollTo;
    public final NullaryFunction onFocusGain;
    public final Callback onFocusLoss;
    public final NullaryFunction onKeyboardShow;
    public final Callback onKeyboardHide;
    public final Callback onTextChange;
    public final Callback onValidate;
    public final Callback onSubmit;
    public final Map extras;
    public final Callback onExport;

    /**
     * Field and parameter order mirror homeScreen's parameter order. Many neighbours share a type,
     * with several Callback or NullaryFunction values in a row, so a swapped assignment still
     * compiles but wires the wrong handler.
     */
    public HomeScreenContent3(HomeUiState homeState, WeekEventsUiState weekEventsState, AgendaUiState agendaState, ExtendedMap settings, PlannerWeekState plannerWeekState, DayDetailState dayDetailState,
                       boolean isLoading, Callback onDateSelected, NullaryFunction onEventClick, Function2 onDismiss, NullaryFunction onAddEvent, NullaryFunction onNavigateBack,
                       NullaryFunction onRefresh, Function2 onSwipe, Callback onToday, NullaryFunction onSearch, Callback onSettings, NullaryFunction onFilter,
                       NullaryFunction onSync, NullaryFunction onCreate, Callback onDelete, Function2 onReminder, Callback onInvite, NullaryFunction onRsvp,
                       NullaryFunction onAttendee, Callback onCalendarPick, NullaryFunction onColorPick, Callback onTimezonePick, NullaryFunction onRecurrence, NullaryFunction onAllDayToggle,
                       Callback onLocation, NullaryFunction onNotes, boolean showTime, Callback onStartPick, Callback onEndPick, Callback onRepeatPick, NullaryFunction onUrlOpen, NullaryFunction onCopy,
                       NullaryFunction onDuplicate, NullaryFunction onArchive, Callback dayCount, int firstDayOfWeek, List attendeeList, NullaryFunction onPrint, NullaryFunction onShareEvent, NullaryFunction onSnooze,
                       Function2 onPageChange, ContentSink contentSink, Callback onTimeSlotClick, Callback onDayLongPress, NullaryFunction onMonthNav, Callback onWeekNav, Callback onYearNav, NullaryFunction onAgendaSelect,
                       NullaryFunction onAgendaClose, NullaryFunction onAgendaOpen, NullaryFunction onFabClick, Function2 onHeaderDrag, Callback onHeaderTap, NullaryFunction onMenuToggle, Callback onMenuSelect, Function2 onCardSwipe,
                       NullaryFunction onCardTap, Callback onCardLongPress, Callback onChipSelect, Callback onChipDismiss, Callback onFilterChange, NullaryFunction onFilterApply, NullaryFunction onFilterReset, Callback onPageSelect,
                       NullaryFunction onPageNext, Callback onPagePrevious, Callback onPageJump, ThreeArgLambda contentSlot, Callback onSelectionChange, NullaryFunction onSelectionClear, Callback onSelectionAll, NullaryFunction onSelectionNone,
                       Callback onDragStart, NullaryFunction onDragEnd, NullaryFunction onDragCancel, NullaryFunction onDropAccept, Callback onDropReject, NullaryFunction onScrollTop, Callback onScrollTo, NullaryFunction onFocusGain,
                       Callback onFocusLoss, NullaryFunction onKeyboardShow, Callback onKeyboardHide, Callback onTextChange, Callback onValidate, Callback onSubmit, Map extras, Callback onExport, int changed) {
        // The trailing changed parameter is not stored, because invoke passes its own flags
        // instead.
        this.homeState = homeState;
        this.weekEventsState = weekEventsState;
        this.agendaState = agendaState;
        this.settings = settings;
        this.plannerWeekState = plannerWeekState;
        this.dayDetailState = dayDetailState;
        this.isLoading = isLoading;
        this.onDateSelected = onDateSelected;
        this.onEventClick = onEventClick;
        this.onDismiss = onDismiss;
        this.onAddEvent = onAddEvent;
        this.onNavigateBack = onNavigateBack;
        this.onRefresh = onRefresh;
        this.onSwipe = onSwipe;
        this.onToday = onToday;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.onFilter = onFilter;
        this.onSync = onSync;
        this.onCreate = onCreate;
        this.onDelete = onDelete;
        this.onReminder = onReminder;
        this.onInvite = onInvite;
        this.onRsvp = onRsvp;
        this.onAttendee = onAttendee;
        this.onCalendarPick = onCalendarPick;
        this.onColorPick = onColorPick;
        this.onTimezonePick = onTimezonePick;
        this.onRecurrence = onRecurrence;
        this.onAllDayToggle = onAllDayToggle;
        this.onLocation = onLocation;
        this.onNotes = onNotes;
        this.showTime = showTime;
        this.onStartPick = onStartPick;
        this.onEndPick = onEndPick;
        this.onRepeatPick = onRepeatPick;
        this.onUrlOpen = onUrlOpen;
        this.onCopy = onCopy;
        this.onDuplicate = onDuplicate;
        this.onArchive = onArchive;
        this.dayCount = dayCount;
        this.firstDayOfWeek = firstDayOfWeek;
        this.attendeeList = attendeeList;
        this.onPrint = onPrint;
        this.onShareEvent = onShareEvent;
        this.onSnooze = onSnooze;
        this.onPageChange = onPageChange;
        this.contentSink = contentSink;
        this.onTimeSlotClick = onTimeSlotClick;
        this.onDayLongPress = onDayLongPress;
        this.onMonthNav = onMonthNav;
        this.onWeekNav = onWeekNav;
        this.onYearNav = onYearNav;
        this.onAgendaSelect = onAgendaSelect;
        this.onAgendaClose = onAgendaClose;
        this.onAgendaOpen = onAgendaOpen;
        this.onFabClick = onFabClick;
        this.onHeaderDrag = onHeaderDrag;
        this.onHeaderTap = onHeaderTap;
        this.onMenuToggle = onMenuToggle;
        this.onMenuSelect = onMenuSelect;
        this.onCardSwipe = onCardSwipe;
        this.onCardTap = onCardTap;
        this.onCardLongPress = onCardLongPress;
        this.onChipSelect = onChipSelect;
        this.onChipDismiss = onChipDismiss;
        this.onFilterChange = onFilterChange;
        this.onFilterApply = onFilterApply;
        this.onFilterReset = onFilterReset;
        this.onPageSelect = onPageSelect;
        this.onPageNext = onPageNext;
        this.onPagePrevious = onPagePrevious;
        this.onPageJump = onPageJump;
        this.contentSlot = contentSlot;
        this.onSelectionChange = onSelectionChange;
        this.onSelectionClear = onSelectionClear;
        this.onSelectionAll = onSelectionAll;
        this.onSelectionNone = onSelectionNone;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onDropAccept = onDropAccept;
        this.onDropReject = onDropReject;
        this.onScrollTop = onScrollTop;
        this.onScrollTo = onScrollTo;
        this.onFocusGain = onFocusGain;
        this.onFocusLoss = onFocusLoss;
        this.onKeyboardShow = onKeyboardShow;
        this.onKeyboardHide = onKeyboardHide;
        this.onTextChange = onTextChange;
        this.onValidate = onValidate;
        this.onSubmit = onSubmit;
        this.extras = extras;
        this.onExport = onExport;
    }

    /**
     * All captured fields are final, so every invocation passes the same objects.
     */
    public final Object invoke(Object p1, Object p2) {
        // A first argument of the wrong type fails with ClassCastException; the second argument is
        // only unboxed, which fails on null, and its value is discarded.
        Composer p = (Composer)p1;
        ((Integer)p2).intValue();
        // The changed argument comes from BitMaskUtil.updateChangedFlags(1), not from the incoming
        // value, so callers cannot influence it.
        HomeScreenComponents.homeScreen(homeState, weekEventsState, agendaState, settings, plannerWeekState, dayDetailState, isLoading, onDateSelected, onEventClick, onDismiss, onAddEvent, onNavigateBack, onRefresh, onSwipe, onToday, onSearch, onSettings, onFilter, onSync, onCreate, onDelete, onReminder, onInvite, onRsvp, onAttendee, onCalendarPick, onColorPick, onTimezonePick, onRecurrence, onAllDayToggle, onLocation, onNotes, showTime, onStartPick, onEndPick, onRepeatPick, onUrlOpen, onCopy, onDuplicate, onArchive, dayCount, firstDayOfWeek, attendeeList, onPrint, onShareEvent, onSnooze, onPageChange, contentSink, onTimeSlotClick, onDayLongPress, onMonthNav, onWeekNav, onYearNav, onAgendaSelect, onAgendaClose, onAgendaOpen, onFabClick, onHeaderDrag, onHeaderTap, onMenuToggle, onMenuSelect, onCardSwipe, onCardTap, onCardLongPress, onChipSelect, onChipDismiss, onFilterChange, onFilterApply, onFilterReset, onPageSelect, onPageNext, onPagePrevious, onPageJump, contentSlot, onSelectionChange, onSelectionClear, onSelectionAll, onSelectionNone, onDragStart, onDragEnd, onDragCancel, onDropAccept, onDropReject, onScrollTop, onScrollTo, onFocusGain, onFocusLoss, onKeyboardShow, onKeyboardHide, onTextChange, onValidate, onSubmit, extras, onExport, p, (int)BitMaskUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
