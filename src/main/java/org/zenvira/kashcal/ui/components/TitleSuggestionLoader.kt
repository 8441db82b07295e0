package org.zenvira.kashcal.ui.components

/**
 * Suspend lambda for loading title suggestions with debouncing.
 *
 * @param onSuggestTitles Callback to get title suggestions for a query
 * @param newValue The title query to find suggestions for
 */
internal class TitleSuggestionLoader(
    private val onSuggestTitles: suspend (String) -> List<TitleSuggestion>,
    private val newValue: String,
    private val titleSuggestions: androidx.compose.runtime.MutableState<List<TitleSuggestion>>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // If this coroutine is cancelled during the delay, no lookup runs and the current
        // suggestions are left unchanged.
        kotlinx.coroutines.delay(150) // Debounce
        val suggestions = onSuggestTitles(newValue)
        titleSuggestions.value = suggestions
    }
}
