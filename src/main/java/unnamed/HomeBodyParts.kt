package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.ui.components.AgendaList
import org.zenvira.kashcal.ui.components.AgendaListModel
import org.zenvira.kashcal.ui.components.EventCard
import org.zenvira.kashcal.ui.components.syncBanner
import org.zenvira.kashcal.ui.components.buildAgendaListModel
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel
import org.zenvira.kashcal.ui.viewmodels.AgendaUiState
import org.zenvira.kashcal.ui.viewmodels.DayEventGroup
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The home body (HomeScreenContent.kt) builds these by their names and hands them to its layouts,
 * effects and the views of each mode: the banners, the refresh state, the insights, year, planner, month and agenda pieces. Each
 * callback stands where the body passes it, its meaning read from the view it reaches (the month
 * grid's day tap, the day sheet's event opens, the planner's and time grid's parameters).
 */

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Any?, content: @Composable () -> Unit): Any? {
    (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
    return Unit
}

/** A LaunchedEffect block written as the body makes it: [run] in the effect's scope. */
abstract class EffectBlock : BinaryFunction {
    protected abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run(scope as CoroutineScope) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

private fun dayCodeOf(date: LocalDate) = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth

/** The month grid's events by day code (monthEvents' ExtendedMap). */
typealias EventDotMap = ExtendedMap

/** Where the insights open (the period they show); null opens them as they stand. */
data class ContentSink(val period: AnalysisPeriod)

typealias InsightsNavigationTarget = ContentSink

/** The sync banner's content: what the last or running sync says (the error SyncStatusCollector sets); Retry syncs every account again. */
class SyncBannerLambda(val state: HomeUiState, val kind: Byte) : TernaryFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(composer) {
        val vm: HomeViewModel = viewModel()
        syncBanner(state.syncBannerState, state.errorBarMessage, onRetry = { vm.syncScheduler.syncAllAccounts() })
    }
}

/** The pull-to-refresh state's first value. */
class RefreshStateFactory(val kind: Byte) : NullaryFunction {
    override fun invoke(): Any = RefreshState()
}

/** Back from the insights: the year view they open from. */
class InsightsBackAction(val onViewMode: UnaryFunction, val state: HomeUiState, val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? = onViewMode.invoke(ViewMode.YEAR)
}

/** The year view's insights entry. */
class InsightsOpenAction(val onViewMode: UnaryFunction, val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? = onViewMode.invoke(ViewMode.INSIGHTS)
}

/** The insights open on this week each time they are shown. */
class InsightsLoadEffect(val model: InsightsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) = model.resetToThisWeek()
}

/** The insights open on the [target]'s period. */
class InsightsTargetEffect(val target: ContentSink, val model: InsightsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) = model.onPeriodChange(target.period)
}

/** A month of the year view ([year], zero-based month): the month view on its first day. */
class YearMonthClickAction(val onDate: UnaryFunction, val onViewMode: UnaryFunction, val kind: Byte) : BinaryFunction {
    override fun invoke(year: Any?, month: Any?): Any? {
        onDate.invoke(LocalDate.of(year as Int, (month as Int) + 1, 1))
        return onViewMode.invoke(ViewMode.MONTH)
    }
}

/**
 * A day header of the planner (kind 8, [anchor] the planner's anchor millis) or a settled page of
 * the time grid (kind 7, [anchor] the home state): the mode and date shown before are kept in
 * [returnMode] and [returnDate] (back returns there), then [onAnchorChange] gets the day or page.
 */
class AnchorChangeAction(
    val anchor: Any?,
    val onAnchorChange: UnaryFunction,
    val returnMode: MutableStateHolder,
    val returnDate: MutableStateHolder,
    val kind: Byte,
) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 8) {
            returnMode.value = ViewMode.PLANNER
            returnDate.value = anchor as Long?
        }
        return onAnchorChange.invoke(value)
    }
}

/** The day pager's page count: today is page 55266, as many days either side. */
class PageCountProvider(val kind: Byte) : NullaryFunction {
    override fun invoke(): Any = 110532
}

/** The loading spinner's description. */
class LoadingDescription(val label: String, val kind: Byte) : UnaryFunction {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = label
        return Unit
    }
}

/** The month body appears once a month navigation that was pending at its start has had a frame to land. */
class MonthNavigateEffect(val state: HomeUiState, val hide: MutableStateHolder, @Suppress("UNUSED_PARAMETER") continuation: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        androidx.compose.runtime.withFrameNanos { }
        hide.value = false
    }
}

/** The month pager's page content: the month grid, a tap on a day reported to [onDayClick]. */
@Suppress("FunctionName")
fun MonthPageContent(state: HomeUiState, onDayClick: UnaryFunction, compact: Boolean, today: PagerStateHolder): MonthGridContent =
    MonthGridContent(state, Callback { onDayClick.invoke(it) }, compact, today)

/** The agenda goes back to its top when asked (pendingScrollAgendaToTop), then says so. */
class AgendaScrollToTopEffect(
    val state: HomeUiState,
    val listState: LazyListState,
    val onHandled: NullaryFunction,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        if (!state.pendingScrollAgendaToTop) return
        listState.scrollToItem(0)
        onHandled.invoke()
    }
}

/** A day picked on the agenda's week bar (its day code): the list scrolls to that day's header. */
class AgendaWeekDaySelectAction(
    val agendaState: AgendaUiState,
    val todayDayCode: Int,
    val scope: CoroutineScope,
    val selectedDay: MutableStateHolder,
    val scrollIndex: MutableStateHolder,
    val scrollOffset: MutableStateHolder,
    val expanded: SnapshotValue,
    val listState: LazyListState,
) : UnaryFunction {
    override fun invoke(day: Any?): Any? {
        val dayCode = day as Int
        selectedDay.value = dayCode
        var index = 0
        for (group in buildAgendaListModel(agendaState.events, todayDayCode).groups) {
            if (group.dayCode >= dayCode) break
            index += 1 + group.items.size
        }
        scrollIndex.value = index
        scrollOffset.value = 0
        scope.launch { listState.animateScrollToItem(index) }
        return Unit
    }
}

/** An event tapped in a list: its quick view, a stored event by [onOpenRoom] (event, occurrence start), a device one by [onOpenDevice]. */
class AgendaEventClickAction(val onOpenRoom: BinaryFunction, val onOpenDevice: UnaryFunction, val kind: Byte) : UnaryFunction {
    override fun invoke(event: Any?): Any? = openEvent(event as DisplayEvent, onOpenRoom, onOpenDevice)
}

private fun openEvent(event: DisplayEvent, onOpenRoom: BinaryFunction, onOpenDevice: UnaryFunction): Any? = when (event) {
    is DisplayEvent.Room -> onOpenRoom.invoke(event.event, event.occurrence.startTs)
    is DisplayEvent.Device -> onOpenDevice.invoke(event)
}

/** A timed event tapped in the time grid: [onTap] first (it ends a drag in progress), then its quick view. */
class TimedEventTapAction(val onTap: UnaryFunction, val onOpenRoom: BinaryFunction, val onOpenDevice: UnaryFunction, val kind: Byte) : UnaryFunction {
    override fun invoke(event: Any?): Any? {
        onTap.invoke(event)
        return openEvent(event as DisplayEvent, onOpenRoom, onOpenDevice)
    }
}

/** A day of the day view's week strip (its day code). */
class WeekStripDayAction(val onDay: UnaryFunction, val kind: Byte) : UnaryFunction {
    override fun invoke(day: Any?): Any? = onDay.invoke(day)
}

/** A tap on an empty slot of the time grid (date, hour, minute): a new event from that time, in epoch millis. */
class DayHeaderClickAction(val onCreateAt: UnaryFunction, val kind: Byte) : TernaryFunction {
    override fun invoke(date: Any?, hour: Any?, minute: Any?): Any? = onCreateAt.invoke(
        (date as LocalDate).atTime(hour as Int, minute as Int).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    )
}

/** The agenda list (AgendaList), in the compiled form the body calls it in. */
object AgendaListUi {
    fun render(
        model: AgendaListModel, todayDayCode: Int, listState: LazyListState, showEventEmojis: Boolean, timePattern: String,
        onEventClick: UnaryFunction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = compose(composer) { AgendaList(model, todayDayCode, listState, showEventEmojis, timePattern) { onEventClick.invoke(it) } }
}

/** The week planner (renderWeekPlanner), in the compiled form the body calls it in. */
object PlannerViewUi {
    @Suppress("UNCHECKED_CAST")
    fun render(
        state: PlannerWeekState?, anchorDayCode: Int?, pagerPosition: Int, scrollToPage: Int?, firstDayOfWeek: Int, todayCode: Int,
        nowMillis: Long, timeFormat: String, titleFlag: Boolean, textScale: Float, widthDp: Int, forceWideLayout: Boolean,
        onPageChanged: Function1<*, *>, onScrollHandled: Function0<*>, onCreateEvent: Function1<*, *>,
        onShowDayEvents: Function1<*, *>, onDayHeaderClick: Function1<*, *>, onTextScaleChange: Function1<*, *>,
        modifier: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = compose(composer) {
        // The state is the week of the page the view model was told of; pages count weeks from the anchor.
        val anchor = dayCodeOf(plannerAnchor(anchorDayCode, todayCode, firstDayOfWeek))
        renderWeekPlanner(
            state, pagerPosition, pagerPosition, scrollToPage, todayCode, anchor, nowMillis, timeFormat, titleFlag, textScale,
            widthDp, forceWideLayout, onPageChanged as (Int) -> Unit, { onScrollHandled.invoke() },
            onCreateEvent as (Long) -> Unit, onShowDayEvents as (Long) -> Unit, onDayHeaderClick as (LocalDate) -> Unit,
            onTextScaleChange as (Float) -> Unit, modifier.toModifier()
        )
    }
}

/**
 * A page of the full-month view: the month [page] stands for (page 1824 is [todayYear]/[todayMonth],
 * zero-based), each day with the titles of its events ([events], by day code); a tap on a day
 * reports its date to [onDayClick].
 */
class MonthFullPageContent(
    val todayYear: Int,
    val todayMonth: Int,
    val state: HomeUiState,
    val events: EventDotMap,
    val onDate: UnaryFunction,
    val onShowDayEvents: UnaryFunction,
    val nowMillis: Long,
    val todayDayCode: Int,
    val onDayClick: UnaryFunction,
) : ColorSpec {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? = compose(composer) {
        val month = YearMonth.of(todayYear, todayMonth + 1).plusMonths((page as Int - 1824).toLong())
        FullMonth(month, state.firstDayOfWeek, events, todayDayCode) { onDayClick.invoke(it) }
    }
}

@Composable
private fun FullMonth(month: YearMonth, firstDayOfWeek: Int, events: EventDotMap, todayDayCode: Int, onDayClick: (LocalDate) -> Unit) {
    val first = month.atDay(1)
    val start = first.with(TemporalAdjusters.previousOrSame(DateTimeUtils.resolveFirstDayOfWeekAsDow(firstDayOfWeek)))
    val weeks = generateSequence(start) { it.plusWeeks(1) }.takeWhile { !it.isAfter(month.atEndOfMonth()) }.toList()
    Column(Modifier.fillMaxSize()) {
        weekdayHeader(firstDayOfWeek, false)
        weeks.forEach { weekStart ->
            Row(Modifier.fillMaxWidth().weight(1f)) {
                (0L until 7L).map { weekStart.plusDays(it) }.forEach { date ->
                    val code = dayCodeOf(date)
                    Column(
                        Modifier.weight(1f).fillMaxSize().clickable { onDayClick(date) }.padding(2.dp)
                            .semantics { selected = code == todayDayCode }
                    ) {
                        Text(
                            date.dayOfMonth.toString(),
                            style = MaterialTheme.typography.labelSmall,
                            color = if (date.month == month.month) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline
                        )
                        events[code]?.events?.take(3)?.forEach { event ->
                            Text(
                                event.title,
                                modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.extraSmall)
                                    .background(Color(event.eventColor ?: event.calendarColor).copy(alpha = 0.25f)),
                                fontSize = 9.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The day under the month (stacked: [DayEventsSheetContent]; beside it: [DayEventsPaneContent]): a
 * pager of days ([dayPager], page 55266 today), the page's day title and its events (the day
 * pager's events, HomeUiState.pagerEvents by day code); the pager follows the selected day, and a
 * settled page selects its day ([onDate]); a tap on the title opens the day's sheet
 * ([onOpenDay], the day in epoch millis), a tap on an event its quick view.
 */
@Composable
private fun DayPane(
    state: HomeUiState,
    dayPager: PagerState,
    todayMillis: Long,
    timePattern: String,
    onOpenRoom: BinaryFunction,
    onOpenDevice: UnaryFunction,
    onDate: UnaryFunction,
    onOpenDay: UnaryFunction,
    attendees: Map<*, *> = emptyMap<Any?, Any?>(),
) {
    val zone = ZoneId.systemDefault()
    val today = remember(todayMillis) { Instant.ofEpochMilli(todayMillis).atZone(zone).toLocalDate() }
    fun dateOf(page: Int): LocalDate = today.plusDays((page - 55266).toLong())
    LaunchedEffect(state.selectedDate, today) {
        if (state.selectedDate != 0L) {
            val selected = Instant.ofEpochMilli(state.selectedDate).atZone(zone).toLocalDate()
            val page = ChronoUnit.DAYS.between(today, selected).toInt() + 55266
            if (page != dayPager.currentPage) dayPager.scrollToPage(page)
        }
    }
    val currentSelectedDate = rememberUpdatedState(state.selectedDate)
    LaunchedEffect(dayPager) {
        // The first settle is the page the pager was made on, not a pick.
        snapshotFlow { dayPager.settledPage }.distinctUntilChanged().drop(1).collect { page ->
            val date = dateOf(page)
            val selectedMs = currentSelectedDate.value
            val selected = if (selectedMs == 0L) null else Instant.ofEpochMilli(selectedMs).atZone(zone).toLocalDate()
            if (date != selected) onDate.invoke(date)
        }
    }
    val titleFormat = remember { DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("EEEEMMMMd")) }
    HorizontalPager(dayPager, Modifier.fillMaxSize()) { page ->
        val date = dateOf(page)
        val events = dayEvents(state.pagerEvents, dayCodeOf(date))
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Text(
                date.format(titleFormat),
                modifier = Modifier.fillMaxWidth()
                    .clickable { onOpenDay.invoke(date.atStartOfDay(zone).toInstant().toEpochMilli()) }
                    .padding(vertical = 12.dp).semantics { heading() },
                style = MaterialTheme.typography.titleMedium
            )
            if (events.isEmpty()) {
                Box(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).height(64.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.day_events_no_events), style = MaterialTheme.typography.bodyMedium)
                }
            } else {
                val dateMs = date.atStartOfDay(zone).toInstant().toEpochMilli()
                LazyColumn(Modifier.fillMaxSize()) {
                    items(events, key = { it.stableKey }) { event ->
                        EventCard(
                            event = event,
                            isPast = DateTimeUtils.isEventPast(event.endTs, event.endDay, event.isAllDay),
                            dateMs = dateMs,
                            showEventEmojis = state.showEventEmojis,
                            timePattern = timePattern,
                            attendees = (attendees[(event as? DisplayEvent.Room)?.event?.id] as? List<org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel>).orEmpty(),
                            onClick = { openEvent(event, onOpenRoom, onOpenDevice) },
                            modifier = Modifier.padding(vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

/** The events of [dayCode] in the day pager's map (day code to the day's events or their group). */
private fun dayEvents(pagerEvents: Any?, dayCode: Int): List<DisplayEvent> {
    val day = (pagerEvents as? Map<*, *>)?.get(dayCode) ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    return when (day) {
        is DayEventGroup -> day.events
        is List<*> -> day.filterIsInstance<DisplayEvent>()
        else -> emptyList()
    }
}

/** The day below the month pager (the stacked layout). */
class DayEventsSheetContent(
    val state: HomeUiState,
    val dayPager: PagerState,
    val todayMillis: Long,
    val monthPager: PagerState,
    val todayYear: Int,
    val todayMonth: Int,
    val timePattern: String,
    val nowMillis: Long,
    val todayDayCode: Int,
    val onOpenRoom: BinaryFunction,
    val onOpenDevice: UnaryFunction,
    val onDate: UnaryFunction,
    val onOpenDay: UnaryFunction,
    val onWeekSelect: UnaryFunction,
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = compose(composer) {
        DayPane(state, dayPager, todayMillis, timePattern, onOpenRoom, onOpenDevice, onDate, onOpenDay)
    }
}

/** The day beside the month pager (the two-pane layout); its cards show their guests from [attendees] (by event id). */
class DayEventsPaneContent(
    val state: HomeUiState,
    val dayPager: PagerState,
    val todayMillis: Long,
    val monthPager: PagerState,
    val todayYear: Int,
    val todayMonth: Int,
    val timePattern: String,
    val nowMillis: Long,
    val todayDayCode: Int,
    val onOpenRoom: BinaryFunction,
    val onOpenDevice: UnaryFunction,
    val onDate: UnaryFunction,
    val onOpenDay: UnaryFunction,
    val onWeekSelect: UnaryFunction,
    val attendees: Map<*, *>,
    val onCellTap: UnaryFunction,
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = compose(composer) {
        DayPane(state, dayPager, todayMillis, timePattern, onOpenRoom, onOpenDevice, onDate, onOpenDay, attendees)
    }
}
