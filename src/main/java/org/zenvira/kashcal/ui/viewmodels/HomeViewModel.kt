package org.zenvira.kashcal.ui.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.contacts.ContactEmailReader
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.model.toEventForDuplicate
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.domain.rrule.RruleShift
import org.zenvira.kashcal.domain.reader.AttendeeBackfill
import org.zenvira.kashcal.domain.reader.DeviceEventReader
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.DeviceEventWriter
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.network.NetworkMonitor
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.ui.components.weekview.timeGridPageOf
import org.zenvira.kashcal.ui.components.EventFormState
import org.zenvira.kashcal.ui.components.SyncBannerState
import org.zenvira.kashcal.util.ZoneSource
import org.zenvira.kashcal.ui.viewmodels.getDeviceEventForQuickView as deviceEventForQuickView
import unnamed.plannerAnchor
import unnamed.DeviceEvent
import unnamed.NameColorPair
import unnamed.PlannerDayMap
import unnamed.ReadState

/**
 * The home screen's view model. It holds the [HomeUiState], switches
 * and persists the view mode, moves the viewed date, and builds the month, agenda and day-detail
 * flows from the helpers (homeFlatMapLatest7/9, DayDetailFlow, DotsForMonthLoader).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val eventCoordinator: EventCoordinator,
    internal val eventReader: EventReader,
    internal val displayEventRepository: DisplayEventRepository,
    internal val dataStore: KashCalDataStore,
    internal val accountRepository: AccountRepository,
    internal val syncScheduler: SyncScheduler,
    internal val networkMonitor: NetworkMonitor,
    internal val deviceEventReader: DeviceEventReader,
    internal val deviceEventWriter: DeviceEventWriter,
    internal val attendeeBackfill: AttendeeBackfill,
    internal val contactEmailReader: ContactEmailReader,
    @ApplicationContext internal val context: Context,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val applicationScope: CoroutineScope,
    internal val zoneSource: ZoneSource,
) : ViewModel() {

    /** The result of reading one day for the day sheet: its events, or a failed read. */
    data class DayDetailRead(val dayCode: Int?, val group: DayEventGroup, val readState: ReadState) {
        constructor(dayCode: Int?, group: DayEventGroup) : this(dayCode, group, ReadState.LOADED)
        constructor(dayCode: Int?, readState: ReadState) : this(dayCode, DayEventGroup.EMPTY, readState)
    }

    internal val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /** True while sync work runs (set by SyncStatusCollector). */
    internal var syncWorkRunning = false

    /** Reset after each successful sync so that the occurrence repair may run again. */
    internal var occurrenceRepairDone = false

    private val dotsLoader = DotsForMonthLoader(this)

    // The month the grid shows (its events flow, homeFlatMapLatest8, joins with HomeViewModelKt)
    // and the agenda's window; each change re-queries.
    private val monthKey = MutableStateFlow<MonthKey?>(null)
    private val agendaRange = MutableStateFlow<EpochRange?>(null)
    // Bumped by reloadCurrentView so that the month and agenda queries run again for the same keys.
    private val reloadTick = MutableStateFlow(0)
    // The agenda's window moved (navigateToDate): once its events are in, its list goes back to the top.
    private var agendaMoved = false

    /** The month grid's events by day: the month [monthKey] names, with the days around it the grid shows. */
    val monthEvents: StateFlow<Any?> = combine(monthKey, reloadTick) { key, _ -> key }
        .transformLatest { homeFlatMapLatest8(this@HomeViewModel, it) }
        .catch { handleMonthEventsError(this, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The agenda's items for the window around the selected date. */
    val agendaEvents: StateFlow<AgendaUiState> = combine(agendaRange, reloadTick) { range, _ -> range }
        .transformLatest { homeFlatMapLatest7(this@HomeViewModel, it) }
        .onEach { if (agendaMoved) { agendaMoved = false; _uiState.update { s -> s.copy(pendingScrollAgendaToTop = true) } } }
        .onStart { emitAgendaLoading() }
        .catch { emitAgendaError(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AgendaUiState.LOADING)

    /** The app event whose guests the event sheet lists, or null while none is shown. */
    private val attendeeEventId = MutableStateFlow<Long?>(null)

    /** The guests of that event ([EventAttendeeUiState]), following its attendee rows; null while none is shown. */
    val eventAttendees: StateFlow<Any?> = attendeeEventId
        .transformLatest(AttendeeFlowSwitch(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The events of the day open in the day sheet, or null while none is open. */
    val dayDetail: StateFlow<DayDetailRead?> = HomeViewModelMap4Flow(_uiState)
        .distinctUntilChanged()
        .transformLatest { value ->
            val dayCode = value as Int?
            if (dayCode == null) emit(null)
            else emitAll(
                DayDetailFlow(flow { homeFlatMapLatest9(this@HomeViewModel, dayCode) }, dayCode)
                    .catchDayDetailErrors(dayCode)
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The days the time grid (day, 3-day, week) shows; each change re-queries [weekEvents]. */
    private val timeGridDates = MutableStateFlow<TimeGridDates?>(null)

    /** The day under the month (epoch millis) whose week the day pager's events ([HomeUiState.pagerEvents]) cover. */
    internal val dayPagerCenter = MutableStateFlow<Long?>(null)

    /** Drag moves released and not yet written (the moved event, and the one it came from), shown in place of the stored rows. */
    internal val pendingMove = MutableStateFlow<PendingMove?>(null)
    internal val sourcePendingMove = MutableStateFlow<PendingMove?>(null)

    /** The time grid's events for [timeGridDates], with the pending moves applied, split into grid and strip. */
    val weekEvents: StateFlow<WeekEventsUiState> = combine(
        HomeViewModelMap3Flow(
            combine(
                timeGridDates
                    .transformLatest { homeFlatMapLatest6(this@HomeViewModel, it) }
                    .catch { WeekEventsCatchHandler().handle(this, it) },
                combine(pendingMove, sourcePendingMove) { p1, p2 -> PairPendingMovesFunction(p1, p2) },
            ) { events, pr -> WeekEventsCombiner().combine(events, pr as NameColorPair) },
            this,
        ),
        dataStore.showMultiDayTimedInAllDayStrip,
    ) { events, z -> WeekEventsUiStateMapper().map(events as RawWeekEvents, z) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), WeekEventsUiState.EMPTY)

    /** The day (yyyyMMdd) the planner's window centres on; each change re-queries [plannerEvents]. */
    private val plannerCenter = MutableStateFlow<Int?>(null)

    /** The planner's events by date, from a week before [plannerCenter] to two weeks after; null while none is set. */
    val plannerEvents: StateFlow<Map<LocalDate, List<EventDisplay>>?> = plannerCenter
        .transformLatest(PlannerRangeSwitch(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The planner's week state around [plannerCenter] (the same window as [plannerEvents]): its
     * events by day code and the all-day look-up of moved series occurrences (PlannerStateMapFlow);
     * on a failed read an empty window (handlePlannerError); null while no planner is shown.
     */
    val plannerWeekState: StateFlow<PlannerWeekState?> = plannerCenter
        .transformLatest { center ->
            if (center == null) emit(null)
            else {
                val date = LocalDate.of(center / 10000, center % 10000 / 100, center % 100)
                val start = dayCode(date.minusDays(7L))
                val end = dayCode(date.plusDays(13L))
                emitAll(
                    PlannerStateMapFlow(
                        displayEventRepository.getDisplayEventsForDateRange(start, end).map { PlannerDayMap.of(it, start, end) },
                        start, end, this@HomeViewModel,
                    ).catch { handlePlannerError(it, start, end) }.map { it as PlannerWeekState }
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The day sheet's state for [dayDetail]: the open day, its events, and the days either side. */
    val dayDetailState: StateFlow<DayDetailState?> = dayDetail
        .map { read ->
            read?.dayCode?.let { code ->
                val date = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)
                DayDetailState(code, date.atStartOfDay(zoneSource.zone.value).toInstant().toEpochMilli(), read.group.events, true, true)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The event open in the event form, or null while none is open; each change re-checks [formIsReadOnly]. */
    private val formEventId = MutableStateFlow<Long?>(null)

    /** Whether the open event may only be viewed: the account is not its organizer (homeFlatMapLatest4). */
    val formIsReadOnly: StateFlow<Boolean> = formEventId
        .transformLatest { homeFlatMapLatest4(this@HomeViewModel, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** The app events whose guests the day's list shows; each change re-reads [dayAttendees]. */
    private val dayAttendeeEventIds = MutableStateFlow<List<Long>>(emptyList())

    /** The attendee rows of those events by event id (homeFlatMapLatest5, buildDayAttendeesFlow). */
    val dayAttendees: StateFlow<Any?> = dayAttendeeEventIds
        .transformLatest { homeFlatMapLatest5(this@HomeViewModel, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        viewModelScope.launch {
            HomeViewModelMap1(dataStore.viewMode).collect { mode ->
                _uiState.update { it.copy(viewMode = mode) }
            }
        }
        viewModelScope.launch {
            dataStore.showEventEmojis.collect { value ->
                _uiState.update { it.copy(showEventEmojis = value) }
            }
        }
        viewModelScope.launch { dataStore.showWeekNumbers.collect(DisplaySettingsCollector41(this@HomeViewModel)) }
        viewModelScope.launch { dataStore.firstDayOfWeek.collect(DisplaySettingsCollector31(this@HomeViewModel)) }
        viewModelScope.launch {
            // The drawer's calendars, groups and default, read again whenever calendars, accounts or the device settings change.
            val calendarsLoader = CalendarsSnapshotLoader(this@HomeViewModel)
            combine(eventCoordinator.getAllCalendars(), eventCoordinator.getAllAccounts(), dataStore.deviceCalendarsEnabled,
                dataStore.enabledDeviceCalendarIds) { _, _, _, _ -> }
                .mapLatest { calendarsLoader.load() }
                .collect(CalendarsCollector(this@HomeViewModel))
        }
        // The drawer's device section: device calendars on, the enabled ones (the collectors), those hidden, reminders.
        viewModelScope.launch { dataStore.deviceCalendarsEnabled.collect { on -> _uiState.update { it.copy(deviceCalendarsEnabled = on) } } }
        viewModelScope.launch { combine(dataStore.deviceCalendarsEnabled, dataStore.enabledDeviceCalendarIds, ::Pair).collect(DeviceCalendarDrawerStateCollector12(this@HomeViewModel)) }
        viewModelScope.launch { dataStore.enabledDeviceCalendarIds.collect(DeviceCalendarDrawerStateCollector21(this@HomeViewModel)) }
        viewModelScope.launch { dataStore.hiddenDeviceCalendarIds.collect { ids -> _uiState.update { it.copy(hiddenDeviceCalendarIds = ids.toImmutableSet()) } } }
        viewModelScope.launch { dataStore.mutedDeviceCalendarIds.collect { ids -> _uiState.update { it.copy(mutedDeviceCalendarIds = ids.toImmutableSet()) } } }
        viewModelScope.launch { dataStore.deviceCalendarRemindersEnabled.collect { on -> _uiState.update { it.copy(deviceRemindersEnabled = on) } } }
        viewModelScope.launch { zoneSource.zone.drop(1).collect(ZoneChangeCollector(this@HomeViewModel)) }
        viewModelScope.launch { syncScheduler.syncChanges.collect(SyncChangesCollector(this@HomeViewModel)) }
        // The sync banner's offline state: a sync asked for now that waits for the network.
        viewModelScope.launch {
            combine(networkMonitor.isOnline, syncScheduler.showBannerForSync, _uiState.map { it.syncBannerState }, ::Triple).collect { (online, asked, state) ->
                if (!online && asked && state != SyncBannerState.Offline) _uiState.update { it.copy(showSyncBanner = true, syncBannerState = SyncBannerState.Offline) }
                else if (online && state == SyncBannerState.Offline) _uiState.update { it.copy(syncBannerState = SyncBannerState.Preparing) }
            }
        }
        viewModelScope.launch { syncScheduler.syncStatus.collect(SyncStatusCollector(this@HomeViewModel)) }
        // Pull to refresh syncs the server accounts: on once one is set up.
        viewModelScope.launch {
            eventCoordinator.getAllAccounts().collect { accounts ->
                _uiState.update { it.copy(isConfigured = accounts.any { a -> a.provider in SERVER_PROVIDERS }) }
            }
        }
        viewModelScope.launch { eventReader.observeRecentChanges().collect(RecentChangesCollector(this@HomeViewModel)) }
        viewModelScope.launch { collectDayPagerEvents() }
        goToToday()
        evaluateRemindersOffBanner()
    }

    /** Shows [mode] and persists its key, so that the next start opens the same view. */
    fun setViewMode(mode: ViewMode) {
        val zone = zoneSource.zone.value
        _uiState.update {
            // After a view that keeps no grid or planner page (month, agenda, year), the new one opens on the day selected there.
            if (it.viewMode.visibleDays != null || it.viewMode == ViewMode.PLANNER) it.copy(viewMode = mode)
            else onPageOf(it.copy(viewMode = mode), Instant.ofEpochMilli(it.selectedDate).atZone(zone).toLocalDate(), LocalDate.now(zone))
        }
        viewModelScope.launch { dataStore.setViewMode(mode.key) }
    }

    /**
     * Re-anchors every view on [date]: selection, viewed month, agenda window and month dots; the time
     * grid and the planner on show are sent to its page.
     */
    fun navigateToDate(date: LocalDate) {
        val zone = zoneSource.zone.value
        val dateMs = date.atStartOfDay(zone).toInstant().toEpochMilli()
        val month = date.monthValue - 1
        val today = LocalDate.now(zone)
        val range = EpochRange(dateMs, dateMs + AGENDA_WINDOW_MS)
        if (range != agendaRange.value) agendaMoved = true
        _uiState.update {
            it.copy(
                selectedDate = dateMs,
                viewingYear = date.year,
                viewingMonth = month,
                pendingNavigateToMonth = MonthKey(date.year, month),
                pendingScrollAgendaToTop = !agendaMoved
            ).let { state -> onPageOf(state, date, today) }
        }
        monthKey.value = MonthKey(date.year, month)
        agendaRange.value = range
        dayPagerCenter.value = dateMs
        if (encodeMonth(date.year, month) !in _uiState.value.loadedMonths) {
            viewModelScope.launch { buildEventDots(date.year, month) }
        }
    }

    /** [state] with the time grid or the planner it shows sent to the page of [date]. */
    private fun onPageOf(state: HomeUiState, date: LocalDate, today: LocalDate) = state.copy(
        pendingWeekViewPagerPosition = state.viewMode.visibleDays?.let { days -> timeGridPageOf(date, days, state.firstDayOfWeek, today) },
        pendingPlannerPagerPosition = if (state.viewMode != ViewMode.PLANNER) null else WeekViewUtils.dateToWeekPage(
            date, state.weekStartDay, plannerAnchor(state.plannerAnchorDayCode, dayCode(today), state.weekStartDay)
        )
    )

    /**
     * The month pager settled on [month] (zero-based) of [year]: it is the month on view; its dots load once. The
     * month the pager was sent to is spent, so that Today or a jump to it sends the pager again.
     */
    fun setViewingMonth(year: Int, month: Int) {
        _uiState.update { it.copy(viewingYear = year, viewingMonth = month, pendingNavigateToMonth = null) }
        monthKey.value = MonthKey(year, month)
        if (encodeMonth(year, month) !in _uiState.value.loadedMonths) {
            viewModelScope.launch { buildEventDots(year, month) }
        }
    }

    /** Jumps to today and asks the pagers to scroll there. */
    fun goToToday() {
        navigateToDate(LocalDate.now(zoneSource.zone.value))
        _uiState.update { it.copy(pendingNavigateToToday = true) }
    }

    /** Shows [dates] in the time grid (null: none shown). */
    fun setTimeGridDates(dates: TimeGridDates?) {
        timeGridDates.value = dates
    }

    /** Centres the planner on [dayCode] (yyyyMMdd; null: no planner shown). */
    fun setPlannerCenter(dayCode: Int?) {
        plannerCenter.value = dayCode
    }

    /** Moves the planner's anchor to the first day of its week under the week start now set. */
    fun reanchorPlanner() {
        _uiState.update { state ->
            val anchor = state.plannerAnchorDayCode ?: return@update state
            val date = LocalDate.of(anchor / 10000, anchor % 10000 / 100, anchor % 100)
            state.copy(plannerAnchorDayCode = dayCode(WeekViewUtils.getWeekStart(date, state.weekStartDay)))
        }
    }

    /** Shows or hides app calendar [calendarId] (the drawer's checkbox); the views follow its visible flag. */
    fun toggleCalendarVisibility(calendarId: Long) {
        viewModelScope.launch {
            val calendar = eventReader.getCalendarById(calendarId) ?: return@launch
            eventReader.calendarsDao.setVisible(calendarId, !calendar.isVisible)
        }
    }

    /** Shows or hides device calendar [calendarId] in the views (the drawer's device row): its id in the hidden set. */
    fun toggleDeviceCalendarVisibility(calendarId: Long) {
        viewModelScope.launch {
            val hidden = dataStore.hiddenDeviceCalendarIds.first()
            dataStore.setHiddenDeviceCalendarIds(if (calendarId in hidden) hidden - calendarId else hidden + calendarId)
        }
    }

    internal fun dayCode(date: LocalDate): Int = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth

    /** [events] by each date from [startDayCode] to [endDayCode] (yyyyMMdd) that they cover, in their order. */
    internal fun plannerEventsMap(events: List<EventDisplay>, startDayCode: Int, endDayCode: Int): Map<LocalDate, List<EventDisplay>> {
        fun date(code: Int) = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)
        val byDay = linkedMapOf<LocalDate, MutableList<EventDisplay>>()
        for (event in events) {
            var day = date(maxOf(event.startDay, startDayCode))
            val last = date(minOf(event.endDay, endDayCode))
            while (!day.isAfter(last)) {
                byDay.getOrPut(day) { mutableListOf() }.add(event)
                day = day.plusDays(1)
            }
        }
        return byDay
    }

    /** [events] with [move]'s event shown at its new times in place of the stored one. */
    internal fun withPendingMove(events: RawWeekEvents, move: PendingMove?): RawWeekEvents =
        if (move == null) events
        else events.copy(events = events.events.map { if (it == move.original) move.shown else it })

    /** The last move save launched; the next one waits for it (RunMoveSaveLambda). */
    private var moveSaveJob: Job? = null

    /**
     * Moves [displayEvent] (dropped in the time grid) to [newStartTs]..[newEndTs]: it shows there at
     * once (the pending move) with a snackbar whose Undo drops the move unwritten; once that snackbar
     * is gone ([handlePendingMove]) it is saved after the saves launched before it.
     */
    fun moveEvent(displayEvent: DisplayEvent, newStartTs: Long, newEndTs: Long, scope: EditScope) {
        val shown = when (displayEvent) {
            is DisplayEvent.Room -> displayEvent.copy(occurrence = displayEvent.occurrence.copy(startTs = newStartTs, endTs = newEndTs))
            is DisplayEvent.Device -> displayEvent.copy(instance = displayEvent.instance.movedTo(newStartTs, newEndTs))
        }
        val move = PendingMove(displayEvent, shown, scope, newStartTs, newEndTs, System.currentTimeMillis())
        pendingMove.value = move
        var undone = false
        val undo = { undone = true; replaceMove(move, null) }
        showSnackbar(context.getString(R.string.snackbar_moved, displayEvent.title.ifBlank { context.getString(R.string.event_untitled) }),
            context.getString(R.string.snackbar_action_undo), undo)
        viewModelScope.launch { uiState.first { it.snackbarAction !== undo }; if (!undone) handlePendingMove(move) }
    }

    /** Saves [move], its snackbar gone without Undo, after the saves launched before it. */
    private fun handlePendingMove(move: PendingMove) {
        val saving = move.copy(state = PendingMove.State.SAVING)
        replaceMove(move, saving)
        val run = RunMoveSaveLambda(moveSaveJob, this, saving)
        moveSaveJob = viewModelScope.launch { run.invoke(this) }
    }

    /** A move still held under its snackbar when the home goes is saved all the same (its Undo went with the home). */
    override fun onCleared() {
        pendingMove.value?.takeIf { it.state == PendingMove.State.PENDING }?.let { move -> applicationScope.launch { writeMove(move) } }
    }

    /** This device row at [startTs]..[endTs], the rest as it is. */
    private fun DeviceEvent.movedTo(startTs: Long, endTs: Long) = DeviceEvent(eventId, calendarId, title, description, location,
        startTs, endTs, duration, isAllDay, rrule, rdate, exdate, exrule, timezone, originalId, originalInstanceTime, status,
        availability, accessLevel, calendarColor, eventColor, categories)

    /** Saves [move] to its new times. */
    internal suspend fun writeMove(move: PendingMove): MoveSaveOutcome =
        writeMove(move.original, move.newStartTs, move.newEndTs, move.scope)

    /** Replaces [old] with [new] (null: drops it) wherever it is pending. */
    internal fun replaceMove(old: PendingMove, new: PendingMove?) {
        pendingMove.compareAndSet(old, new)
        sourcePendingMove.compareAndSet(old, new)
    }

    /** Tells that [move] of the event titled [title] failed, with a retry. */
    internal fun showMoveFailed(move: PendingMove, title: String) {
        showSnackbar(context.getString(R.string.snackbar_move_failed, title), context.getString(R.string.action_retry)) {
            moveEvent(move.original, move.newStartTs, move.newEndTs, move.scope)
        }
    }

    /** Whether the move to [targetStartTs] lands on another day than [displayEvent]'s. */
    internal fun isCrossDayMove(displayEvent: DisplayEvent, targetStartTs: Long): Boolean {
        val zone = RruleShift.zoneFor(zoneSource.zone.value.id, displayEvent.isAllDay)
        return Instant.ofEpochMilli(displayEvent.startTs).atZone(zone).toLocalDate() !=
            Instant.ofEpochMilli(targetStartTs).atZone(zone).toLocalDate()
    }

    /**
     * Moves the series of [displayEvent] to the day of [targetStartTs], its rule shifted with it:
     * from this occurrence on ([EditScope.THIS_AND_FUTURE]) or the whole series.
     */
    internal suspend fun moveSeriesToAnotherDay(displayEvent: DisplayEvent.Room, targetStartTs: Long, scope: EditScope) {
        val event = displayEvent.event
        val seriesId = event.originalEventId ?: event.id
        val occurrenceTs = displayEvent.occurrence.startTs
        val length = displayEvent.endTs - displayEvent.startTs
        val rule = RruleShift.shift(event.rrule ?: return, occurrenceTs, targetStartTs, event.timezone, event.isAllDay,
            event.timezone, event.isAllDay) ?: throw MoveRefusedException("The repeat rule can't follow this move")
        if (scope == EditScope.THIS_AND_FUTURE) {
            eventCoordinator.editThisAndFuture(masterId = seriesId, occurrenceTs = occurrenceTs) {
                it.copy(startTs = targetStartTs, endTs = targetStartTs + length, rrule = rule, updatedAt = System.currentTimeMillis())
            }
        } else {
            val delta = targetStartTs - occurrenceTs
            eventCoordinator.updateEvent(event.copy(startTs = event.startTs + delta, endTs = event.endTs + delta,
                rrule = rule, updatedAt = System.currentTimeMillis()))
        }
    }

    /** The device series' rule shifted to the day of [targetStartTs], or null when it can't follow. */
    internal fun shiftedDeviceRule(displayEvent: DisplayEvent.Device, targetStartTs: Long): String? {
        val instance = displayEvent.instance
        return RruleShift.shift(instance.rrule ?: return null, instance.startTs, targetStartTs, instance.timezone,
            instance.isAllDay, instance.timezone, instance.isAllDay)
    }

    /** Re-reads the viewed month's dots and restarts the month and agenda queries. */
    fun reloadCurrentView() {
        val state = _uiState.value
        _uiState.update { it.copy(loadedMonths = emptySet()) }
        monthKey.value = MonthKey(state.viewingYear, state.viewingMonth)
        reloadTick.update { it + 1 }
        viewModelScope.launch { buildEventDots(state.viewingYear, state.viewingMonth) }
    }

    /** Reads the dots of [month] (zero-based) of [year] into the state. */
    suspend fun buildEventDots(year: Int, month: Int) = dotsLoader.loadDotsForMonth(year, month)

    /**
     * Shows the "reminders off" banner while the app may not post notifications (the permission
     * not granted, or notifications turned off for the app), with the number of reminders still to ring.
     */
    fun evaluateRemindersOffBanner() {
        viewModelScope.launch {
            try {
                val canPost = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                    (android.os.Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(
                        context, android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED)
                val waiting = if (canPost) 0 else eventReader.scheduledRemindersDao.getAllPendingAfter(System.currentTimeMillis()).size
                _uiState.update { it.copy(remindersOffBannerCount = waiting.takeIf { n -> n > 0 }) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Error evaluating reminders-off banner", e)
            }
        }
    }

    /** Shows [error] in the snackbar: its message, or the text for a missing or forbidden device event. */
    fun showError(error: CalendarError) {
        showSnackbar(
            when (error) {
                is CalendarError.Unknown -> error.message
                is CalendarError.DeviceCalendar.WriteFailed -> error.message
                CalendarError.DeviceCalendar.EventNotFound -> context.getString(R.string.error_device_event_not_found)
                CalendarError.DeviceCalendar.PermissionDenied -> context.getString(R.string.error_unknown)
            }
        )
    }

    /** Day codes and "today" follow the device zone: re-read what the views show. */
    fun handleZoneChange(zone: ZoneId) {
        Log.d(TAG, "Time zone changed to $zone")
        reloadCurrentView()
    }

    /** The stored event [eventId] for the form, or null when it is gone. */
    suspend fun getEventForEdit(eventId: Long): Event? = eventReader.getEventById(eventId)

    /** The attendees of [eventId] as stored, for the form's guest list. */
    suspend fun getAttendeesForEdit(eventId: Long): List<Attendee> =
        eventReader.getAttendeesForEvents(listOf(eventId)).first()

    /** The new event a duplicate of [event] starts from, re-anchored on [occurrenceTs]. */
    fun duplicateSourceFor(event: Event, occurrenceTs: Long?): Event = event.toEventForDuplicate(occurrenceTs)

    /** The addresses of contacts matching [query], for the guest field. */
    suspend fun queryContactEmails(query: String): List<String> =
        contactEmailReader.search(query).map { it.email }.distinct()

    /** Re-reads the calendars after one was added (e.g. the local calendar). */
    fun refreshCalendars() {
        viewModelScope.launch {
            val calendars = eventCoordinator.getAllCalendars().first()
            _uiState.update { it.copy(calendars = calendars.toImmutableList()) }
        }
    }

    /** Bumped after each failed form save, so that the open form stops showing "saving". */
    private val _formSaveFailedTick = MutableStateFlow(0)
    val formSaveFailedTick: StateFlow<Int> = _formSaveFailedTick.asStateFlow()

    /** Saves the event form through [HomeViewModelSaveEvent], with the edit [scope] of a recurring event. */
    suspend fun saveEvent(formState: EventFormState, scope: EditScope): Result<Event> =
        HomeViewModelSaveEvent(formState, this, scope).saveEvent()

    /** Saves only the reminders ([reminders], minutes before) of read-only event [eventId], another organizer's (the form's onSaveAttendeeReminders). */
    suspend fun saveAttendeeReminders(eventId: Long, reminders: List<Int>): Result<Unit> = runCatching {
        val event = eventReader.getEventById(eventId) ?: error("Event not found")
        eventCoordinator.updateEvent(event.copy(reminders = buildRemindersList(reminders)))
        reloadCurrentView()
    }

    /** Saves the event form as a device-calendar event ([DeviceEventSaver]). */
    suspend fun saveDeviceEvent(formState: EventFormState, scope: EditScope): Result<Long> =
        DeviceEventSaver(formState, this, scope)()

    fun signalFormSaveFailed() {
        _formSaveFailedTick.update { it + 1 }
    }

    /** The form's edit of a repeating event waiting for its scope, which the home screen asks for; null when answered. */
    fun setPendingFormSave(pending: PendingFormSave?) {
        _uiState.update { it.copy(pendingFormSave = pending) }
    }

    /** The search page's query and date filter; each change re-runs [searchResults]. */
    private val searchRequest = MutableStateFlow(SearchRequest("", null))

    /** What the search page shows for the typed query, following the events as they change. */
    val searchResults: StateFlow<SearchResultsState> = searchRequest
        .transformLatest { emitSearchResults(this@HomeViewModel, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SearchResultsState.TooShort)

    init {
        // The search page reads its results from the state (HomeUiState.searchState).
        viewModelScope.launch { searchResults.collect { results -> _uiState.update { it.copy(searchState = results) } } }
    }

    fun setSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        searchRequest.update { it.copy(text = query) }
    }

    fun setSearchDateFilter(filter: DateFilter?) {
        searchRequest.update { it.copy(dateFilter = filter) }
    }

    /** Earlier titles that start with [value], for the event form's title field. */
    suspend fun suggestTitles(value: String): List<String> = suggestTitlesFor(this, value)

    /** The guests of the device event open in the quick view; its occurrence [beginMillis] shares the series' guests. */
    suspend fun getDeviceEventAttendeeState(eventId: Long, beginMillis: Long): EventAttendeeUiState? =
        deviceEventReader.getAttendeeState(eventId)

    /** The account of the calendar [calendarId] that the form's guests belong to, or null for none. */
    suspend fun getFormAttendeeContext(calendarId: Long?): FormAttendeeContext? = formAttendeeContextOf(this, calendarId)

    fun activateSearch() {
        _uiState.update { it.copy(isSearchActive = true) }
    }

    fun clearPendingAction() {
        _uiState.update { it.copy(pendingAction = null) }
    }

    fun showSnackbar(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        _uiState.update { it.copy(snackbarMessage = message, snackbarActionLabel = actionLabel, snackbarAction = onAction) }
    }

    fun clearSnackbar() {
        _uiState.update { it.copy(snackbarMessage = null, snackbarActionLabel = null, snackbarAction = null) }
    }

    /** Checks in [formIsReadOnly] whether app event [eventId] opens read-only (null: none open). */
    fun setFormEventId(eventId: Long?) {
        formEventId.value = eventId
    }

    /** Lists the attendee rows of app events [eventIds] in [dayAttendees]. */
    fun showDayAttendeesOf(eventIds: List<Long>) {
        dayAttendeeEventIds.value = eventIds
    }

    /** Lists the guests of app event [eventId] in [eventAttendees] (null: none). */
    fun showAttendeesOf(eventId: Long?) {
        attendeeEventId.value = eventId
    }

    /**
     * The guests of app event [eventId], matched against the account of its calendar (the user's
     * own row) and its organizer; a new state each time its attendee rows change.
     */
    internal fun buildAttendeeFlow(eventId: Long): Flow<EventAttendeeUiState> = flow {
        val event = eventReader.getEventById(eventId)
        val account = event?.let { eventReader.getCalendarById(it.calendarId) }?.let { accountRepository.getAccountById(it.accountId) }
        eventReader.getAttendeesForEvents(listOf(eventId)).collect(AttendeeStateCollector(this, account, event))
    }

    /** Sends the user's reply [partstat] (ACCEPTED, TENTATIVE, DECLINED) to invitation [eventId]. */
    fun replyRsvp(eventId: Long, partstat: String) {
        viewModelScope.launch { ReplyRsvpOkLambda(this@HomeViewModel, eventId, partstat).invoke(this) }
    }

    /** Opens the recent-changes sheet (the sync snackbar's "View"). */
    fun openRecentChanges() {
        _uiState.update { it.copy(showRecentChanges = true) }
    }

    fun closeRecentChanges() {
        _uiState.update { it.copy(showRecentChanges = false) }
    }

    /** The sheet's Clear all: the recent changes [ids] leave the list; [restoreRecentChanges] (its Undo) brings them back. */
    fun dismissRecentChanges(ids: List<Long>) {
        viewModelScope.launch { eventCoordinator.dismissRecentChanges(ids) }
    }

    fun restoreRecentChanges(ids: List<Long>) {
        viewModelScope.launch { eventCoordinator.restoreRecentChanges(ids) }
    }

    // First-run onboarding: asked once at start (HomeUiState.showOnboarding, the home's OnboardingSheet);
    // "Use offline" completes it, a setup choice only hides it.
    init {
        viewModelScope.launch { if (needsOnboarding()) _uiState.update { it.copy(showOnboarding = true) } }
    }

    /** First-run onboarding is done ("Use offline" or an account set up): stored, so it is not shown again. */
    fun completeOnboarding() {
        hideOnboarding()
        viewModelScope.launch { dataStore.setOnboardingCompleted() }
    }

    /** The onboarding sheet hidden for this run (a setup choice was taken in settings). */
    fun hideOnboarding() {
        _uiState.update { it.copy(showOnboarding = false) }
    }

    /** Whether first-run onboarding shows (the gate, shouldShowOnboarding): never completed, no account, no device calendars, no events. */
    suspend fun needsOnboarding(): Boolean = CoroutineScope(viewModelScope.coroutineContext).let { scope ->
        @Suppress("UNCHECKED_CAST")
        val accounts = suspend { OnboardingAccountsLambda(this).invoke(scope) as List<org.zenvira.kashcal.data.db.entity.Account> }
        org.zenvira.kashcal.domain.onboarding.shouldShowOnboarding(
            { dataStore.onboardingCompleted.first() },
            { accounts().any { it.provider in SERVER_PROVIDERS } },
            { accounts().any { it.provider == AccountProvider.ICS || it.provider == AccountProvider.CONTACTS } },
            { dataStore.deviceCalendarsEnabled.first() },
            { (OnboardingEventCountLambda(this).invoke(scope) as Number).toInt() },
        )
    }

    /**
     * The event of recent change [item] for the quick view, at the changed instance of a series;
     * null when the change names no event or its event is gone (removed).
     */
    suspend fun resolveRecentChangeTarget(item: RecentChangeItem): RecentChangeTarget? {
        val event = item.eventId?.let { eventReader.getEventById(it) } ?: return null
        return RecentChangeTarget(event, item.instanceTs.takeIf { item.isRecurring })
    }

    /**
     * A tap on the change notification: the change [recentChangeId] resolves to its event; a
     * notification of several changes (null) opens the recent-changes sheet instead.
     */
    suspend fun openChangeNotification(recentChangeId: Long?): RecentChangeTarget? {
        if (recentChangeId == null) {
            openRecentChanges()
            return null
        }
        val item = eventReader.observeRecentChanges().first().find { it.id == recentChangeId } ?: return null
        return resolveRecentChangeTarget(item)
    }

    /** The occurrence at [occurrenceTs] of device event [eventId] as the views list it (GetDeviceEventForQuickView), or null. */
    suspend fun getDeviceEventForQuickView(eventId: Long, occurrenceTs: Long): DisplayEvent.Device? =
        deviceEventForQuickView(occurrenceTs, eventId)

    /** Device event [eventId] by its id alone: its first occurrence as listed, else its stored row; null when gone. */
    suspend fun getDeviceEventForQuickViewById(eventId: Long): DisplayEvent.Device? {
        val row = deviceEventReader.getDeviceEvent(eventId) ?: return null
        return getDeviceEventForQuickView(eventId, row.startTs) ?: DisplayEvent.Device(row)
    }

    /**
     * Device event [eventId] as the event form edits it (its edit and duplicate): its row with its
     * reminders, its calendar's name and colour, whether that calendar takes edits (contributor
     * access or more), and its guests; null when gone.
     */
    suspend fun getDeviceEventForEdit(eventId: Long): DeviceEventEditData? {
        val rows = deviceEventReader.getEventWithExceptionsForExport(eventId) ?: return null
        val event = rows.master
        val calendar = deviceEventReader.getEnabledDeviceCalendars(true, setOf(event.calendarId)).firstOrNull()
        return DeviceEventEditData(
            event, rows.remindersById[eventId].orEmpty(), calendar?.displayName.orEmpty(), calendar?.color ?: event.calendarColor,
            (calendar?.accessLevel ?: 0) >= android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR,
            getDeviceEventAttendeeState(eventId, event.startTs)?.models.orEmpty(),
        )
    }

    /**
     * Deletes of device-calendar events (the quick view's delete and the delete sheet's scopes),
     * through the device event writer; the views reload after a delete that went through. Members,
     * so that the quick view's caller in `unnamed` finds them before that package's provider delete.
     */
    suspend fun deleteDeviceEvent(eventId: Long): Result<Unit> =
        deviceEventWriter.deleteEvent(eventId).onSuccess { reloadAfterDeleteEvent() }

    suspend fun deleteDeviceSingleOccurrence(eventId: Long, occurrenceTs: Long, isAllDay: Boolean): Result<Unit> =
        deviceEventWriter.deleteSingleOccurrence(eventId, occurrenceTs, isAllDay).onSuccess { reloadAfterDeleteEvent() }

    suspend fun deleteDeviceThisAndFuture(eventId: Long, occurrenceTs: Long, isAllDay: Boolean): Result<Unit> =
        deviceEventWriter.deleteThisAndFuture(eventId, occurrenceTs, isAllDay).onSuccess { reloadAfterDeleteEvent() }

    /** A month as one Int (year × 100 + zero-based month), the form kept in loadedMonths. */
    fun encodeMonth(year: Int, month: Int): Int = year * 100 + month

    /** A day code's parts: year, zero-based month and day of month. */
    data class DayFormat(val year: Int, val month: Int, val day: Int)

    /** Splits a yyyyMMdd day code into year, zero-based month and day of month. */
    fun parseDayFormat(dayCode: Int): DayFormat =
        DayFormat(dayCode / 10000, dayCode % 10000 / 100 - 1, dayCode % 100)

    private companion object {
        const val TAG = "HomeViewModel"
        const val AGENDA_WINDOW_MS = 90L * 24L * 60L * 60L * 1000L
        /** Accounts that sync with a server: pull to refresh and the onboarding gate look for one. */
        val SERVER_PROVIDERS = setOf(AccountProvider.CALDAV, AccountProvider.GOOGLE, AccountProvider.APPLE)
    }
}
