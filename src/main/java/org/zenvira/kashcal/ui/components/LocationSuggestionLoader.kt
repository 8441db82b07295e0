package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.util.location.LocationSuggestionService

/**
 * Suspend lambda for loading location suggestions with longer debounce.
 *
 * @param locationSuggestionService Service for fetching location suggestions
 * @param newValue The query text to find suggestions for
 */
internal class LocationSuggestionLoader(
    private val locationSuggestionService: LocationSuggestionService,
    private val newValue: String,
    private val isLoadingLocationSuggestions: androidx.compose.runtime.MutableState<Boolean>,
    private val locationSuggestions: androidx.compose.runtime.MutableState<List<LocationSuggestion>>,
    private val locationExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(300) // 300ms debounce (longer than title suggestions)
        // The loading flag is raised only after the debounce, so a query cancelled during the
        // delay never shows as loading.
        isLoadingLocationSuggestions.value = true
        val suggestions = locationSuggestionService.getSuggestions(newValue)
        locationSuggestions.value = suggestions
        isLoadingLocationSuggestions.value = false
        // The dropdown opens only when results exist. An empty result list collapses it.
        locationExpanded.value = locationSuggestions.value.isNotEmpty()
    }
}
