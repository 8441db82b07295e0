/*
 * Holds the state of a week-print sheet and turns its choices into a printable HTML document. open
 * sets the week start and selects every non-hidden calendar row, and the week, calendar and layer
 * toggles then write new state values into the state flow. print captures that state, runs
 * buildRequest on the work dispatcher, and sends the finished request or an error through a
 * buffered channel that the UI collects as one-shot events. The UI reports the print outcome back
 * through onPrintStarted, onPrintCancelled and onPrintFailed, each of which clears the building
 * flag. open and dismiss cancel any build still running.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.model.isStripItem
import org.zenvira.kashcal.domain.model.overlapsWindow
import org.zenvira.kashcal.domain.planner.isChangedOccurrence
import org.zenvira.kashcal.domain.planner.lookUpRoomSeriesAllDay
import org.zenvira.kashcal.domain.planner.movedCue
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.ui.components.formatDisplayEventTitle
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.AgendaItem
import unnamed.AllDayChip
import unnamed.CalendarKey
import unnamed.DayColumn
import unnamed.DeviceKey
import unnamed.GridBlock
import unnamed.LegendEntry
import unnamed.PrintData
import unnamed.PrintFormats
import unnamed.PrintLabels
import unnamed.RoomKey
import unnamed.RowItem
import unnamed.SectionItem
import unnamed.formatEventTimeLabel
import unnamed.formatHourLabel
import unnamed.formatMovedCue
import unnamed.renderHtml
import unnamed.weekRangeLabel

/**
 * Drives the week-print sheet.
 *
 * Reads the selected calendars' events for the chosen week through
 * [DisplayEventRepository] and renders an HTML document that is handed to the
 * platform print flow as [PrintEvent.Request].
 */
@HiltViewModel
class PrintWeekViewModel(
    private val displayEventRepository: DisplayEventRepository,
    private val eventReader: EventReader,
    private val dataStore: KashCalDataStore,
    private val context: Context,
    private val workDispatcher: CoroutineDispatcher,
    private val is24HourDevice: () -> Boolean,
    private val localeProvider: () -> Locale,
    private val todayProvider: () -> LocalDate
) : ViewModel() {

    /**
     * Injection entry point: fills the remaining primary-constructor parameters with the IO
     * dispatcher, the device 24-hour setting, the default locale and the current date.
     */
    @Inject
    constructor(
        displayEventRepository: DisplayEventRepository,
        eventReader: EventReader,
        dataStore: KashCalDataStore,
        @ApplicationContext context: Context
    ) : this(
        displayEventRepository,
        eventReader,
        dataStore,
        context,
        Dispatchers.IO,
        { DateFormat.is24HourFormat(context) },
        { Locale.getDefault() },
        { LocalDate.now() },
    )

    /**
     * Single state value for the sheet; every mutator below writes a new value by assignment or
     * update rather than changing fields in place.
     */
    private val _uiState = MutableStateFlow(PrintSheetUiState())
    val uiState: StateFlow<PrintSheetUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel rather than state, so each request or error is delivered once to one
     * collector and a send does not suspend while the buffer has room.
     */
    private val _events = Channel<PrintEvent>(Channel.BUFFERED)
    val events: Flow<PrintEvent> = _events.receiveAsFlow()

    /**
     * The running document build, kept so that open and dismiss can cancel it.
     */
    private var buildJob: Job? = null

    /**
     * Open the sheet for the given anchor date (so the visible week defaults
     * correctly), the first-day-of-week setting, and the calendar list the
     * sheet needs to build its selectors.
     */
    fun open(anchor: LocalDate, firstDayOfWeek: Int, sections: List<SectionItem>) {
        // Cancelled first so a build started in an earlier session cannot emit a request into the
        // new one.
        buildJob?.cancel()
        val start = WeekViewUtils.getWeekStart(anchor, firstDayOfWeek)
        // Flattens sections into groups and then rows. The default selection is every row not
        // marked hidden, so hidden calendars start unchecked but stay in sections for the
        // selectors.
        val allRows = sections
            .flatMap { s -> s.groups.flatMap { it.rows } }
        val eligibleKeys = allRows
            .filter { !it.hidden }
            .map { it.key }
            .toSet()
        // Assigning a fresh state instead of copying resets the detail and grid toggles and the
        // building flag to their defaults on every opening.
        _uiState.value = PrintSheetUiState(
            isOpen = true,
            weekStart = start,
            weekRangeLabel = weekRangeLabel(context, start),
            sections = sections,
            selected = eligibleKeys,
        )
    }

    fun dismiss() {
        // Unlike onPrintStarted, dismissing also cancels an in-flight build, so no request arrives
        // after the sheet has closed.
        buildJob?.cancel()
        _uiState.update {
            it.copy(
                isOpen = false,
                isBuilding = false
            )
        }
    }

    fun onPrintStarted() {
        _uiState.update {
            it.copy(
                isOpen = false,
                isBuilding = false
            )
        }
    }

    /**
     * Leaves isOpen untouched, so the sheet stays up and the user can change options and print
     * again.
     */
    fun onPrintCancelled() {
        _uiState.update {
            it.copy(
                isBuilding = false
            )
        }
    }

    fun onPrintFailed() {
        // Read before the update so the error is routed by whether the sheet was open when the
        // failure was reported: to the sheet's own error event, or to the home screen once the
        // sheet has closed.
        val fromSheet = _uiState.value.isOpen
        _uiState.update {
            it.copy(
                isBuilding = false
            )
        }
        val message = context.getString(R.string.print_failed)
        // Launched because send suspends; with the buffered channel it normally completes at once.
        viewModelScope.launch {
            _events.send(
                if (fromSheet) {
                    PrintEvent.SheetError(message)
                } else {
                    PrintEvent.HomeError(message)
                },
            )
        }
    }

    fun previousWeek() = moveWeek(-7)
    fun nextWeek() = moveWeek(7)

    /**
     * Shifts the week start by whole days and refreshes its label, keeping the calendar selection.
     * Before open has set a week start, the update returns the state unchanged.
     */
    private fun moveWeek(days: Long) {
        _uiState.update { s ->
            val start = s.weekStart ?: return@update s
            val next = start.plusDays(days)
            s.copy(weekStart = next, weekRangeLabel = weekRangeLabel(context, next))
        }
    }

    /**
     * Set toggle: removes the key if it is present, otherwise adds it.
     */
    fun toggleCalendar(key: CalendarKey) {
        _uiState.update { s ->
            val next = if (key in s.selected) s.selected - key else s.selected + key
            s.copy(selected = next)
        }
    }

    fun toggleDetails() = _uiState.update { s -> s.copy(includeDetails = !s.includeDetails) }
    fun toggleGrid() = _uiState.update { s -> s.copy(includeGrid = !s.includeGrid) }

    /**
     * Build and emit the print request. The document is built on [workDispatcher]
     * and emitted as [PrintEvent.Request] for the platform print flow.
     *
     * Any failure while loading or rendering clears the building flag and lands
     * as [PrintEvent.SheetError] with the localised message.
     */
    fun print() {
        // The state is captured once, so toggles made while the document builds do not change the
        // document being built.
        val snapshot = _uiState.value
        val start = snapshot.weekStart ?: return
        // Returns without setting the building flag when there is no week start or the state's
        // canPrint check refuses.
        if (!snapshot.canPrint) return
        // Mark the sheet as building while the document is prepared.
        _uiState.update {
            it.copy(
                isBuilding = true,
            )
        }
        buildJob = viewModelScope.launch {
            try {
                // buildRequest reads resources, preferences and the repository, so it runs on
                // workDispatcher, IO by default; only the send happens back in the view-model
                // scope.
                val request = withContext(workDispatcher) { buildRequest(snapshot, start) }
                _events.send(request)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from open or dismiss stops the coroutine instead
                // of being reported as a print failure.
                throw e
            } catch (e: Exception) {
                // Only the exception class name is logged so event content never reaches the log.
                Log.w(TAG, "Print build failed: ${e.javaClass.simpleName}")
                _uiState.update {
                    it.copy(
                        isBuilding = false,
                    )
                }
                _events.send(PrintEvent.SheetError(context.getString(R.string.print_failed)))
            }
        }
    }

    private companion object {
        const val TAG = "PrintWeekViewModel"
    }

    /**
     * Reads the selected calendars' events for the week starting at [start],
     * lays them out into strip chips, grid blocks and agenda entries per day,
     * and renders the printable HTML document.
     */
    private suspend fun buildRequest(
        snapshot: PrintSheetUiState,
        start: LocalDate,
    ): PrintEvent.Request {
        val zone = ZoneId.systemDefault()
        val locale = localeProvider()
        val res = context.resources

        // A half-open window in epoch milliseconds, from local midnight of the first day to local
        // midnight seven days later. A week that crosses a daylight-saving change therefore still
        // covers whole local days.
        val windowStart = start.atStartOfDay(zone).toInstant().toEpochMilli()
        val windowEnd = start.plusDays(7).atStartOfDay(zone).toInstant().toEpochMilli()

        // Selected keys are split by type into room and device calendar ids, which are passed to
        // the repository as two id sets.
        val roomIds: Set<Long> = snapshot.selected
            .filterIsInstance<RoomKey>()
            .map { it.calendarId }
            .toSet()
        val deviceIds: Set<Long> = snapshot.selected
            .filterIsInstance<DeviceKey>()
            .map { it.calendarId }
            .toSet()
        val windowEvents: List<DisplayEvent> = displayEventRepository.getDisplayEventsForPrint(
            windowStart,
            windowEnd,
            roomIds,
            deviceIds,
        )

        val seriesAllDay = lookUpRoomSeriesAllDay(eventReader, windowEvents)

        // Each preference is read once with first, taking its current value instead of observing
        // it.
        val timePattern = DateTimeUtils.getTimePattern(dataStore.timeFormat.first(), is24HourDevice())
        val showEmojis = dataStore.showEventEmojis.first()
        // Decides whether multi-day timed events go to the all-day strip or the grid.
        val showMultiDayTimedInStrip = dataStore.showMultiDayTimedInAllDayStrip.first()

        // Only selected rows are kept, and the legend follows their row order.
        val rows: List<RowItem> = snapshot.rows
            .filter { it.key in snapshot.selected }
        val calendars = rows.map { LegendEntry(it.key, it.name, it.color) }

        val dayFmt = DateTimeUtils.localizedPattern("EEE", locale)
        val shortDateFmt = DateTimeUtils.localizedPattern("MMMd", locale)
        val allDayLabel = res.getString(R.string.label_all_day)
        val d = PrintFormats(
            locale,
            timePattern,
            dayFmt,
            shortDateFmt,
            DateTimeUtils.localizedPattern("EEEMMMd", locale),
            allDayLabel,
            { from: String, to: String -> res.getString(R.string.planner_time_range, from, to) },
            { was: String -> res.getString(R.string.planner_moved_was, was) },
        )

        val layerGrid = snapshot.includeGrid
        val layerDetails = snapshot.includeDetails
        // The same system zone as zone above, read a second time; the day layout below uses this
        // value.
        val zone3 = ZoneId.systemDefault()

        val epochDays = (0L..6L).map { start.plusDays(it) }
        // Day numbers are yyyyMMdd integers, as used by all-day events.
        val dayNumbers = epochDays.map { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
        val weekEnd = start.plusDays(7L)

        // Eight boundaries: day i runs from entry i to entry i + 1, and the last entry is the end
        // of the week.
        val windowBoundaries = (epochDays + weekEnd).map { it.atStartOfDay(zone3).toInstant().toEpochMilli() }

        val inWindow = windowEvents.filter { it.overlapsWindow(windowBoundaries.first(), windowBoundaries.last(), dayNumbers.first(), dayNumbers.last()) }
        // Each event goes to exactly one of the all-day strip or the hour grid, decided with the
        // multi-day preference read above.
        val (stripEvents, gridEvents) = inWindow.partition { it.isStripItem(showMultiDayTimedInStrip) }
        val stripKeys = stripEvents.map { it.stableKey }.toSet()

        // Each title is computed once per key and then reused in chips, blocks and agenda items
        // and as the last sort tiebreaker.
        val titleByKey = inWindow.associate { it.stableKey to formatDisplayEventTitle(it, showEmojis, res) }
        // An event that starts before the week is not found by indexOf, which returns -1. Coercing
        // that to 0 files the event under the first printed day.
        val dayIndexByKey = inWindow.associate {
            val index = if (it.isAllDay) {
                dayNumbers.indexOf(it.startDay)
            } else {
                epochDays.indexOf(Instant.ofEpochMilli(it.startTs).atZone(zone3).toLocalDate())
            }
            it.stableKey to index.coerceAtLeast(0)
        }
        // Per grid event: for each day of the week, the covered minute span of that day, or null.
        val gridPartsByKey = gridEvents.associate { it.stableKey to epochDays.indices.map { i ->
            val dayStart = windowBoundaries[i]; val dayEnd = windowBoundaries[i + 1]
            if (!it.overlapsWindow(dayStart, dayEnd, 0, 0)) return@map null
            // A start before this day's midnight clamps to minute 0, and an end after the next
            // midnight clamps to 1440. For example, an event from 22:30 to 01:15 gives 1350 to
            // 1440 on its first day and 0 to 75 on the next.
            val seg0 = if (it.startTs <= dayStart) 0 else Instant.ofEpochMilli(it.startTs).atZone(zone3).let { t -> t.hour * 60 + t.minute }
            val seg1 = if (it.endTs >= dayEnd) 1440 else Instant.ofEpochMilli(it.endTs).atZone(zone3).let { t -> t.hour * 60 + t.minute }
            // maxOf keeps the span from running backwards, so a zero-length event gets two equal
            // ends.
            seg0 to maxOf(seg1, seg0)
        } }
        // Sort keys in order: day index, strip items before grid items (false sorts first), start
        // time, end time, then title.
        val agendaOrder = compareBy<DisplayEvent> { dayIndexByKey.getValue(it.stableKey) }
            .thenBy { it.stableKey !in stripKeys }
            .thenBy { it.startTs }
            .thenBy { it.endTs }
            .thenBy { titleByKey.getValue(it.stableKey) }
        val sortedEvents = inWindow.sortedWith(agendaOrder)
        val stripSorted = sortedEvents.filter { it.stableKey in stripKeys }
        val numbered = layerGrid && layerDetails
        // Numbers run from 1 across the whole week in agenda order and link grid blocks and chips
        // to the detail list, so they are only assigned when both layers print.
        val agendaNumberByKey = if (numbered) sortedEvents.mapIndexed { i, it -> it.stableKey to i + 1 }.toMap() else emptyMap()

        val hours = gridPartsByKey.values.flatten().filterNotNull()
        // The printed hour range only widens beyond 8 to 18. minH is the floor hour of the
        // earliest grid start, and maxH is the ceiling hour of the latest end, with each span
        // counted as at least 30 minutes. A span of 420 to 420 gives minH 7 and an end hour of
        // (450 + 59) / 60 = 8, so maxH stays 18; a span ending at 1440 gives 24.
        val minH = minOf(8, hours.minOfOrNull { it.first }?.let { it / 60 } ?: 8)
        val maxH = maxOf(18, hours.maxOfOrNull { ((maxOf(it.second, it.first + 30) + 59) / 60) } ?: 18).coerceAtMost(24)
        // Hour height is inversely proportional to the number of printed hours, so a wider range
        // gives shorter hours.
        val printHourHeight = (150f / (maxH - minH) / 0.15875f).dp
        val cascade = WeekViewUtils.OverlapLayout.Cascade(18.35671f.dp)

        val legendByKey = calendars.associateBy { it.key }
        val dayFormatter = DateTimeFormatter.ofPattern(d.dayFmt, locale)
        val shortFormatter = DateTimeFormatter.ofPattern(shortDateFmt, locale)
        val fullFormatter = DateTimeFormatter.ofPattern(d.fullFmt, locale)
        val lastDay = epochDays.last()
        // Labels both ends of a range: weekday inside the printed week, short date outside it.
        val rangeLabels = { from: LocalDate, to: LocalDate ->
            val label = { day: LocalDate -> (if (day in start..lastDay) dayFormatter else shortFormatter).format(day) }
            label(from) to label(to)
        }
        // Time labels are precomputed only for grid events; timed strip events get theirs
        // formatted on demand in the agenda.
        val timeLabelByKey = gridEvents.associate { it.stableKey to formatEventTimeLabel(it, zone3, d, rangeLabels) }

        val columns = epochDays.mapIndexed { i, day ->
            val dayNumber = dayNumbers[i]
            val dayStart = windowBoundaries[i]
            val dayEnd = windowBoundaries[i + 1]

            // All-day events match this day by inclusive day numbers, and timed strip events by
            // millisecond overlap with it. The two continuation flags mark chips that start before
            // or end after this day.
            val allDay = stripSorted.filter { ev ->
                if (ev.isAllDay) {
                    dayNumber >= ev.startDay && dayNumber <= ev.endDay
                } else {
                    ev.endTs > dayStart && ev.startTs < dayEnd
                }
            }.map { ev ->
                AllDayChip(
                    agendaNumberByKey[ev.stableKey],
                    titleByKey.getValue(ev.stableKey),
                    ev.eventColor ?: ev.calendarColor,
                    if (ev.isAllDay) ev.startDay < dayNumber else ev.startTs < dayStart,
                    if (ev.isAllDay) ev.endDay > dayNumber else ev.endTs > dayEnd,
                    ev.isDeclinedByMe,
                    ev.isCancelled,
                )
            }

            // Only events with a non-null span for this day are laid out, so a multi-day event
            // becomes one block in each column it touches.
            val dayGridEvents = gridEvents.filter { gridPartsByKey.getValue(it.stableKey)[i] != null }
            // Positions are computed over the whole day, hours 0 to 24, using the print hour
            // height and the cascade offset.
            val grid = WeekViewUtils.positionEventsForDay(
                dayGridEvents, day, i, printHourHeight, 0, 24, Int.MAX_VALUE, cascade,
            ).map { positioned ->
                val ev = positioned.displayEvent
                // Capped at 1440 so a block never runs past midnight of its column.
                val endMinutes = positioned.endMinutes.coerceAtMost(1440)
                // Converts the laid-out text height into minutes with the same hour height, as
                // height / hourHeight * 60. The resulting text end is then clamped between the
                // block's start and end.
                val textMinutes = (positioned.textHeight / printHourHeight * 60f).toInt()
                GridBlock(
                    agendaNumberByKey[ev.stableKey],
                    titleByKey.getValue(ev.stableKey),
                    timeLabelByKey.getValue(ev.stableKey),
                    ev.eventColor ?: ev.calendarColor,
                    positioned.startMinutes,
                    endMinutes,
                    (positioned.startMinutes + textMinutes).coerceIn(positioned.startMinutes, endMinutes),
                    positioned.leftFraction,
                    positioned.widthFraction,
                    positioned.cascadeDepth,
                    (ev.startTs < dayStart),
                    (ev.endTs > dayEnd),
                    ev.isDeclinedByMe,
                    ev.isCancelled,
                )
            }

            // Each event is listed exactly once, under its dayIndexByKey day, even when it spans
            // several columns.
            val agenda = sortedEvents.filter { dayIndexByKey.getValue(it.stableKey) == i }.map { ev ->
                val calendarKey: CalendarKey = when (ev) {
                    is DisplayEvent.Room -> RoomKey(ev.occurrence.calendarId)
                    is DisplayEvent.Device -> DeviceKey(ev.instance.calendarId)
                }
                // When the event's calendar has no legend entry, the item falls back to the
                // event's own calendar name and color.
                val legend = legendByKey[calendarKey]
                val multiDayAllDay = ev.isAllDay && ev.endDay != ev.startDay
                // Multi-day all-day events show a date range, single-day all-day events show the
                // all-day label, and timed events show their time label.
                val timeLine = when {
                    multiDayAllDay -> {
                        // Decodes the yyyyMMdd day numbers by division and remainder with 10000
                        // and 100.
                        val from = LocalDate.of(ev.startDay / 10000, ev.startDay % 10000 / 100, ev.startDay % 100)
                        val to = LocalDate.of(ev.endDay / 10000, ev.endDay % 10000 / 100, ev.endDay % 100)
                        val (fromLabel, toLabel) = rangeLabels(from, to)
                        d.timeRange(fromLabel, toLabel)
                    }
                    ev.isAllDay -> allDayLabel
                    else -> timeLabelByKey[ev.stableKey] ?: formatEventTimeLabel(ev, zone3, d, rangeLabels)
                }
                // A null cue leaves the item's moved text null.
                val cue = movedCue(ev, seriesAllDay, dayNumbers, zone3)
                val movedText = cue?.let {
                    d.movedWas(formatMovedCue(it, d.timePattern, d.locale, dayFormatter, shortFormatter, zone3))
                }
                AgendaItem(
                    agendaNumberByKey[ev.stableKey],
                    timeLine,
                    if (multiDayAllDay) allDayLabel else null,
                    titleByKey.getValue(ev.stableKey),
                    legend?.label ?: ev.calendarName,
                    legend?.color ?: ev.calendarColor,
                    ev.location?.takeIf { it.isNotBlank() },
                    ev.hasRrule || isChangedOccurrence(ev),
                    movedText,
                    ev.isDeclinedByMe,
                    ev.isCancelled,
                )
            }

            DayColumn(day, fullFormatter.format(day), WeekViewUtils.isWeekend(day), allDay, grid, agenda)
        }
        // Labels go only on the inner hour lines, minH + 1 through maxH - 1. Formatting h hours'
        // worth of milliseconds in UTC prints hour h whatever the device zone is.
        val hourLabels = (minH + 1 until maxH).map { h -> h to formatHourLabel(h * 3600000L, d.timePattern, locale, ZoneOffset.UTC) }
        val data = PrintData(columns, minH, maxH, hourLabels, layerGrid, layerDetails, numbered, calendars)

        val printDate = DateTimeFormatter.ofPattern(shortDateFmt, locale)
        val printedDate = DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMd", locale), locale)
        val jobName = res.getString(R.string.print_job_name, res.getString(R.string.app_name), printDate.format(start))
        // Right-to-left direction comes from the chosen locale, not from any view.
        val rtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        val html = renderHtml(data, PrintLabels(
            locale.toLanguageTag(), rtl, jobName, snapshot.weekRangeLabel,
            res.getString(R.string.print_doc_week), res.getString(R.string.print_page_details),
            res.getQuantityString(R.plurals.print_summary_calendars, snapshot.listedCount, calendars.size, snapshot.listedCount),
            res.getString(R.string.label_all_day), res.getString(R.string.rrule_repeats),
            res.getString(R.string.attendee_status_declined), res.getString(R.string.recent_changes_cancelled),
            res.getString(R.string.planner_free_day), res.getString(R.string.print_doc_numbers_note),
            res.getString(R.string.print_doc_times_in, zone.getDisplayName(TextStyle.FULL, locale)),
            res.getString(R.string.print_doc_printed, printedDate.format(todayProvider())),
            res.getString(R.string.print_doc_page_of),
        ))
        // The job name returned with the HTML is the same string passed into the document's
        // labels.
        return PrintEvent.Request(html, jobName)
    }
}
