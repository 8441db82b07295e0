package org.zenvira.kashcal.ui.viewmodels

/*
 * Written here (the first commit lacks it), from its callers (the search screen's date chips and
 * the home view model's zone change): the date range a search is narrowed to.
 */
sealed class DateFilter {
    data object ThisWeek : DateFilter()
    data object ThisMonth : DateFilter()

    /** The day starting at local midnight [dateMs]. */
    data class SingleDay(val dateMs: Long) : DateFilter()

    /** The days from [startMs] to [endMs] (local midnights). */
    data class CustomRange(val startMs: Long, val endMs: Long) : DateFilter()
}
