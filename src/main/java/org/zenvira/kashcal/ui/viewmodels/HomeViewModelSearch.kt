package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import org.zenvira.kashcal.domain.search.SearchQuery
import unnamed.TimeRange

/** The home screen's search request: the typed text and the date chip's filter. */
internal data class SearchRequest(val text: String, val dateFilter: DateFilter?)

/**
 * [request]'s results into [searchResults][HomeViewModel.searchResults]: too short, or the
 * outcome of [org.zenvira.kashcal.domain.reader.DisplayEventRepository.observeSearch] in the
 * app's zone, within the date filter's range when one is set.
 */
internal suspend fun FlowCollector<SearchResultsState>.emitSearchResults(model: HomeViewModel, request: SearchRequest) {
    val query = SearchQuery.of(request.text)
    if (!query.isSearchable) {
        emit(SearchResultsState.TooShort)
        return
    }
    emit(SearchResultsState.Loading)
    val zone = model.zoneSource.zone.value
    val range = request.dateFilter?.getTimeRange(zone)?.let { (start, end) -> TimeRange(start, end) }
    emitAll(model.displayEventRepository.observeSearch(query, range, zone).map { SearchResultsState.Loaded(it) })
}
