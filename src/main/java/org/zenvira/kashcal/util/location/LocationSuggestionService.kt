package org.zenvira.kashcal.util.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Provides location/address autocomplete suggestions using Android's [Geocoder].
 *
 * Requires minimum 5-character query input.
 *
 * ## Android API compatibility
 * - API 33+ (Android 13): Uses the async [Geocoder.getFromLocationName] overload with
 *   a callback, suspended via [suspendCancellableCoroutine].
 * - Below API 33: Uses the synchronous [Geocoder.getFromLocationName].
 * Both run on [ioDispatcher].
 *
 * ## Availability
 * Returns an empty list when the [Geocoder] is not present, when the query is too short,
 * or when the geocoder call fails.
 *
 * ## Display name formatting
 * The [formatDisplayName] method deduplicates the feature name from the address line
 * (e.g., avoids "Apple Park, Apple Park, 1 Apple Park Way").
 *
 * @param context Application context, injected by Hilt
 * @param ioDispatcher Dispatcher for geocoder I/O
 */
@Singleton
class LocationSuggestionService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Null when the device has no geocoder backend, so getSuggestions always returns an empty
     * list.
     */
    private val geocoder: Geocoder? = if (Geocoder.isPresent()) {
        Geocoder(context, Locale.getDefault())
    } else null

    /**
     * Format geocoder result into a user-friendly display name.
     *
     * Avoids redundant display when [featureName] already appears in [addressLine]
     * (e.g., featureName="Apple Park", addressLine="Apple Park, 1 Apple Park Way") →
     * returns just addressLine. Only prepends [featureName] when it's not already present
     * and is not purely numeric.
     */
    fun formatDisplayName(featureName: String?, addressLine: String?): String {
        val line = addressLine ?: ""
        val feature = featureName?.trim()
        // A purely numeric feature name, such as a house number "1", adds nothing, so only the
        // line is returned.
        if (feature.isNullOrBlank() || feature.all { it.isDigit() }) return line
        // Feature "Cafe Luna" with line "12 Main St" gives "Cafe Luna, 12 Main St". With line
        // "Cafe Luna, 12 Main St" the line is returned unchanged.
        return if (line.contains(feature, ignoreCase = true)) line else "$feature, $line"
    }

    /**
     * Get location suggestions matching the query.
     *
     * @param query Search text (minimum 5 characters)
     * @param maxResults Maximum number of results to return
     * @return List of [AddressSuggestion] with formatted display names and coordinates
     */
    suspend fun getSuggestions(
        query: String,
        maxResults: Int = 5
    ): List<AddressSuggestion> {
        val geo = geocoder ?: return emptyList()
        // Queries under 5 characters, such as "Park", return nothing and never reach the geocoder.
        if (query.length < 5) return emptyList()
        val results = withContext(ioDispatcher) {
            try {
                when {
                    Build.VERSION.SDK_INT < 33 -> {
                        @Suppress("DEPRECATION")
                        geo.getFromLocationName(query, maxResults) ?: emptyList()
                    }
                    else -> {
                        suspendCancellableCoroutine<List<Address>> { continuation ->
                            geo.getFromLocationName(query, maxResults, object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    continuation.resume(addresses)
                                }

                                override fun onError(errorMessage: String?) {
                                    continuation.resume(emptyList())
                                }
                            })
                        }
                    }
                }
            } catch (_: Exception) {
                emptyList()
            }
        }
        return results.map { address ->
            AddressSuggestion(
                displayName = formatDisplayName(address.featureName, address.getAddressLine(0)),
                latitude = address.latitude,
                longitude = address.longitude
            )
        }
    }
}
