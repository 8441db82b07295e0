/*
 * Builds the home screen from the view model's states and the screen's callbacks, then runs it
 * with a composer passed in by hand. Inside, homeScreen remembers the screen's own state: the
 * month pager, the agenda list position and expansion, the overflow and month picker flags, the
 * drawer, and a snackbar host. It hands these to HomeTopContent and HomeScreenContent, which
 * become the scaffold's top bar and body. The scaffold sits inside HomeDrawer, and ScaffoldSheets
 * and the day sheet are drawn after it. Effects keep the month pager in step with the viewing
 * month and a pending navigation, and show the state's snackbar. ScaffoldSheets shows each sheet
 * only while its flag in HomeUiState, or its pending value, is set.
 */
@file:JvmName("HomeScreenComponents")
@file:JvmMultifileClass

package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.zenvira.kashcal.HomeActions
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.openPrintSheet
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.RecentChangesSheet
import org.zenvira.kashcal.ui.components.InvitationInboxSheet
import org.zenvira.kashcal.ui.components.OverflowSheet
import org.zenvira.kashcal.ui.components.AppInfoSheetContent
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.setValue
import org.zenvira.kashcal.ui.components.RecurringScopeSheet
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel
import org.zenvira.kashcal.ui.viewmodels.computeDragScopeOptions
import org.zenvira.kashcal.ui.viewmodels.computeEditScopeOptions
import org.zenvira.kashcal.ui.viewmodels.dragScopesToGrey
import org.zenvira.kashcal.ui.viewmodels.toScopeContext
import org.zenvira.kashcal.ui.viewmodels.PendingDelete
import org.zenvira.kashcal.ui.viewmodels.ScopeContext
import org.zenvira.kashcal.ui.viewmodels.computeDeleteScopeOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.ui.components.CalendarEvent
import org.zenvira.kashcal.ui.components.DayEventsSheet
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.viewmodels.AgendaUiState
import org.zenvira.kashcal.ui.viewmodels.DayDetailState
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.ui.viewmodels.WeekEventsUiState

/*
 * The home root lambda (HomeScreenContent3) hands it the view model's states and the screen's
 * actions in this order, with the composer. What it does is what the scaffold it stands over (HomeScreenContent2) and the body
 * (HomeScreenContent) need: it remembers the pagers, lists and their states, and shows the
 * scaffold: the top bar (HomeTopContent), the body (HomeScreenContent) and the day sheet
 * (DayEventsSheet).
 *
 * The scaffold lambda (HomeScreenContent2) stays out of the build: the merged lambdas
 * it constructs (DispatchLambda, DispatchLambda5) read library internals in their other cases. This
 * function lays out the scaffold as it does: top bar, body, snackbar host, floating button and day
 * sheet; the parameters named `scaffoldN` are the scaffold's other positions (its list panels).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun homeScreen(
    state: HomeUiState,
    weekEvents: WeekEventsUiState,
    agenda: AgendaUiState,
    monthEvents: ExtendedMap?,
    plannerWeekState: PlannerWeekState?,
    dayDetailState: DayDetailState?,
    isRefreshEnabled: Boolean,
    onDate: Callback,
    onRemindersNotNow: NullaryFunction,
    onOpenRoomEvent: Function2<*, *, *>,
    onRemindersTurnOn: NullaryFunction,
    onDayDetailDismiss: NullaryFunction,
    onRefresh: NullaryFunction,
    onSearchQueryChange: Function2<*, *, *>,
    onOpenDeviceEvent: Callback,
    onSearchOpen: NullaryFunction,
    onViewModeChange: Callback,
    onSettingsClick: NullaryFunction,
    onTodayClick: NullaryFunction,
    onSearchClose: NullaryFunction,
    onDayOffset: Callback,
    onPinchViewSwitch: Function2<*, *, *>,
    onSearchTabSelect: Callback,
    onSearchStateChange: NullaryFunction,
    onSearchDateSelect: NullaryFunction,
    onSearchTabChange: Callback,
    onSearchDateFilterChange: NullaryFunction,
    onSearchIncludeHiddenChange: Callback,
    onYearPageChange: NullaryFunction,
    onAllDayToggle: NullaryFunction,
    onYearDaySelect: Callback,
    onPlannerScrollHandled: NullaryFunction,
    use24HourTime: Boolean,
    onPlannerPageChanged: Callback,
    onCreateAt: Callback,
    onOpenDay: Callback,
    onAgendaScrollHandled: NullaryFunction,
    onWeekLabelClick: NullaryFunction,
    onNavigationConsumed: NullaryFunction,
    onSearchClear: NullaryFunction,
    onAnchorChange: Callback,
    firstDayOfWeek: Int,
    agendaWeekDates: List<*>,
    scaffold44: NullaryFunction,
    onAgendaWeekBarToggle: NullaryFunction,
    scaffold46: NullaryFunction,
    onViewingMonthChange: Function2<*, *, *>,
    insightsTarget: ContentSink?,
    onHourHeightChange: Callback,
    onScrollPositionChange: Callback,
    scaffold51: NullaryFunction,
    onScrollMinutesChange: Callback,
    onWeekStripDay: Callback,
    scaffold54: NullaryFunction,
    scaffold55: NullaryFunction,
    scaffold56: NullaryFunction,
    onFabClick: NullaryFunction,
    scaffold58: Function2<*, *, *>,
    onPlannerTextScale: Callback,
    scaffold60: NullaryFunction,
    onMonthDayClick: Callback,
    scaffold62: Function2<*, *, *>,
    scaffold63: NullaryFunction,
    onMonthWeekSelect: Callback,
    onMonthCellTap: Callback,
    onDaySheetSelect: Callback,
    onEventFavorite: Callback,
    scaffold68: NullaryFunction,
    scaffold69: NullaryFunction,
    scaffold70: Callback,
    scaffold71: NullaryFunction,
    scaffold72: Callback,
    scaffold73: Callback,
    onEventMoved: ThreeArgLambda<*, *, *>,
    scaffold75: Callback,
    scaffold76: NullaryFunction,
    scaffold77: Callback,
    scaffold78: NullaryFunction,
    scaffold79: Callback,
    scaffold80: NullaryFunction,
    scaffold81: NullaryFunction,
    scaffold82: NullaryFunction,
    scaffold83: Callback,
    scaffold84: NullaryFunction,
    scaffold85: Callback,
    scaffold86: NullaryFunction,
    scaffold87: Callback,
    scaffold88: NullaryFunction,
    scaffold89: Callback,
    scaffold90: Callback,
    scaffold91: Callback,
    scaffold92: Callback,
    attendeesByEventId: Map<*, *>,
    scaffold94: Callback,
    composer: Composer,
    changed: Int,
) {
    // A local adapter that wraps each Callback as a UnaryFunction forwarding its one argument, so
    // the body and the month views receive the type they expect.
    fun Function1<Any?, Any?>.unary() = UnaryFunction { invoke(it) }
    // onOpenRoomEvent is typed with star projections and cannot be called as it stands, so it is
    // cast once here. The same opener is shared by the body, openDisplayEvent and the day sheet,
    // each passing an event and an occurrence start.
    val openRoom = BinaryFunction { event, start -> (onOpenRoomEvent as Function2<Any?, Any?, Any?>).invoke(event, start) }
    // Everything that calls composables lives in this lambda because homeScreen itself is not
    // @Composable. The last line casts the lambda to Function2<Composer, Int, Unit> and invokes it
    // with the given composer and a changed value of 0.
    val content: @Composable () -> Unit = {
        val configuration: Configuration = LocalConfiguration.current
        val zone = remember { ZoneId.systemDefault() }
        val today = remember { LocalDate.now(zone) }
        val todayCode = today.year * 10000 + today.monthValue * 100 + today.dayOfMonth
        val todayState = remember { IntStateRef(mutableIntStateOf(todayCode)) }
        val nowMillis = remember { System.currentTimeMillis() }
        // Page 1824 is today's month, as the month pages (MonthPagerPage) read it.
        val monthPager = rememberPagerState(initialPage = 1824) { 3648 }
        LaunchedEffect(monthPager.settledPage) {
            // This effect is keyed on settledPage, so it runs each time the pager comes to rest on
            // a page and not during a swipe. It gets today's year and zero-based month and reports
            // any (year, month) pair back through onViewingMonthChange.
            viewingMonthSync(monthPager, today.year, today.monthValue - 1, state) { year, month ->
                (onViewingMonthChange as Function2<Any?, Any?, Any?>).invoke(year, month)
            }
        }
        // A month the views are sent to (a picked day, today) brings its page.
        LaunchedEffect(state.pendingNavigateToMonth) {
            // A null target ends the effect, and a new pendingNavigateToMonth value restarts it.
            val target = state.pendingNavigateToMonth ?: return@LaunchedEffect
            // target.month is zero-based, which is why 1 is added before YearMonth.of. The page is
            // 1824 plus the months between today's month and the target. For example, a target two
            // months after today's month gives page 1826, and one three months before gives 1821.
            val page = 1824 + ChronoUnit.MONTHS.between(YearMonth.from(today), YearMonth.of(target.year, target.month + 1)).toInt()
            // The scroll is skipped when the pager already shows the page, so a target equal to
            // the current month leaves the pager untouched.
            if (page != monthPager.currentPage) monthPager.scrollToPage(page)
        }
        val returnMode = remember { StateRef.of(mutableStateOf<ViewMode?>(null)) }
        val returnDate = remember { StateRef.of(mutableStateOf<Long?>(null)) }
        val agendaList = rememberLazyListState()
        val agendaDay = remember { StateRef.of(mutableStateOf<Int?>(null)) }
        val agendaIndex = remember { StateRef.of(mutableStateOf(0)) }
        val agendaOffset = remember { StateRef.of(mutableStateOf(0)) }
        val agendaExpanded = remember { StateRef.of(mutableStateOf(false)) }
        val weekDates = StateRef.of(mutableStateOf(agendaWeekDates))
        val scope = rememberCoroutineScope()
        val timePattern = if (use24HourTime) "HH:mm" else "h:mm a"
        val selectedMillis = state.selectedDate.takeIf { it != 0L }
        val weekStart = if (state.viewMode.isTimeGrid) selectedMillis?.let {
            // The week strip is built only for time-grid views that have a selected date, where 0
            // counts as none. Its start is the selected instant's day in the system zone, and a
            // null visibleDays gives a one-day strip.
            WeekStripState(java.time.Instant.ofEpochMilli(it).atZone(zone).toLocalDate(), state.viewMode.visibleDays ?: 1)
        } else null
        // The overflow menu (the top bar's trailing button) and the month picker (HomeTopContent's monthPickerVisible) are the scaffold's own states.
        val overflowOpen = remember { StateRef.of(mutableStateOf(false)) }
        val monthPickerVisible = remember { StateRef.of(mutableStateOf(false)) }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // As the scaffold does, the bar's 3rd and 15th values are the body's 4th and 48th (refresh enabled, the all-day strip's toggle).
        val topBar: @Composable () -> Unit = ComposableLambdas.remember(
            1225682155,
            HomeTopContent(
                zone, state, isRefreshEnabled, weekStart, insightsTarget, firstDayOfWeek, onTodayClick,
                NullaryFunction { overflowOpen.value = true; Unit }, onEventFavorite, scope, onSearchOpen, monthPickerVisible, onSearchClose, onSearchClear,
                onAllDayToggle, onAgendaWeekBarToggle, onViewModeChange, todayState, null,
                NullaryFunction { scope.launch { drawerState.open() }; Unit },
            ),
            currentComposer,
        )
        val body: @Composable (PaddingValues) -> Unit = ComposableLambdas.remember(
            463701760,
            HomeScreenContent(
                state, onRemindersNotNow, onRemindersTurnOn, isRefreshEnabled, onRefresh, timePattern,
                BinaryFunction { q, x -> (onSearchQueryChange as Function2<Any?, Any?, Any?>).invoke(q, x) },
                onOpenDeviceEvent.unary(), onSearchTabSelect.unary(), onSearchStateChange, onSearchDateSelect,
                onSearchTabChange.unary(), onSearchDateFilterChange, onSearchIncludeHiddenChange.unary(), onSettingsClick,
                onViewModeChange.unary(), insightsTarget, onYearPageChange, onDate.unary(), onYearDaySelect.unary(),
                plannerWeekState ?: PlannerWeekState(emptyMap<Any?, Any?>(), todayCode, todayCode),
                todayCode, nowMillis, configuration,
                configuration.screenHeightDp < 600, onPlannerPageChanged.unary(), onPlannerScrollHandled, onCreateAt.unary(),
                onOpenDay.unary(), returnMode, returnDate, selectedMillis, onAnchorChange.unary(),
                onPlannerTextScale.unary(), monthPager, zone, configuration.screenWidthDp >= 840, agendaList,
                onAgendaScrollHandled, agendaDay, agenda, scope, openRoom, onWeekStripDay.unary(), weekEvents,
                onHourHeightChange.unary(), onWeekLabelClick, onAllDayToggle, UnaryFunction { Unit },
                onOpenDeviceEvent.unary().let { device -> UnaryFunction { e -> openDisplayEvent(e as DisplayEvent, openRoom, device) } },
                onScrollPositionChange.unary(), onScrollMinutesChange.unary(), onNavigationConsumed,
                TernaryFunction { e, d, m -> (onEventMoved as ThreeArgLambda<Any?, Any?, Any?>).invoke(e, d, m) },
                BinaryFunction { days, date -> (onPinchViewSwitch as Function2<Any?, Any?, Any?>).invoke(days, date) },
                weekDates, agendaIndex, agendaOffset, agendaExpanded, today.year, today.monthValue - 1,
                monthEvents ?: ExtendedMap(emptyMap()), onMonthDayClick.unary(), todayState,
                onOpenDay.unary(), onMonthWeekSelect.unary(), attendeesByEventId, onMonthCellTap.unary(),
            ),
            currentComposer,
        )
        // The scaffold's snackbar host (ContentHolder 0) shows the home state's message, with its action.
        val snackbarHost = remember { SnackbarHostState() }
        val homeViewModel: HomeViewModel = viewModel()
        LaunchedEffect(state.snackbarMessage, state.snackbarAction) {
            // The effect is keyed on both message and action, so a change to either cancels the
            // snackbar being shown and starts again. A null message shows nothing.
            val message = state.snackbarMessage ?: return@LaunchedEffect
            val action = state.snackbarAction
            // A snackbar with an action label stays up for the long duration, so there is time to
            // tap it. Without a label it uses the short duration.
            val duration = if (state.snackbarActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Long
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped. The
            // action, which may be null, runs only on ActionPerformed.
            if (snackbarHost.showSnackbar(message, state.snackbarActionLabel, duration = duration) == SnackbarResult.ActionPerformed) action?.invoke()
            // The message is cleared after either result, so it is not shown again. If a new
            // message cancels the effect first, showSnackbar throws the cancellation and this call
            // is skipped.
            homeViewModel.clearSnackbar()
        }
        HomeDrawer(state, drawerState, onViewModeChange, onSettingsClick) {
            // The Scaffold is the drawer's content, so the drawer slides over both the bar and the
            // body. The sheets below are composed after the drawer, outside it.
            Scaffold(
                topBar = topBar,
                snackbarHost = { SnackbarHost(snackbarHost) },
                // The floating button (DispatchLambda 24): a new event, in every view but the insights.
                floatingActionButton = {
                    if (state.viewMode != ViewMode.INSIGHTS) FloatingActionButton(onClick = { onFabClick.invoke() }) {
                        // The icon's content description comes from the new-event string for
                        // accessibility services.
                        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.form_new_event))
                    }
                },
                content = body,
            )
        }
        ScaffoldSheets(
            state, timePattern, overflowOpen, monthPickerVisible, scaffold62, scaffold63, scaffold54, onSettingsClick,
            onViewModeChange, scaffold75, scaffold76, scaffold83, scaffold84, scaffold85, scaffold86, scaffold87, scaffold88,
        )
        if (state.showDayDetailSheet && dayDetailState != null) {
            // Both the flag and a non-null dayDetailState are required. Each typed lambda forwards
            // to a Callback or NullaryFunction, and the attendee map is cast unchecked to Long
            // keys.
            DayEventsSheet(
                dayDetailState, state.showEventEmojis, timePattern,
                { event: CalendarEvent, start: Long -> openRoom.invoke(event, start) },
                { event: DisplayEvent -> onOpenDeviceEvent.invoke(event) },
                { day: Long -> onDaySheetSelect.invoke(day) },
                { onDayDetailDismiss.invoke() },
                { offset: Int -> onDayOffset.invoke(offset) },
                attendeesByEventId as Map<Long, List<AttendeeUiModel>>,
            )
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * A room event goes to the two-argument opener with its underlying event and the occurrence's
 * start timestamp. A device event is passed whole. Because this when is an expression, it must
 * cover every DisplayEvent case to compile.
 */
private fun openDisplayEvent(event: DisplayEvent, onOpenRoom: BinaryFunction, onOpenDevice: UnaryFunction): Any? = when (event) {
    is DisplayEvent.Room -> onOpenRoom.invoke(event.event, event.occurrence.startTs)
    is DisplayEvent.Device -> onOpenDevice.invoke(event)
}

/**
 * The scaffold's sheets and pickers over the body, as the scaffold (HomeScreenContent2)
 * shows them: the Inbox while the state says it is open, the repeat-scope choice for a held
 * drop and for a held form save, the jump-to-date picker (the state's date
 * picker or the top bar's monthPickerVisible), the search's day picker and the overflow menu (its rows open the Inbox,
 * settings and the insights view; About opens the app info sheet; Help and Sign out have no target).
 */
@Suppress("UNCHECKED_CAST")
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ScaffoldSheets(
    state: HomeUiState,
    timePattern: String,
    overflowOpen: StateRef,
    monthPickerVisible: StateRef,
    onInvitationAction: Function2<*, *, *>,
    onInvitationDismiss: NullaryFunction,
    onInboxOpen: NullaryFunction,
    onSettingsClick: NullaryFunction,
    onViewModeChange: Callback,
    onDatePick: Callback,
    onDatePickerDismiss: NullaryFunction,
    dragScopeSelect: Callback,
    dragScopeDismiss: NullaryFunction,
    editScopeSelect: Callback,
    editScopeDismiss: NullaryFunction,
    deleteScopeSelect: Callback,
    deleteScopeDismiss: NullaryFunction,
) {
    // This is the HomeViewModel from the current store owner, with the same default key as the one
    // homeScreen reads for the snackbar.
    val homeViewModel: HomeViewModel = viewModel()
    // The flow is remembered per view model, so recomposition neither re-creates it nor restarts
    // collection. The list is empty until the first emission.
    val invitations by remember(homeViewModel) { homeViewModel.eventReader.observePendingInvitations() }
        .collectAsState(emptyList())
    // The resources supply the labels that the repeat-scope option functions below build.
    val resources = LocalContext.current.resources
    // About: the overflow's About row opens the app info sheet; Help has no target
    var appInfoOpen by remember { mutableStateOf(false) }
    // The app info sheet is this composable's own state. Dismissing it or its own close action
    // clears the flag.
    if (appInfoOpen) {
        ModalBottomSheet(onDismissRequest = { appInfoOpen = false }) { AppInfoSheetContent { appInfoOpen = false } }
    }
    // The overflow's open flag belongs to the top bar, which sets it from its trailing button.
    // Item 2 does nothing, item 5 swaps the overflow for the app info sheet, and item 6 only
    // closes the overflow.
    if (overflowOpen.value == true) {
        // The safe cast means that when the host is not MainActivity, share availability and print
        // do nothing.
        val activity = LocalContext.current as? MainActivity
        OverflowSheet(
            state.viewMode, invitations.size,
            onItem1 = { onInboxOpen.invoke() },
            onDismiss = { overflowOpen.value = false },
            onItem2 = {},
            onItem3 = { onSettingsClick.invoke() },
            onItem4 = { onViewModeChange.invoke(ViewMode.INSIGHTS) },
            onItem5 = { overflowOpen.value = false; appInfoOpen = true },
            onItem6 = { overflowOpen.value = false },
            onShareAvailability = { activity?.sheets?.showShareAvailability?.value = true },
            onPrint = { activity?.openPrintSheet() },
        )
    }
    // The Inbox lists the pending invitations collected above. An answer forwards the invitation
    // and the chosen participation status.
    if (state.isInvitationInboxOpen) {
        InvitationInboxSheet(
            invitations, timePattern,
            { invitation, partstat -> (onInvitationAction as Function2<Any?, Any?, Any?>).invoke(invitation, partstat) },
            { onInvitationDismiss.invoke() },
        )
    }
    // Either the state's picker flag or the top bar's month picker opens the same day picker.
    if (state.showWeekViewDatePicker || monthPickerVisible.value == true) {
        // With no selected date (0), the picker opens on the current time.
        val selected = state.selectedDate.takeIf { it != 0L } ?: System.currentTimeMillis()
        // Both picking a day and dismissing clear the top bar's flag before forwarding, so a
        // picker opened from the bar closes. The state's own picker flag is not changed here.
        monthPager(
            selected,
            Callback { millis -> monthPickerVisible.value = false; onDatePick.invoke(millis) },
            NullaryFunction { monthPickerVisible.value = false; onDatePickerDismiss.invoke() },
            state.firstDayOfWeek,
        )
    }
    // The search's day picker (the date menu's custom range), as the scaffold shows it: a day picked narrows the search.
    if (state.showSearchDatePicker) {
        // The actions below are built from the hosting activity, so this sheet needs MainActivity
        // as its context.
        val activity = LocalContext.current as MainActivity
        // HomeActions is remembered against the activity, so recompositions reuse one instance
        // until the activity changes.
        val actions = remember(activity) { HomeActions(activity) }
        // The strip starts at the search range's start and is called with the current composer and
        // a changed value of 0.
        SearchComposables.dateStrip(state.searchDateRangeStart, actions.searchDay, actions.searchDatePickerClose, state.firstDayOfWeek, currentComposer, 0)
    }
    // The move-scope choice is shown while a drop on a repeating event is pending.
    state.pendingDragReschedule?.let { pending ->
        val event = pending.displayEvent
        // The series start and the all-day flag come from the master record, which is the room
        // event or the device instance. The occurrence start is the display event's own startTs.
        val (masterStartTs, allDay) = when (event) {
            is DisplayEvent.Room -> event.event.startTs to event.event.isAllDay
            is DisplayEvent.Device -> event.instance.startTs to event.instance.isAllDay
        }
        // Device events are flagged to the option builder, and whatever dragScopesToGrey returns
        // for this drop is passed as the last argument.
        RecurringScopeSheet(
            stringResource(R.string.dialog_move_recurring_title),
            computeDragScopeOptions(masterStartTs, event.startTs, allDay, event is DisplayEvent.Device, resources, dragScopesToGrey(pending)),
            { dragScopeSelect.invoke(it) },
            { dragScopeDismiss.invoke() },
        )
    }
    // The edit-scope choice is shown while a form save on a repeating event waits for a scope.
    state.pendingFormSave?.let { pending ->
        val options = remember(pending) {
            // The options are computed only once per pending save. They depend on the save's scope
            // context and on the original rule compared with the form's rule.
            computeEditScopeOptions(toScopeContext(pending), pending.originalRrule, pending.formState.rrule, resources)
        }
        // The chosen option goes to editScopeSelect, and a dismiss goes to editScopeDismiss.
        RecurringScopeSheet(stringResource(R.string.dialog_edit_recurring_title), options, { editScopeSelect.invoke(it) }, { editScopeDismiss.invoke() })
    }
    // For a delete, the scope context is built field by field from the pending record, and its
    // last flag is true only for device deletes.
    state.pendingDelete?.let { pending ->
        val context = ScopeContext(pending.masterStartTs, pending.occurrenceTs, pending.isDetachedException, pending.isAllDay, pending is PendingDelete.Device)
        // The delete options depend only on that context and on the resources for their labels.
        RecurringScopeSheet(stringResource(R.string.dialog_delete_recurring_title), computeDeleteScopeOptions(context, resources),
            { deleteScopeSelect.invoke(it) }, { deleteScopeDismiss.invoke() })
    }
    // The recent changes (the sync snackbar's "View" and a change notification open them): a tap opens the change's quick view.
    if (state.showRecentChanges) {
        // The recent changes sheet reads its actions from the hosting activity, as the search
        // picker does.
        val activity = LocalContext.current as MainActivity
        val actions = remember(activity) { HomeActions(activity) }
        // Clear, restore and open each receive the sheet's argument unchanged, and close takes
        // none.
        RecentChangesSheet(state.recentChanges, timePattern, { actions.recentChangesClear.invoke(it) }, { actions.recentChangesRestore.invoke(it) },
            { actions.recentChangeOpen.invoke(it) }, { actions.recentChangesClose.invoke() })
    }
    // First-run onboarding (while HomeUiState.showOnboarding): a setup choice opens the settings at it, "Use offline" completes it.
    if (state.showOnboarding) {
        // Onboarding is shown while the state's flag is set, with its actions built from the
        // activity.
        val activity = LocalContext.current as MainActivity
        val actions = remember(activity) { HomeActions(activity) }
        // A setup choice is forwarded to onboardingRoute, and the offline choice calls
        // onboardingOffline.
        org.zenvira.kashcal.ui.components.OnboardingSheet({ actions.onboardingRoute.invoke(it) }, { actions.onboardingOffline.invoke() })
    }
}

/**
 * The jump-to-date picker, as the scaffold calls it: the day [initialMillis]
 * is on first; the day picked goes to [onSelect] as the start of that day here (epoch millis). It is
 * the app's day picker sheet (the search's, `dayPickerSheet`), whose month grid starts its weeks on [firstDayOfWeek].
 */
@Composable
fun monthPager(initialMillis: Long, onSelect: Callback, onDismiss: NullaryFunction, firstDayOfWeek: Int) =
    dayPickerSheet(initialMillis, { onSelect.invoke(it) }, { onDismiss.invoke() }, firstDayOfWeek)
