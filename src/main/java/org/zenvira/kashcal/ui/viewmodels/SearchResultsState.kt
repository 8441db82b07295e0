package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.search.SearchOutcome

/**
 * What the home screen's search shows for the typed query (the search page's `searchResults`
 * reads it).
 */
sealed interface SearchResultsState {
    /** The query has no word of two characters (nor a CJK one): the page asks to keep typing. */
    data object TooShort : SearchResultsState

    /** The search runs; the chips show without counts. */
    data object Loading : SearchResultsState

    data class Loaded(val outcome: SearchOutcome) : SearchResultsState
}
