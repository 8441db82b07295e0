package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.IsoFields
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.formatDisplayEventTitle
import org.zenvira.kashcal.ui.viewmodels.TimeGridDates
import unnamed.LocalKey
import unnamed.LocalTypography
import unnamed.toModifier

/*
 * Called by the home root's time-grid branch (unnamed/HomeScreenContent.kt), with the grid's pieces
 * beside this file (PinchPointerHandler, PinchCommitAnimation, PendingPageNavigation, pagerSettledEffect,
 * reportScrollPosition, reportScrollMinutes, awaitScrollExtent, the all-day strip render and
 * WeekViewUtils' placement): the day, 3-day and week time grid.
 */

/** The smallest finger span (dp) a sideways pinch measures its spread against. */
internal const val PINCH_MIN_SPAN = 48f

/** The hour height (dp) the grid opens with when none is stored. */
const val DEFAULT_HOUR_HEIGHT = 60f

/** The grid's hours: the whole day. */
internal const val GRID_HOURS = 24


/** All-day rows shown while the strip is collapsed and while it is expanded. */
private const val ALL_DAY_ROWS_COLLAPSED = 2
private const val ALL_DAY_ROWS_EXPANDED = 6

/** An event held for a drag: the event and how far the finger has moved it; none while nothing is held. */
data class DragState(val event: DisplayEvent? = null, val offset: Offset = Offset.Zero) {
    val isDragging: Boolean get() = event != null
}

/** The style the typography local hands the time grid's hour and corner labels (TimeColumnWidth
 *  measures the time column with it): material3's labelSmall. */
internal val LocalKey.textStyle: androidx.compose.ui.text.TextStyle
    @Composable @androidx.compose.runtime.ReadOnlyComposable get() = MaterialTheme.typography.labelSmall

/** The grid's hour height in pixels, as the scroll reporters read it when a value passes. */
internal fun unifiedTimeGridHourHeightPx(hourHeightPx: State<Float>): Float = hourHeightPx.value

/**
 * The dates of the time grid's [page] showing [visibleDays] days: day and 3-day pages count days
 * from today's page ([WeekViewUtils.pageToDate]), week pages count weeks starting on [firstDayOfWeek].
 */
fun timeGridPageDates(page: Int, visibleDays: Int, firstDayOfWeek: Int, today: LocalDate = LocalDate.now()): List<LocalDate> {
    val start = if (visibleDays == 7) WeekViewUtils.weekPageToStartDate(page, firstDayOfWeek, today)
    else WeekViewUtils.pageToDate(page, today)
    return (0 until visibleDays).map { start.plusDays(it.toLong()) }
}

/** The page of [visibleDays] days that shows [date]: its day's page, or its week's. */
fun timeGridPageOf(date: LocalDate, visibleDays: Int, firstDayOfWeek: Int, today: LocalDate = LocalDate.now()): Int =
    if (visibleDays == 7) WeekViewUtils.dateToWeekPage(date, firstDayOfWeek, today) else WeekViewUtils.dateToPage(date, today)

/** The range of [page]'s dates, as the home view model's setTimeGridDates takes it. */
fun timeGridDatesForPage(page: Int, visibleDays: Int, firstDayOfWeek: Int, today: LocalDate = LocalDate.now()): TimeGridDates {
    val dates = timeGridPageDates(page, visibleDays, firstDayOfWeek, today)
    return TimeGridDates(dates.first(), dates.last())
}

/**
 * The time grid of the day (1), 3-day (3) and week (7) views, [visibleDays] columns a page.
 *
 * [timedEvents] are placed in their day columns at their minutes ([WeekViewUtils.positionEventsForDay]),
 * [allDayEvents] in the strip above ([computeAllDayStripRender]; [allDayExpanded] shows more rows,
 * [onAllDayToggle] switches). The grid opens at [savedScrollMinutes] (a minute of the day) or else
 * at [scrollPosition] (pixels) and reports where it rests ([onScrollPositionChange],
 * [onScrollMinutesChange]); [hourHeight] (dp) changes with a vertical pinch ([onHourHeightChange]),
 * a sideways pinch switches the number of days ([onPinchViewSwitch]: days, the date under the fingers).
 * Pages: day and 3-day pages are days, week pages weeks ([timeGridPageDates]); a settled page is
 * reported to [onPageChanged], [pendingNavigateToPage] is scrolled to and then [onNavigationConsumed].
 * A tap on an event calls [onEventClick] ([onAllDayEventClick] in the strip), a tap on an empty slot
 * [onTimeSlotClick] (date, hour, minute), a long-press drag moves an event: [onEventMoved] (the
 * event, its new date and start minute). The corner shows [weekLabel] with the week number and
 * calls [onWeekLabelClick]; a tap on a day's header calls [onDayHeaderClick] when given. Times show
 * in [timePattern] ("H" in it: 24-hour labels).
 */
@Composable
fun WeekViewContent(
    timedEvents: List<DisplayEvent>,
    allDayEvents: List<DisplayEvent>,
    isLoading: Boolean,
    error: String?,
    scrollPosition: Int,
    savedScrollMinutes: Int?,
    hourHeight: Float,
    onHourHeightChange: (Float) -> Unit,
    showEventEmojis: Boolean,
    timePattern: String,
    visibleDays: Int,
    firstDayOfWeek: Int,
    weekLabel: String,
    allDayExpanded: Boolean,
    onWeekLabelClick: () -> Unit,
    onAllDayToggle: () -> Unit,
    onEventClick: (DisplayEvent) -> Unit,
    onTimeSlotClick: (LocalDate, Int, Int) -> Unit,
    onAllDayEventClick: (DisplayEvent) -> Unit,
    onScrollPositionChange: (Int) -> Unit,
    onScrollMinutesChange: (Int) -> Unit,
    pendingNavigateToPage: Int?,
    onNavigationConsumed: () -> Unit,
    onEventMoved: (DisplayEvent, LocalDate, Int) -> Unit,
    onPageChanged: (Int) -> Unit,
    onDayHeaderClick: ((LocalDate) -> Unit)? = null,
    onPinchViewSwitch: (Int, LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    val today = remember { LocalDate.now() }
    // The first date shown: pages count days or weeks, so a change of the number of days opens the
    // new pages on it.
    val shownDate = remember { mutableStateOf<LocalDate?>(null) }
    val pagerState = key(visibleDays) {
        rememberPagerState(
            initialPage = pendingNavigateToPage
                ?: shownDate.value?.let { timeGridPageOf(it, visibleDays, firstDayOfWeek, today) }
                ?: WeekViewUtils.CENTER_PAGE
        ) { WeekViewUtils.PAGE_COUNT }
    }
    val pinchNavigation = remember { mutableStateOf(false) }
    val pinchSwitchRunning = remember { mutableStateOf(false) }
    val gridAlpha = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    val currentOnPageChanged by rememberUpdatedState(onPageChanged)
    val currentOnPinchViewSwitch = rememberUpdatedState(onPinchViewSwitch)
    // The hour height follows a pinch at once; a stored one that changes later replaces it.
    var localHourHeight by remember { mutableFloatStateOf(hourHeight.takeIf { it > 0f } ?: DEFAULT_HOUR_HEIGHT) }
    LaunchedEffect(hourHeight) { if (hourHeight > 0f) localHourHeight = hourHeight }
    val setHourHeight: (Float) -> Unit = { localHourHeight = it; onHourHeightChange(it) }

    LaunchedEffect(pagerState) {
        pagerSettledEffect(pagerState) { page ->
            shownDate.value = timeGridPageDates(page, visibleDays, firstDayOfWeek, today).first()
            currentOnPageChanged(page)
        }
    }
    LaunchedEffect(pendingNavigateToPage) {
        PendingPageNavigation(pendingNavigateToPage, pagerState, onNavigationConsumed, pinchNavigation).invoke(this)
    }
    val onPinchCommit: (Int, LocalDate, () -> Unit) -> Unit = { days, date, reset ->
        if (!pinchSwitchRunning.value) {
            writePinchSwitchRunning(pinchSwitchRunning, true)
            scope.launch {
                PinchCommitAnimation(gridAlpha, reset, days, date, pinchNavigation, currentOnPinchViewSwitch, pinchSwitchRunning)
                    .invoke(this)
            }
        }
    }

    Column(modifier) {
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (error != null) {
            Text(
                error,
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A new pager for each state: a pager handed another state keeps the first one's wait for a layout, so the new
        // state's scrollToPage would not return.
        key(visibleDays) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = gridAlpha.value },
                beyondViewportPageCount = 0,
                key = { it },
                verticalAlignment = Alignment.Top
            ) { page ->
                val dates = remember(page, visibleDays, firstDayOfWeek) { timeGridPageDates(page, visibleDays, firstDayOfWeek, today) }
                UnifiedTimeGrid(
                    dates = dates,
                    today = today,
                    firstDayOfWeek = firstDayOfWeek,
                    isCurrentPage = page == pagerState.settledPage,
                    timedEvents = timedEvents,
                    allDayEvents = allDayEvents,
                    scrollPosition = scrollPosition,
                    savedScrollMinutes = savedScrollMinutes,
                    hourHeight = localHourHeight,
                    onHourHeightChange = setHourHeight,
                    showEventEmojis = showEventEmojis,
                    timePattern = timePattern,
                    weekLabel = weekLabel,
                    allDayExpanded = allDayExpanded,
                    onWeekLabelClick = onWeekLabelClick,
                    onAllDayToggle = onAllDayToggle,
                    onEventClick = onEventClick,
                    onTimeSlotClick = onTimeSlotClick,
                    onAllDayEventClick = onAllDayEventClick,
                    onScrollPositionChange = onScrollPositionChange,
                    onScrollMinutesChange = onScrollMinutesChange,
                    onEventMoved = onEventMoved,
                    onDayHeaderClick = onDayHeaderClick,
                    pinchSwitchRunning = pinchSwitchRunning,
                    onPinchCommit = onPinchCommit,
                )
            }
        }
    }
}

/** One page of the time grid: the header, the all-day strip, and the scrolling hours of [dates]. */
@Composable
internal fun UnifiedTimeGrid(
    dates: List<LocalDate>,
    today: LocalDate,
    firstDayOfWeek: Int,
    isCurrentPage: Boolean,
    timedEvents: List<DisplayEvent>,
    allDayEvents: List<DisplayEvent>,
    scrollPosition: Int,
    savedScrollMinutes: Int?,
    hourHeight: Float,
    onHourHeightChange: (Float) -> Unit,
    showEventEmojis: Boolean,
    timePattern: String,
    weekLabel: String,
    allDayExpanded: Boolean,
    onWeekLabelClick: () -> Unit,
    onAllDayToggle: () -> Unit,
    onEventClick: (DisplayEvent) -> Unit,
    onTimeSlotClick: (LocalDate, Int, Int) -> Unit,
    onAllDayEventClick: (DisplayEvent) -> Unit,
    onScrollPositionChange: (Int) -> Unit,
    onScrollMinutesChange: (Int) -> Unit,
    onEventMoved: (DisplayEvent, LocalDate, Int) -> Unit,
    onDayHeaderClick: ((LocalDate) -> Unit)?,
    pinchSwitchRunning: MutableState<Boolean>,
    onPinchCommit: (Int, LocalDate, () -> Unit) -> Unit,
) {
    val density = LocalDensity.current
    val hourHeightDp = hourHeight.dp
    val hourHeightPx = rememberUpdatedState(with(density) { hourHeightDp.toPx() })
    val scrollState = rememberScrollState()
    val timeColumnWidth = rememberWeekTimeColumnWidth(timePattern, weekLabel)
    val dragState = remember { mutableStateOf(DragState()) }

    // Opens at the saved minute of the day, else at the last reported scroll position, once the
    // content is tall enough to scroll there.
    LaunchedEffect(Unit) {
        val target = savedScrollMinutes?.let { it / 60f * hourHeightPx.value } ?: scrollPosition.toFloat()
        if (target > 0f) {
            awaitScrollExtent(scrollState, target)
            scrollState.scrollTo(target.roundToInt())
        }
    }
    if (isCurrentPage) {
        val currentOnPosition by rememberUpdatedState(onScrollPositionChange)
        val currentOnMinutes by rememberUpdatedState(onScrollMinutesChange)
        LaunchedEffect(scrollState) { reportScrollPosition(scrollState) { currentOnPosition(it) } }
        LaunchedEffect(scrollState) { reportScrollMinutes(scrollState, hourHeightPx) { currentOnMinutes(it) } }
    }

    Column(Modifier.fillMaxSize()) {
        TimeGridHeader(dates, today, firstDayOfWeek, timeColumnWidth, weekLabel, onWeekLabelClick, onDayHeaderClick)
        AllDayStrip(dates, allDayEvents, allDayExpanded, timeColumnWidth, showEventEmojis, onAllDayToggle, onAllDayEventClick)
        HorizontalDivider()
        TimeGridBody(
            dates, timedEvents, scrollState, hourHeightDp, hourHeightPx, timeColumnWidth, timePattern, showEventEmojis,
            dragState, onHourHeightChange, onEventClick, onTimeSlotClick, onEventMoved, pinchSwitchRunning, onPinchCommit,
            Modifier.weight(1f)
        )
    }
}

/** The corner (week label and the number of the week of the first date: the ISO week most days of its row, from
 *  [firstDayOfWeek], fall in) and each day's weekday and date; today's in the primary colour. */
@Composable
private fun TimeGridHeader(
    dates: List<LocalDate>,
    today: LocalDate,
    firstDayOfWeek: Int,
    timeColumnWidth: Dp,
    weekLabel: String,
    onWeekLabelClick: () -> Unit,
    onDayHeaderClick: ((LocalDate) -> Unit)?,
) {
    val locale = Locale.getDefault()
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            "$weekLabel ${WeekViewUtils.getWeekStart(dates.first(), firstDayOfWeek).plusDays(3).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}",
            modifier = Modifier.width(timeColumnWidth).clickable(onClick = onWeekLabelClick),
            style = LocalTypography.current.textStyle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        dates.forEach { date ->
            val isToday = date == today
            val color = if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            Column(
                Modifier.weight(1f).then(if (onDayHeaderClick != null) Modifier.clickable { onDayHeaderClick(date) } else Modifier),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale), style = MaterialTheme.typography.labelSmall, color = color)
                Text(date.dayOfMonth.toString(), style = MaterialTheme.typography.titleMedium, color = color)
            }
        }
    }
}

/**
 * The all-day events of [dates]: bars across the days they span and single-day cells, in at most
 * two rows (six when [expanded]); a day with more shows "+n", and a tap there or in the corner
 * switches the rows ([onToggle]).
 */
@Composable
private fun AllDayStrip(
    dates: List<LocalDate>,
    allDayEvents: List<DisplayEvent>,
    expanded: Boolean,
    timeColumnWidth: Dp,
    showEventEmojis: Boolean,
    onToggle: () -> Unit,
    onEventClick: (DisplayEvent) -> Unit,
) {
    val dayCodes = remember(dates) { dates.map { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth } }
    val render = remember(dayCodes, allDayEvents, expanded) {
        computeAllDayStripRender(dayCodes, allDayEvents, if (expanded) ALL_DAY_ROWS_EXPANDED else ALL_DAY_ROWS_COLLAPSED)
    }
    val rows = render.slots.filter { row -> row.any { it !is AllDaySlot.Empty } }
    val hasOverflow = render.overflowByColumn.any { it != null }
    if (rows.isEmpty() && !hasOverflow) return
    val resources = LocalContext.current.resources
    Row(Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.label_all_day),
            modifier = Modifier.width(timeColumnWidth).clickable(onClick = onToggle).padding(2.dp),
            style = LocalTypography.current.textStyle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        Column(Modifier.weight(1f)) {
            rows.forEach { row ->
                Row(Modifier.fillMaxWidth().padding(vertical = 1.dp)) {
                    var col = 0
                    while (col < row.size) {
                        when (val slot = row[col]) {
                            is AllDaySlot.BarSegment -> {
                                val span = slot.span.endCol - col + 1
                                AllDayChip(formatDisplayEventTitle(slot.span.displayEvent, showEventEmojis, resources),
                                    slot.span.displayEvent, Modifier.weight(span.toFloat())) { onEventClick(slot.span.displayEvent) }
                                col += span
                            }
                            is AllDaySlot.CellEvent -> {
                                AllDayChip(formatDisplayEventTitle(slot.event, showEventEmojis, resources), slot.event,
                                    Modifier.weight(1f)) { onEventClick(slot.event) }
                                col++
                            }
                            AllDaySlot.Empty -> {
                                Spacer(Modifier.weight(1f))
                                col++
                            }
                        }
                    }
                }
            }
            if (hasOverflow) {
                Row(Modifier.fillMaxWidth()) {
                    render.overflowByColumn.forEach { overflow ->
                        Text(
                            if (overflow != null) "+${overflow.count}" else "",
                            modifier = Modifier.weight(1f).clickable(onClick = onToggle),
                            style = MaterialTheme.typography.labelSmall,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AllDayChip(title: String, event: DisplayEvent, modifier: Modifier, onClick: () -> Unit) {
    Text(
        title,
        modifier = modifier.padding(horizontal = 1.dp).clip(RoundedCornerShape(4.dp))
            .background(Color(event.eventColor ?: event.calendarColor)).clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The scrolling hours: the time column and a column per day with its timed events, the hour lines
 * behind them; a two-finger pinch zooms the hours or switches the days (PinchPointerHandler).
 */
@Composable
private fun TimeGridBody(
    dates: List<LocalDate>,
    timedEvents: List<DisplayEvent>,
    scrollState: ScrollState,
    hourHeightDp: Dp,
    hourHeightPx: State<Float>,
    timeColumnWidth: Dp,
    timePattern: String,
    showEventEmojis: Boolean,
    dragState: MutableState<DragState>,
    onHourHeightChange: (Float) -> Unit,
    onEventClick: (DisplayEvent) -> Unit,
    onTimeSlotClick: (LocalDate, Int, Int) -> Unit,
    onEventMoved: (DisplayEvent, LocalDate, Int) -> Unit,
    pinchSwitchRunning: MutableState<Boolean>,
    onPinchCommit: (Int, LocalDate, () -> Unit) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val touchSlop = LocalViewConfiguration.current.touchSlop
    val pinchPivot = remember { mutableFloatStateOf(0.5f) }
    val pinchStretch = remember { mutableFloatStateOf(1f) }
    val pendingZoomScrollPx = remember { mutableStateOf<Float?>(null) }
    val springBack = remember { mutableStateOf<Job?>(null) }
    val stretchScope = rememberCoroutineScope()
    var viewportHeight by remember { mutableFloatStateOf(0f) }
    val currentVisibleDates = rememberUpdatedState(dates)
    val currentIsRtl = rememberUpdatedState(LocalLayoutDirection.current == LayoutDirection.Rtl)
    val currentVisibleDays = rememberUpdatedState(dates.size)
    val currentOnPinchCommit = rememberUpdatedState(onPinchCommit)
    val currentOnHourHeightChange by rememberUpdatedState(onHourHeightChange)
    val pinchHandler = remember(scrollState, viewportHeight, density, touchSlop, timeColumnWidth) {
        PinchPointerHandler(
            scrollState, { pinchSwitchRunning.value }, touchSlop, pinchPivot, pinchStretch, density, viewportHeight,
            GRID_HOURS, { currentOnHourHeightChange(it) }, stretchScope, pendingZoomScrollPx, hourHeightPx, dragState,
            springBack, currentVisibleDates, currentIsRtl, currentVisibleDays, currentOnPinchCommit,
            with(density) { timeColumnWidth.toPx() }
        )
    }
    val use24Hour = timePattern.contains("H")
    val labelStyle = LocalTypography.current.textStyle
    val lineColor = MaterialTheme.colorScheme.outlineVariant
    Box(
        modifier.fillMaxWidth()
            .onSizeChanged { viewportHeight = it.height.toFloat() }
            .pointerInput(pinchHandler, pinchHandler)
            .verticalScroll(scrollState)
    ) {
        Row(
            Modifier.fillMaxWidth().height(hourHeightDp * GRID_HOURS).graphicsLayer {
                scaleX = pinchStretch.floatValue
                transformOrigin = TransformOrigin(pinchPivot.floatValue, 0.5f)
            }
        ) {
            Box(Modifier.width(timeColumnWidth).fillMaxHeight()) {
                for (hour in 1 until GRID_HOURS) {
                    Text(
                        WeekViewUtils.formatHourLabel(hour, use24Hour),
                        modifier = Modifier.offset(y = hourHeightDp * hour - 8.dp).fillMaxWidth().padding(end = HOUR_LABEL_END_PADDING),
                        style = labelStyle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }
            dates.forEachIndexed { index, date ->
                DayColumn(
                    date, index, dates.size, timedEvents, hourHeightDp, hourHeightPx, showEventEmojis, dragState,
                    onEventClick, onTimeSlotClick, onEventMoved,
                    Modifier.weight(1f).fillMaxHeight().drawBehind {
                        val step = size.height / GRID_HOURS
                        for (hour in 1 until GRID_HOURS) {
                            drawLine(lineColor, Offset(0f, step * hour), Offset(size.width, step * hour), 1f)
                        }
                        drawLine(lineColor, Offset(0f, 0f), Offset(0f, size.height), 1f)
                    }
                )
            }
        }
    }
}

/**
 * [WeekViewContent] in the compiled form the home root calls it in (unnamed/HomeScreenContent.kt:
 * its composer, three `$changed` words and `$default`; bit 25 of `$default`: no [onDayHeaderClick],
 * bit 27: no modifier), each callback as the root holds it.
 */
@Suppress("UNCHECKED_CAST")
fun WeekViewContent(
    timedEvents: List<DisplayEvent>,
    allDayEvents: List<DisplayEvent>,
    isLoading: Boolean,
    error: String?,
    scrollPosition: Int,
    savedScrollMinutes: Int?,
    hourHeight: Float,
    onHourHeightChange: Function1<*, *>,
    showEventEmojis: Boolean,
    timePattern: String,
    visibleDays: Int,
    firstDayOfWeek: Int,
    weekLabel: String,
    allDayExpanded: Boolean,
    onWeekLabelClick: Function0<*>,
    onAllDayToggle: Function0<*>,
    onEventClick: Function1<*, *>,
    onTimeSlotClick: Function3<*, *, *, *>,
    onAllDayEventClick: Function1<*, *>,
    onScrollPositionChange: Function1<*, *>,
    onScrollMinutesChange: Function1<*, *>,
    pendingNavigateToPage: Int?,
    onNavigationConsumed: Function0<*>,
    onEventMoved: Function3<*, *, *, *>,
    onPageChanged: Function1<*, *>,
    onDayHeaderClick: Function1<*, *>?,
    onPinchViewSwitch: Function2<*, *, *>,
    modifier: Any?,
    composer: androidx.compose.runtime.Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$changed2`: Int,
    `$default`: Int,
) {
    val content: @Composable () -> Unit = {
        WeekViewContent(
            timedEvents, allDayEvents, isLoading, error, scrollPosition, savedScrollMinutes, hourHeight,
            onHourHeightChange as (Float) -> Unit, showEventEmojis, timePattern, visibleDays, firstDayOfWeek, weekLabel,
            allDayExpanded, onWeekLabelClick as () -> Unit, onAllDayToggle as () -> Unit,
            onEventClick as (DisplayEvent) -> Unit, onTimeSlotClick as (LocalDate, Int, Int) -> Unit,
            onAllDayEventClick as (DisplayEvent) -> Unit, onScrollPositionChange as (Int) -> Unit,
            onScrollMinutesChange as (Int) -> Unit, pendingNavigateToPage, onNavigationConsumed as () -> Unit,
            onEventMoved as (DisplayEvent, LocalDate, Int) -> Unit, onPageChanged as (Int) -> Unit,
            if (`$default` and (1 shl 25) != 0) null else onDayHeaderClick as ((LocalDate) -> Unit)?,
            onPinchViewSwitch as (Int, LocalDate) -> Unit,
            if (`$default` and (1 shl 27) != 0 || modifier == null) Modifier else modifier.toModifier()
        )
    }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
}
