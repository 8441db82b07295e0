/*
 * Draws a week planner as a horizontal pager in which every page is a grid of seven day cells and
 * one summary cell. renderWeekPlanner owns the pager and gives each page its week start, but the
 * loaded PlannerWeekState reaches only the page equal to statePage, so other pages render empty
 * cells. renderWeekGrid builds a per-week read model once the state covers all seven days. Each
 * day cell splits its events into strip items and timed rows and passes them to
 * renderClippedEventList, which keeps the rows that fit and shows the rest as a "+N" count. Days
 * travel as integer codes of the form year*10000+month*100+day, so integer comparison orders them,
 * and click callbacks receive the start of a day in epoch milliseconds.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.model.isStripItem
import org.zenvira.kashcal.domain.planner.MovedCue
import org.zenvira.kashcal.domain.planner.PlannerSummaryItem
import org.zenvira.kashcal.domain.planner.PlannerSummaryKind
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.domain.planner.differentThisWeek
import org.zenvira.kashcal.ui.components.declinedCardAlpha
import org.zenvira.kashcal.ui.components.declinedTitleDecoration
import org.zenvira.kashcal.ui.components.eventStateDescription
import org.zenvira.kashcal.ui.components.formatDisplayEventTimeDisplay
import org.zenvira.kashcal.ui.components.formatDisplayEventTitle
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Week planner composables: the week pager, its day cells, event rows and the summary cell.
 */

val PlannerCardShape = RoundedCornerShape(14.dp)

/**
 * Corner radius for the ends of strip items; renderStripEventItem drops it to zero on any edge
 * where the event continues into the previous or next day.
 */
val StripCornerRadius: Dp = 4.dp

/**
 * Nearly square shape for the thin colour bars beside event rows and summary lines.
 */
val ColorBarShape = RoundedCornerShape(1.dp)

val PlannerRowSpacing: Dp = 4.dp

val PlannerRowPadding: Dp = 2.dp

val PlannerSummaryColumns: List<List<Int>> = listOf(listOf(0, 1), listOf(1))

val PlannerMinCellHeight: Dp = 64.dp

/**
 * Hosts the week pager: it reports the current page outward, performs programmatic scrolls on
 * request, picks the grid shape from the width and renders one week grid per page. Only the page
 * equal to statePage receives state, so a page scrolled into view before its data arrives draws
 * empty cells until the caller supplies state with a matching statePage.
 */
@Composable
fun renderWeekPlanner(
    state: PlannerWeekState?,
    statePage: Int?,
    initialPage: Int,
    scrollToPage: Int?,
    todayCode: Int,
    anchorDayCode: Int,
    nowMillis: Long,
    timeFormat: String,
    titleFlag: Boolean,
    textScale: Float,
    widthDp: Int,
    forceWideLayout: Boolean,
    onPageChanged: (Int) -> Unit,
    onScrollHandled: () -> Unit,
    onCreateEvent: (Long) -> Unit,
    onShowDayEvents: (Long) -> Unit,
    onDayHeaderClick: (LocalDate) -> Unit,
    onTextScaleChange: (Float) -> Unit,
    modifier: Modifier
) {
    // initialPage is read only when the pager state is first created, so later changes to it do
    // not move the pager; the page count comes from PLANNER_PAGE_COUNT.
    val pagerState = rememberPagerState(initialPage = initialPage) { PLANNER_PAGE_COUNT }
    // snapshotFlow emits the current page once at start and then only when it changes, so
    // onPageChanged sees each distinct page; the collection lasts as long as this pager state
    // stays in composition.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
    }
    // Keyed on scrollToPage, so each new target restarts the effect. animateScrollToPage suspends
    // until the animation ends; if the key changes or the pager leaves composition first, the
    // coroutine is cancelled and onScrollHandled is not called for that target.
    LaunchedEffect(scrollToPage) {
        if (scrollToPage != null) {
            pagerState.animateScrollToPage(scrollToPage)
            onScrollHandled()
        }
    }
    val locale = LocalAppLocale.current.locale
    // Formatters are rebuilt only when the app locale changes, not on every recomposition.
    val formatters = remember(locale) { PlannerFormatters(locale) }
    // Narrow screens use two columns and four rows; wide ones four columns and two rows.
    val gridConfig = if (!forceWideLayout && widthDp < 600) {
        // groups is used as the number of cells per row and overflowWidth as the number of rows,
        // so both shapes give eight cells: indices 0 to 6 for the days and index 7 for the
        // summary. forceWideLayout selects the wide shape even below 600 dp.
        FirstPagerConfig(
            groups = 2,
            overflowWidth = 4
        )
    } else {
        FirstPagerConfig(
            groups = 4,
            overflowWidth = 2
        )
    }
    // Decodes the anchor day code by integer arithmetic: code / 10000 is the year, (code % 10000)
    // / 100 the month and code % 100 the day; LocalDate.of throws if these do not form a valid
    // date.
    val anchorDate = remember(anchorDayCode) {
        LocalDate.of(
            anchorDayCode / 10000,
            anchorDayCode % 10000 / 100,
            anchorDayCode % 100
        )
    }
    val scrollableState = rememberScrollableState { 0f }

    // Pages align to the top, and each page derives its own week start from the anchor and its
    // page index.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxSize()
            .scrollable(scrollableState, Orientation.Vertical)
            .plannerTextZoom({ textScale }, { it }, onTextScaleChange),
        verticalAlignment = Alignment.Top
    ) { page ->
        renderWeekGrid(
            state = if (page == statePage) state else null,
            weekStart = plannerPageWeekStart(anchorDate, anchorDayCode, page),
            todayCode = todayCode,
            nowMillis = nowMillis,
            timeFormat = timeFormat,
            titleFlag = titleFlag,
            textScale = textScale,
            gridConfig = gridConfig,
            formatters = formatters,
            onCreateEvent = onCreateEvent,
            onShowDayEvents = onShowDayEvents,
            onDayHeaderClick = onDayHeaderClick
        )
    }
}

/**
 * Renders one week page as gridConfig.overflowWidth rows of gridConfig.groups equally weighted
 * cells, filled in reading order with the seven dates and then the summary strip. Day codes, the
 * loaded flag, summary items and moved cues are bundled into a read model that is recomputed only
 * when today, the state, the dates or the zone change.
 */
@Composable
fun renderWeekGrid(
    state: PlannerWeekState?,
    weekStart: LocalDate,
    todayCode: Int,
    nowMillis: Long,
    timeFormat: String,
    titleFlag: Boolean,
    textScale: Float,
    gridConfig: FirstPagerConfig,
    formatters: PlannerFormatters,
    onCreateEvent: (Long) -> Unit,
    onShowDayEvents: (Long) -> Unit,
    onDayHeaderClick: (LocalDate) -> Unit
) {
    // Seven consecutive dates from weekStart, remembered per weekStart so the same list instance
    // serves as a stable key for the read model.
    val dates = remember(weekStart) { (0..6).map { weekStart.plusDays(it.toLong()) } }
    val zoneId = LocalZoneId.current
    // Between changes of today, the state object, the dates or the local zone, recompositions
    // reuse the same model, including its moved-cue map.
    val readModel = remember(todayCode, state, dates, zoneId) {
        // Each date becomes year*10000+month*100+day; these codes are the keys looked up in
        // eventsByDayCode and also sort in date order.
        val dayCodes = dates.map { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
        var movedCues: Map<DisplayEvent, MovedCue> = emptyMap()
        // Week data only counts as loaded when the state covers every day of the week.
        if (state != null && dayCodes.all { state.covers(it) }) {
            // Collects moved cues across the whole week; events for which movedCueEntry returns
            // null are dropped, and when the same event appears under several days, toMap keeps
            // the last value for that key.
            movedCues = dayCodes.asSequence()
                .flatMap { dayCode -> state.eventsByDayCode[dayCode].orEmpty().asSequence() }
                .mapNotNull { event -> movedCueEntry(state, dayCodes, event) }
                .toMap()
            // Summary items come from differentThisWeek over the same seven day codes and state
            // options; they fill the eighth grid cell.
            val summaryItems = differentThisWeek(
                dayCodes,
                state.eventsByDayCode,
                todayCode,
                state.showMultiDayTimedInAllDayStrip,
                state.roomSeriesAllDayById
            )
            PlannerWeekReadModel(dayCodes, true, summaryItems, movedCues)
        } else {
            // Missing or partial state gives hasData = false with no summary and no cues, so every
            // day cell draws an empty event area and the summary cell shows no lines.
            PlannerWeekReadModel(dayCodes, false, emptyList(), movedCues)
        }
    }
    // Defaults to false when there is no state; each day's event list is empty in that case as
    // well.
    val showMultiDayTimedInAllDayStrip = state?.showMultiDayTimedInAllDayStrip ?: false

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every row gets weight(1f), so the page height is shared equally and all cells on a page
        // have the same height whatever their content.
        for (row in 0 until gridConfig.overflowWidth) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (column in 0 until gridConfig.groups) {
                    // Cell index in reading order: with two columns, row 3 column 1 gives 3*2+1 =
                    // 7, and with four columns, row 1 column 3 gives 1*4+3 = 7, both the summary
                    // cell.
                    val index = row * gridConfig.groups + column
                    val cellModifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                    // dates has seven entries, so indices 0 to 6 are day cells and any higher
                    // index renders the summary.
                    if (index < dates.size) {
                        val dayCode = readModel.dayCodes[index]
                        val date = dates[index]
                        // Falls back to an empty list when there is no state or the day has no
                        // entry in the map.
                        val events = state?.eventsByDayCode?.get(dayCode) ?: emptyList()
                        renderWeekDay(
                            date, dayCode, events, readModel.hasData, showMultiDayTimedInAllDayStrip,
                            readModel.movedCues, todayCode, nowMillis, timeFormat, titleFlag, textScale,
                            formatters, onCreateEvent, onShowDayEvents, onDayHeaderClick, cellModifier
                        )
                    } else {
                        renderSummaryStrip(
                            readModel.summaryItems, readModel.hasData, titleFlag, textScale, nowMillis,
                            formatters, onShowDayEvents, cellModifier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one day cell: a clickable header with the formatted date, plus a label on today, above an
 * event area that takes the rest of the cell height. The split into strip and timed events is
 * recomputed only when the event list or the strip option changes.
 */
@Composable
fun renderWeekDay(
    date: LocalDate,
    dayCode: Int,
    events: List<DisplayEvent>,
    hasData: Boolean,
    showMultiDayTimedInAllDayStrip: Boolean,
    movedCues: Map<DisplayEvent, MovedCue>,
    todayCode: Int,
    nowMillis: Long,
    timeFormat: String,
    titleFlag: Boolean,
    textScale: Float,
    formatters: PlannerFormatters,
    onCreateEvent: (Long) -> Unit,
    onShowDayEvents: (Long) -> Unit,
    onDayHeaderClick: (LocalDate) -> Unit,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val isToday = dayCode == todayCode
    // Day codes compare as integers in date order, so a smaller code is an earlier day.
    val isPast = dayCode < todayCode
    // isStripItem decides which list an event joins; strip items are sorted by startTs only, while
    // timed events break start ties by endTs so the one ending earlier comes first.
    val (stripEvents, timedEvents) = remember(events, showMultiDayTimedInAllDayStrip) {
        val (strip, timed) = events.partition { isStripItem(it, showMultiDayTimedInAllDayStrip) }
        Pair(
            strip.sortedWith(compareBy { it.startTs }),
            timed.sortedWith(compareBy({ it.startTs }, { it.endTs }))
        )
    }
    val todayLabel = stringResource(R.string.label_today)
    val shape = PlannerCardShape

    // Clip comes before background so the fill follows the rounded shape; today gets a 2 dp
    // primary border and other days a 1 dp outline.
    Column(
        modifier = modifier
            .testTag("planner_day_$dayCode")
            .clip(shape)
            .background(colors.surfaceContainerLowest)
            .border(
                if (isToday) 2.dp else 1.dp,
                if (isToday) colors.primary else colors.outlineVariant,
                shape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header and event area are wrapped separately in ProvidePlannerTextScale, each with the
        // same textScale.
        ProvidePlannerTextScale(textScale) {
            // clickable comes before padding, so the padded edges of the header also trigger
            // onDayHeaderClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDayHeaderClick(date) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Date colour is primary for today, muted for past days and normal otherwise;
                // weight(1f) leaves room on the right for the today label.
                Text(
                    text = formatters.dateFormatter.format(date),
                    modifier = Modifier.weight(1f),
                    color = when {
                        isToday -> colors.primary
                        isPast -> colors.onSurfaceVariant
                        else -> colors.onSurface
                    },
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
                if (isToday) {
                    Text(
                        text = todayLabel,
                        color = colors.primary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        // weight(1f) gives the event area all the height left under the header, which reaches
        // renderClippedEventList as a bounded maximum height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            ProvidePlannerTextScale(textScale) {
                renderDayEvents(
                    dayCode, stripEvents, timedEvents, hasData, isPast, movedCues, todayCode, nowMillis,
                    timeFormat, titleFlag, formatters, onCreateEvent, onShowDayEvents
                )
            }
        }
    }
}

/**
 * Draws one timed event row with a colour bar, time text, an optional moved note and the title,
 * either on one line or with the time line above the title. Alpha, title decoration and the
 * accessibility state come from whether the event is past, declined by the user or cancelled.
 */
@Composable
fun renderEventRow(
    event: DisplayEvent,
    cue: MovedCue?,
    dayStartMillis: Long,
    nowMillis: Long,
    todayCode: Int,
    timeFormat: String,
    titleFlag: Boolean,
    formatters: PlannerFormatters,
    onClick: () -> Unit,
    oneLine: Boolean,
) {
    val resources: Resources = LocalResources.current
    // The title is remembered per event and titleFlag; resources is read from the composition but
    // is not a key.
    val title = remember(event, titleFlag) {
        formatDisplayEventTitle(event, titleFlag, resources)
    }
    val timeRangeTemplate = stringResource(R.string.planner_time_range)
    val zoneId = LocalZoneId.current
    // Three cases: one-line rows show only the start time, and only on the event's first day;
    // multi-day events in the two-line form use formatDisplayEventTimeDisplay relative to this
    // day's start; single-day events fill the planner_time_range template with the start and end
    // times.
    val timeText = remember(dayStartMillis, event, timeFormat, timeRangeTemplate, formatters, oneLine, zoneId) {
        if (oneLine) {
            // One-line rows show the start time only on the event's first day.
            val dayStart = Instant.ofEpochMilli(dayStartMillis).atZone(ZoneId.systemDefault()).toLocalDate()
            if (event.startDay == dayStart.year * 10000 + dayStart.monthValue * 100 + dayStart.dayOfMonth) {
                formatPlannerTime(event.startTs, timeFormat, formatters.locale, ZoneId.systemDefault())
            } else {
                ""
            }
        } else if (event.endDay > event.startDay) {
            formatDisplayEventTimeDisplay(event, dayStartMillis, resources, ZoneId.systemDefault(), timeFormat)
        } else {
            formatPlannerTimeRange(
                event.startTs,
                event.endTs,
                timeFormat,
                { start: String, end: String -> String.format(timeRangeTemplate, start, end) },
                formatters.locale,
                ZoneId.systemDefault()
            )
        }
    }
    // The moved note is built only when a cue exists for this event, and only the two-line form
    // shows it.
    val movedText = if (cue == null) {
        null
    } else {
        stringResource(
            R.string.planner_moved_was,
            formatMovedCue(
                cue,
                timeFormat,
                formatters.locale,
                formatters.dateFormatter,
                formatters.timeFormatter,
                ZoneId.systemDefault()
            )
        )
    }

    // Past-ness is decided by DateTimeUtils.isEventPast from the end time, end day, all-day flag,
    // now and today.
    val isPast = DateTimeUtils.isEventPast(event.endTs, event.endDay, event.isAllDay, nowMillis, todayCode)
    val isDeclined = event.isDeclinedByMe
    val isCancelled = event.isCancelled
    val stateText = eventStateDescription(isPast, isDeclined, isCancelled)
    // The event's own colour wins over the calendar colour when it is set.
    val color = Color(event.eventColor ?: event.calendarColor)
    // Separate test tags tell the one-line and two-line forms apart.
    val rowTag = if (oneLine) "planner_row_one_line" else "planner_row"

    // IntrinsicSize.Min height lets the fillMaxHeight colour bar match the row's content instead
    // of growing to the parent. Alpha is applied before clickable so the whole row, including its
    // press indication, is dimmed, and merged semantics make the row read as one node.
    Row(
        modifier = Modifier
            .testTag(rowTag)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .alpha(declinedCardAlpha(isPast, isDeclined, isCancelled))
            .clickable(
                onClickLabel = stringResource(R.string.cd_planner_show_day_events),
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                // A state description is set only when eventStateDescription returns one; null
                // leaves the default.
                stateText?.let { stateDescription = it }
            }
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .padding(end = 5.dp)
                .width(3.dp)
                .fillMaxHeight()
                .clip(ColorBarShape)
                .background(color)
        )
        // In the one-line form an empty time is left out entirely, so the title starts right after
        // the bar.
        if (oneLine) {
            if (timeText.isNotEmpty()) {
                Text(
                    text = timeText,
                    modifier = Modifier.padding(end = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            EventTitle(
                title,
                MaterialTheme.typography.bodySmall,
                MaterialTheme.colorScheme.onSurface,
                declinedTitleDecoration(isDeclined, isCancelled),
                Modifier.weight(1f)
            )
        } else {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f, fill = false) lets the time shrink and ellipsize to leave room
                    // for the moved note, without stretching when the time is short.
                    Text(
                        text = timeText,
                        modifier = Modifier.weight(1f, fill = false),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                    if (movedText != null) {
                        Text(
                            text = movedText,
                            color = MaterialTheme.colorScheme.tertiary,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // In the two-line form the title spans the full width under the time line.
                EventTitle(
                    title,
                    MaterialTheme.typography.bodySmall,
                    MaterialTheme.colorScheme.onSurface,
                    declinedTitleDecoration(isDeclined, isCancelled)
                )
            }
        }
    }
}

/**
 * Lays out as many item rows as fit into the available height; the hidden remainder is reported
 * to the backdrop and the overflow indicator.
 */
@Composable
fun renderClippedEventList(
    itemCount: Int,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    itemSpacing: Dp = 0.dp,
    overflowSpacing: Dp = 0.dp,
    backdrop: (@Composable (Int) -> Unit)? = null,
    overflowIndicator: (@Composable (Int) -> Unit)? = null,
    compactItem: ((Int) -> @Composable () -> Unit)? = null,
    itemContent: @Composable (Int) -> Unit
) {
    // Keyed on the spacing, padding, item count and slot lambdas; a new value for any of them
    // builds a new measure policy.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult =
        remember(overflowSpacing, contentPadding, itemCount, compactItem, overflowIndicator, itemSpacing, backdrop) {
            { constraints ->
                val left = contentPadding.calculateLeftPadding(layoutDirection).roundToPx()
                val right = contentPadding.calculateRightPadding(layoutDirection).roundToPx()
                val top = contentPadding.calculateTopPadding().roundToPx()
                val bottom = contentPadding.calculateBottomPadding().roundToPx()
                // Children get the inner width as their maximum and no height limit, so each row
                // reports its natural height; a negative inner width clamps to zero.
                val innerWidth = (constraints.maxWidth - left - right).coerceAtLeast(0)
                val childConstraints = Constraints(maxWidth = innerWidth)
                // With unbounded height every item fits; otherwise the top and bottom padding are
                // subtracted from the maximum height.
                val available = if (constraints.hasBoundedHeight) {
                    constraints.maxHeight - top - bottom
                } else {
                    Int.MAX_VALUE
                }
                val spacing = itemSpacing.roundToPx()
                val rows = ArrayList<Placeable>()
                var used = 0
                var shown = 0
                // Rows are taken strictly in order, and the loop stops at the first one that fits
                // in neither full nor compact form, so later, smaller rows are never pulled
                // forward. Example: with 100 px available, spacing 4 and full rows of 30 px, used
                // grows to 30, 64 and 98; the fourth would need 98 + 4 + 30 = 132, so its compact
                // form is tried, and at 12 px it still needs 114, so three rows are shown.
                while (shown < itemCount) {
                    val index = shown
                    // The slot id is the item index; an item whose content emits no layout ends
                    // the list at that point.
                    var placeable = subcompose(index) { itemContent(index) }
                        .firstOrNull()?.measure(childConstraints) ?: break
                    val gap = if (rows.isEmpty()) 0 else spacing
                    if (used + gap + placeable.height > available) {
                        // Fall back to the compact form before giving up on the row.
                        val compact = compactItem?.invoke(index) ?: break
                        // The compact slot uses its own string key so it does not replace the
                        // full-size composition kept under the integer index.
                        placeable = subcompose("compact$index", compact)
                            .firstOrNull()?.measure(childConstraints) ?: break
                        if (used + gap + placeable.height > available) break
                    }
                    rows += placeable
                    used += gap + placeable.height
                    shown++
                }
                // hidden counts every item not placed, including those never measured after the
                // loop stopped.
                val hidden = itemCount - shown
                val overflow = if (hidden > 0 && overflowIndicator != null) {
                    subcompose("overflow") { overflowIndicator(hidden) }
                        .firstOrNull()?.measure(childConstraints)
                } else {
                    null
                }
                val overflowGap = if (overflow != null) overflowSpacing.roundToPx() else 0
                // The overflow indicator is added after the fit check, so its height is not taken
                // from the available space; contentHeight only decides the height when the
                // incoming height is unbounded.
                val contentHeight = used + overflowGap + (overflow?.height ?: 0)
                val height = if (constraints.hasBoundedHeight) {
                    constraints.maxHeight
                } else {
                    contentHeight + top + bottom
                }
                // The backdrop is composed after the rows so it receives the final hidden count;
                // it is measured up to the full layout width and height.
                val backdropPlaceable = backdrop?.let { content ->
                    subcompose("backdrop") { content(hidden) }
                        .firstOrNull()?.measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = height))
                }
                // The width is the incoming maximum; the backdrop is placed first so it lies
                // beneath the rows, which start at the left and top padding.
                layout(constraints.maxWidth, height) {
                    backdropPlaceable?.place(0, 0)
                    var y = top
                    rows.forEachIndexed { rowIndex, placeable ->
                        if (rowIndex > 0) y += spacing
                        placeable.place(left, y)
                        y += placeable.height
                    }
                    // The "+N" indicator sits below the last placed row, separated by overflowGap.
                    overflow?.place(left, y + overflowGap)
                }
            }
        }
    SubcomposeLayout(modifier, measurePolicy)
}

/**
 * Draws two horizontal dividers, one pinned to the top edge and one to the bottom edge of the
 * given space. With bounded height the layout takes the full maximum height; without it the height
 * is the sum of both dividers, which puts them back to back. Loose constraints let each divider
 * report its own size.
 */
@Composable
fun renderHeaderDividers(modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val parts = listOf<@Composable () -> Unit>(
        { HorizontalDivider(color = colors.outlineVariant) },
        { HorizontalDivider(color = colors.outlineVariant) }
    )
    // Remembered without keys, so this policy and the divider lambdas it captures are created once
    // per call site.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember {
        { constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val measured = parts.mapIndexed { index, part ->
                subcompose(index, part).map { it.measure(looseConstraints) }
            }
            val height = if (constraints.hasBoundedHeight) {
                constraints.maxHeight
            } else {
                measured.sumOf { group -> group.sumOf { it.height } }
            }
            layout(constraints.maxWidth, height) {
                // The first subcomposed group is placed at y = 0 and the last at height minus its
                // own height, both at x = 0.
                measured.first().forEach { it.place(0, 0) }
                measured.last().forEach { it.place(0, height - it.height) }
            }
        }
    }
    SubcomposeLayout(modifier, measurePolicy)
}

/**
 * Draws an all-day or strip event as a rounded box whose fill, border and text colour depend on
 * the strip style chosen for the event. Corners facing a day the event continues into are square,
 * so the segments in adjacent day cells read as one band.
 */
@Composable
fun renderStripEventItem(
    event: DisplayEvent,
    dayCode: Int,
    titleFlag: Boolean,
    nowMillis: Long,
    todayCode: Int,
    onClick: () -> Unit,
) {
    val resources: Resources = LocalResources.current
    val title = remember(titleFlag, event) {
        formatDisplayEventTitle(event, titleFlag, resources)
    }
    val style = remember(event) { stripStyleFor(event) }
    // On the middle day of a three-day event both flags are true and all four corners are square;
    // on a single-day event both are false and all corners are rounded.
    val continuesBefore = event.startDay < dayCode
    val continuesAfter = event.endDay > dayCode
    // Edges that continue into a neighbouring day stay square.
    val shape = remember(continuesBefore, continuesAfter) {
        val radius = StripCornerRadius
        RoundedCornerShape(
            topStart = if (continuesBefore) 0.dp else radius,
            topEnd = if (continuesAfter) 0.dp else radius,
            bottomEnd = if (continuesAfter) 0.dp else radius,
            bottomStart = if (continuesBefore) 0.dp else radius
        )
    }

    val isPast = DateTimeUtils.isEventPast(event.endTs, event.endDay, event.isAllDay, nowMillis, todayCode)
    val isDeclined = event.isDeclinedByMe
    val isCancelled = event.isCancelled
    val stateText = eventStateDescription(isPast, isDeclined, isCancelled)

    // Solid uses the event colour as fill with its own content colour, outlined uses a background
    // plus an event-coloured 1 dp border, and tinted uses a background with no border.
    val (fillColor, borderColor, textColor) = when (style) {
        is SolidStrip -> Triple(Color(style.color), null, style.contentColor)
        is OutlinedStrip -> Triple(style.background, Color(style.color), MaterialTheme.colorScheme.onSurface)
        is TintedStrip -> Triple(style.background, null, MaterialTheme.colorScheme.onSurface)
    }

    // Clip comes before background and clickable so both the fill and the press indication stay
    // inside the shape; the border is added only when the style supplies a border colour.
    Box(
        modifier = Modifier
            .testTag("planner_row")
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .alpha(declinedCardAlpha(isPast, isDeclined, isCancelled))
            .clip(shape)
            .background(fillColor)
            .then(if (borderColor != null) Modifier.border(1.dp, borderColor, shape) else Modifier)
            .clickable(
                onClickLabel = stringResource(R.string.cd_planner_show_day_events),
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                stateText?.let { stateDescription = it }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 3 dp accent bar appears only for the tinted style and only on a segment that
            // does not continue from an earlier day.
            if (style is TintedStrip && !continuesBefore) {
                Box(
                    Modifier
                        .width(3.dp)
                        .height(18.dp)
                        .background(Color(style.color))
                )
            }
            EventTitle(
                title,
                MaterialTheme.typography.labelSmall,
                textColor,
                declinedTitleDecoration(isDeclined, isCancelled),
                Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp, vertical = 2.dp)
            )
        }
    }
}

/**
 * Draws the summary cell: a divider at the top and, once hasData is true, one line per item in
 * list order, with no clipping or scrolling of its own. Tapping a line asks for the day events of
 * the item's first day.
 */
@Composable
fun renderSummaryStrip(
    items: List<PlannerSummaryItem>,
    hasData: Boolean,
    titleFlag: Boolean,
    textScale: Float,
    nowMillis: Long,
    formatters: PlannerFormatters,
    onShowDayEvents: (Long) -> Unit,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val shape = PlannerCardShape

    Column(
        modifier = modifier
            .testTag("planner_summary")
            .clip(shape)
            .background(colors.surfaceContainerLowest)
            .border(1.dp, colors.outlineVariant, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProvidePlannerTextScale(textScale) {
            HorizontalDivider(color = colors.outlineVariant)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            ProvidePlannerTextScale(textScale) {
                // Before the week data is loaded the cell shows only the top divider.
                if (hasData) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = 5.dp, vertical = 3.dp)
                    ) {
                        for (item in items) {
                            PlannerSummaryStripRow(item, titleFlag, formatters) {
                                // plannerDayStartMillis turns the item's first day code into the
                                // millisecond value the callback expects.
                                onShowDayEvents(plannerDayStartMillis(item.firstDayCode, nowMillis))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one summary line: colour bar, title and the item's date or date range. Items whose kind is
 * not STRIP get a tertiary, medium-weight title, and CANCELLED items get the cancelled title
 * decoration.
 */
@Composable
fun PlannerSummaryStripRow(
    item: PlannerSummaryItem,
    titleFlag: Boolean,
    formatters: PlannerFormatters,
    onClick: () -> Unit,
) {
    val resources: Resources = LocalResources.current
    val event = item.event
    val title = remember(titleFlag, event) {
        formatDisplayEventTitle(event, titleFlag, resources)
    }
    val firstDayCode = item.firstDayCode
    // Decodes the day code with the same year, month and day arithmetic used for the anchor date.
    var dateText = formatters.dateFormatter.format(
        LocalDate.of(
            firstDayCode / 10000,
            firstDayCode % 10000 / 100,
            firstDayCode % 100
        )
    )
    // Multi-day items join both ends through the planner_day_range template; single-day items show
    // one date.
    if (item.lastDayCode != item.firstDayCode) {
        val lastDayCode = item.lastDayCode
        val lastDate = formatters.dateFormatter.format(
            LocalDate.of(
                lastDayCode / 10000,
                lastDayCode % 10000 / 100,
                lastDayCode % 100
            )
        )
        dateText = stringResource(R.string.planner_day_range, dateText, lastDate)
    }
    val emphasized = item.kind != PlannerSummaryKind.STRIP

    Row(
        modifier = Modifier
            .testTag("planner_summary_line")
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .padding(end = 5.dp)
                .width(3.dp)
                .height(14.dp)
                .clip(ColorBarShape)
                .background(Color(event.eventColor ?: event.calendarColor))
        )
        val titleColor = if (emphasized) {
            MaterialTheme.colorScheme.tertiary
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        // The declined flag is passed as false here, so only a CANCELLED kind changes the title
        // decoration.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            fontWeight = if (emphasized) FontWeight.Medium else FontWeight.Normal,
            textDecoration = declinedTitleDecoration(false, item.kind == PlannerSummaryKind.CANCELLED),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        // The date text has no weight, so it keeps its width and the title ellipsizes first.
        Text(
            text = dateText,
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Renders the event area of one day cell: strip items followed by timed rows, or a clickable
 * placeholder for creating an event when the day has none.
 */
@Composable
fun renderDayEvents(
    dayCode: Int,
    stripEvents: List<DisplayEvent>,
    timedEvents: List<DisplayEvent>,
    hasData: Boolean,
    isPast: Boolean,
    movedCues: Map<DisplayEvent, MovedCue>,
    todayCode: Int,
    nowMillis: Long,
    timeFormat: String,
    titleFlag: Boolean,
    formatters: PlannerFormatters,
    onCreateEvent: (Long) -> Unit,
    onShowDayEvents: (Long) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Evaluated on each call from the day code and nowMillis, so click handlers compute the value
    // when the click happens.
    val dayStartMillis = { plannerDayStartMillis(dayCode, nowMillis) }
    val createEventLabel = stringResource(R.string.cd_create_event)
    val showDayEventsLabel = stringResource(R.string.cd_planner_show_day_events)
    // Shared row builder that looks up the event's moved cue and sends row clicks to the
    // day-events callback.
    val eventRow: @Composable (DisplayEvent, Boolean) -> Unit = { event, oneLine ->
        renderEventRow(
            event, movedCues[event], dayStartMillis(), nowMillis, todayCode, timeFormat, titleFlag,
            formatters, { onShowDayEvents(dayStartMillis()) }, oneLine
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (!hasData) {
            // Nothing is drawn until the week data is loaded.
        } else if (stripEvents.isNotEmpty() || timedEvents.isNotEmpty()) {
            // Items are indexed strip first, then timed: an index below stripEvents.size is a
            // strip item, otherwise it maps to timedEvents[index - stripEvents.size]; with 2 strip
            // and 3 timed events, index 3 is timedEvents[1].
            val total = stripEvents.size + timedEvents.size
            // Only timed events have a compact form, drawn as a one-line row; for a strip index
            // the content emits nothing, so the clipped list finds no placeable and stops there.
            // Remembered per list pair so the lambda keeps its identity and does not rebuild the
            // list's measure policy, which is keyed on it, on every recomposition.
            val compactItem = remember(stripEvents, timedEvents) {
                { index: Int ->
                    val content: @Composable () -> Unit = {
                        if (index >= stripEvents.size) {
                            eventRow(timedEvents[index - stripEvents.size], true)
                        }
                    }
                    content
                }
            }
            // The backdrop fills the area beneath the rows and catches taps that miss them, and
            // the overflow indicator shows how many rows did not fit.
            renderClippedEventList(
                itemCount = total,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 5.dp, top = 3.dp, end = 5.dp, bottom = 3.dp),
                backdrop = { hidden ->
                    Box(
                        Modifier
                            .fillMaxSize()
                            .clickable(
                                onClickLabel = if (hidden > 0) showDayEventsLabel else createEventLabel
                            ) {
                                // With rows hidden, a tap on empty space opens the day's events;
                                // with everything shown it offers event creation instead.
                                if (hidden > 0) {
                                    onShowDayEvents(dayStartMillis())
                                } else {
                                    onCreateEvent(dayStartMillis())
                                }
                            }
                    )
                },
                overflowIndicator = { hidden ->
                    Text(
                        text = "+$hidden",
                        modifier = Modifier.clickable(onClickLabel = showDayEventsLabel) {
                            onShowDayEvents(dayStartMillis())
                        },
                        color = colors.primary,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                },
                compactItem = compactItem
            ) { index ->
                if (index < stripEvents.size) {
                    renderStripEventItem(
                        stripEvents[index], dayCode, titleFlag, nowMillis, todayCode
                    ) { onShowDayEvents(dayStartMillis()) }
                } else {
                    eventRow(timedEvents[index - stripEvents.size], false)
                }
            }
        } else {
            // Loaded but empty: the whole area becomes a create-event target.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(onClickLabel = createEventLabel) { onCreateEvent(dayStartMillis()) }
            )
            // Past days get no divider lines; today and later days get the two lines from
            // renderHeaderDividers.
            if (!isPast) {
                renderHeaderDividers(
                    Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                )
            }
        }
    }
}
