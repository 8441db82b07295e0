package org.zenvira.kashcal.ui.viewmodels

/**
 * Loads display events grouped by day code for the given day-code range.
 */
internal suspend fun HomeViewModel.loadYearDotsEventsMap(startDayCode: Int, endDayCode: Int) =
    displayEventRepository.getDisplayEventsGroupedByDayOnce(startDayCode, endDayCode)
