package org.zenvira.kashcal.util.location

/**
 * A single address suggestion from [LocationSuggestionService].
 *
 * Contains the formatted display name and raw coordinates that were returned
 * by the geocoder.
 *
 * @property displayName Human-readable address string (formatted by [LocationSuggestionService.formatDisplayName])
 * @property latitude Geographic latitude, or null if the geocoder did not return one
 * @property longitude Geographic longitude, or null if the geocoder did not return one
 */
data class AddressSuggestion(
    val displayName: String,
    val latitude: Double?,
    val longitude: Double?
)
