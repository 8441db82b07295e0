package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.search.SearchOutcome

/**
 * Written from its readers (the search page's `searchResults`): what the home screen's search
 * shows for the typed query.
 */
sealed interface SearchResultsState {
    /** The query has no word of two characters (nor a CJK one): the page asks to keep typing. */
    data object TooShort : SearchResultsState

    /** The search runs; the chips show without counts. */
    data object Loading : SearchResultsState

    data class Loaded(val outcome: SearchOutcome) : SearchResultsState
}
