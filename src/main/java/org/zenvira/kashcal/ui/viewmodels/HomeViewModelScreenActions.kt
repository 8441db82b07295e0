package org.zenvira.kashcal.ui.viewmodels

import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.ui.components.weekview.timeGridDatesForPage
import unnamed.plannerAnchor

/*
 * The actions of the day sheet, the day pager under the month,
 * the planner's, agenda's and time grid's paging and view settings, each a change of HomeUiState
 * (the fields those views read) or of the range a view's events are read for.
 */

private fun HomeViewModel.zone() = zoneSource.zone.value

/** Opens the day sheet on the day of [dateMs]. */
fun HomeViewModel.openDayDetail(dateMs: Long) {
    _uiState.update { it.copy(isDayDetailOpen = true, dayDetailDate = dateMs, showDayDetailSheet = true) }
}

/** Closes the day sheet. */
fun HomeViewModel.closeDayDetail() {
    _uiState.update { it.copy(isDayDetailOpen = false, showDayDetailSheet = false) }
}

/** The day sheet moves [offset] days (its arrows). */
fun HomeViewModel.moveDayDetail(offset: Int) {
    _uiState.update {
        val day = Instant.ofEpochMilli(it.dayDetailDate).atZone(zone()).toLocalDate().plusDays(offset.toLong())
        it.copy(dayDetailDate = day.atStartOfDay(zone()).toInstant().toEpochMilli())
    }
}

/**
 * Reads the events of the week around the day pager's centre (three days either side) into
 * [HomeUiState.pagerEvents] through DayPagerEventsCollector, again on each new
 * centre.
 */
internal suspend fun HomeViewModel.collectDayPagerEvents() {
    dayPagerCenter.filterNotNull().collectLatest { center ->
        val day = Instant.ofEpochMilli(center).atZone(zone()).toLocalDate()
        val transform = dayPagerTransform()
        displayEventRepository.getDisplayEventsForDateRange(dayCode(day.minusDays(3)), dayCode(day.plusDays(3)))
            .map { transform(it) }
            .collect(DayPagerEventsCollector(this, center))
    }
}

/** The planner settled on [page]: its week's events are read (the window centres on the week's first day). */
fun HomeViewModel.showPlannerPage(page: Int) {
    val state = _uiState.value
    val anchor = plannerAnchor(state.plannerAnchorDayCode, dayCode(LocalDate.now(zone())), state.weekStartDay)
    val weekStart = anchor.plusWeeks((page - WeekViewUtils.CENTER_PAGE).toLong())
    _uiState.update { it.copy(plannerWeekPagerPosition = page) }
    setPlannerCenter(dayCode(weekStart))
}

/** The planner reached the page it was sent to. */
fun HomeViewModel.plannerScrollHandled() {
    _uiState.update { it.copy(pendingPlannerPagerPosition = null) }
}

/** The planner's text zoom. */
fun HomeViewModel.setPlannerZoom(zoom: Float) {
    _uiState.update { it.copy(plannerZoom = zoom) }
}

/** The agenda went back to its top. */
fun HomeViewModel.agendaScrollHandled() {
    _uiState.update { it.copy(pendingScrollAgendaToTop = false) }
}

/** The time grid settled on [page]: its days' events are read. */
fun HomeViewModel.showTimeGridPage(page: Int) {
    val state = _uiState.value
    val days = state.viewMode.visibleDays ?: return
    _uiState.update { it.copy(weekViewPagerPosition = page) }
    setTimeGridDates(timeGridDatesForPage(page, days, state.firstDayOfWeek, LocalDate.now(zone())))
}

/** The day view's week strip shown or hidden (a tap on the grid's week label). */
fun HomeViewModel.toggleDayWeekBar() {
    _uiState.update { it.copy(dayWeekBarExpanded = !it.dayWeekBarExpanded) }
}

/** The agenda's week strip shown or hidden (a tap on the top bar's title in the agenda). */
fun HomeViewModel.toggleAgendaWeekBar() {
    _uiState.update { it.copy(agendaWeekBarExpanded = !it.agendaWeekBarExpanded) }
}

/** The time grid's all-day rows expanded or collapsed. */
fun HomeViewModel.toggleAllDayRows() {
    _uiState.update { it.copy(allDayRowsExpanded = !it.allDayRowsExpanded) }
}

/** The time grid's hour height (dp), its scroll (px) and the minute of the day it rests at. */
fun HomeViewModel.setWeekViewHourHeight(height: Float) {
    _uiState.update { it.copy(weekViewHourHeight = height) }
}

fun HomeViewModel.setWeekViewScroll(position: Int) {
    _uiState.update { it.copy(weekViewScrollPosition = position) }
}

fun HomeViewModel.setWeekViewScrollMinutes(minutes: Int) {
    _uiState.update { it.copy(weekViewSavedScrollMinutes = minutes) }
}

/** The time grid reached the page it was sent to. */
fun HomeViewModel.weekViewNavigationConsumed() {
    _uiState.update { it.copy(pendingWeekViewPagerPosition = null) }
}

/** Search closed: its query cleared and the views shown again. */
fun HomeViewModel.closeSearch() {
    setSearchQuery("")
    _uiState.update { it.copy(isSearchActive = false) }
}

/**
 * An event dropped in the time grid on [date] at [minutes] of the day: it keeps its length; a
 * repeating one waits for the choice of which occurrences move (the held drop, pendingDragReschedule).
 */
fun HomeViewModel.dropEvent(event: org.zenvira.kashcal.domain.model.DisplayEvent, date: LocalDate, minutes: Int) {
    if (event.hasRrule) {
        _uiState.update { it.copy(pendingDragReschedule = PendingDragReschedule(event, date, minutes)) }
        return
    }
    val start = date.atStartOfDay().plusMinutes(minutes.toLong()).atZone(zone()).toInstant().toEpochMilli()
    moveEvent(event, start, start + (event.endTs - event.startTs), EditScope.THIS_EVENT)
}

/** A view that was sent to today (the year view) has turned there. */
fun HomeViewModel.todayShown() {
    _uiState.update { it.copy(pendingNavigateToToday = false) }
}
