package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.update

/*
 * The search page's chips, date menu and hidden-hits chip (the body's SearchContent over
 * SearchComposables.searchResults): each a change of the HomeUiState fields the page reads, and of the search request
 * where the results depend on it.
 */

/** Upcoming or past chosen: that list shows, and a date filter is lifted (the date chip deselects). */
fun HomeViewModel.selectSearchTab(tab: SearchTab) {
    _uiState.update { it.copy(searchTab = tab, searchDateFilter = null) }
    setSearchDateFilter(null)
}

/** The date chip's menu opens or closes. */
fun HomeViewModel.showSearchDateMenu(show: Boolean) {
    _uiState.update { it.copy(showSearchDateMenu = show) }
}

/** A date filter from the menu (this week, this month): the results are searched within it. */
fun HomeViewModel.selectSearchDateFilter(filter: DateFilter) {
    _uiState.update { it.copy(searchDateFilter = filter, showSearchDateMenu = false) }
    setSearchDateFilter(filter)
}

/** The menu's custom range: the menu closes and the day picker (HomeUiState.showSearchDatePicker) opens. */
fun HomeViewModel.openSearchDatePicker() {
    _uiState.update { it.copy(showSearchDateMenu = false, showSearchDatePicker = true) }
}

/** Hidden calendars' hits shown among the others, or not. */
fun HomeViewModel.setSearchIncludeHidden(include: Boolean) {
    _uiState.update { it.copy(searchIncludeHidden = include) }
}

/**
 * A day picked in the search's day picker (the scaffold's dateStrip over dayPickerSheet, which
 * shows [HomeUiState.searchDateRangeStart]): the results are searched on that day.
 */
fun HomeViewModel.pickSearchDay(dayMs: Long) {
    _uiState.update { it.copy(searchDateRangeStart = dayMs, showSearchDatePicker = false) }
    selectSearchDateFilter(DateFilter.SingleDay(dayMs))
}

/** The search's day picker closes. */
fun HomeViewModel.closeSearchDatePicker() {
    _uiState.update { it.copy(showSearchDatePicker = false) }
}
