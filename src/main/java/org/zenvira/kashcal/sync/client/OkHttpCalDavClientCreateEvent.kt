package org.zenvira.kashcal.sync.client

import android.util.Log
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.util.EtagUtils

/**
 * PUT a freshly created event with `If-None-Match: *` (true-create guard).
 *
 * Returns [CalDavResult.Success] with the new event href + (best-effort)
 * ETag; the redirected URL, if any, is passed on as the result's redirect URL.
 */
internal suspend fun OkHttpCalDavClient.createEventBody(
    calendarUrl: String,
    uid: String,
    icalData: String
): CalDavResult<Pair<String, String>> {
    return try {
        // Encode the UID path segment: raw UIDs can contain reserved
        // characters such as '/', '?', '#', '%' or spaces, which must not be
        // parsed as URL structure.
        var requestUrl = "${calendarUrl.trimEnd('/')}/${encodedPathSegment("$uid.ics")}"
        val request = Request.Builder()
            .url(requestUrl)
            .put(icalData.toRequestBody(OkHttpCalDavClient.ICAL_MEDIA_TYPE))
            .header("If-None-Match", "*")
            .build()

        // Direct execute; 412 means event already exists
        httpClient.newCall(request).execute().use { response ->
            val redirectUrl = redirectedUrl(requestUrl, response)
            // From here on, the ETag fallback and the returned href both use the redirected URL.
            if (redirectUrl != null) requestUrl = redirectUrl

            when (response.code) {
                // Both codes count as a successful create. Only the ETag source differs.
                201, 204 -> {
                    // Try to get ETag from response header
                    var etag = EtagUtils.normalizeEtag(response.header("ETag"))

                    // If no ETag in response header, fetch it separately.
                    // This is a defensive fallback for servers that return 201/204
                    // but omit the ETag header
                    if (etag.isNullOrEmpty()) {
                        Log.d("OkHttpCalDavClient", "createEvent: No ETag in response header, fetching via fallback")
                        // A failed fallback gives null, which is reported below as an empty ETag.
                        etag = fetchEtag(requestUrl).getOrNull()
                    }

                    // The ETag is an empty string when neither the header nor the fallback
                    // supplied one.
                    CalDavResult.Success(
                        data = Pair(requestUrl, etag ?: ""),
                        redirectUrl = redirectUrl
                    )
                }
                // With If-None-Match: *, 412 means a resource already exists at this href. It is
                // reported as a conflict, not a generic failure.
                412 -> CalDavResult.conflictError("Event already exists")
                401 -> CalDavResult.authError("Authentication failed")
                // 403: log the Location header and the start of the body for
                // diagnosis; a Location points at an existing event with this UID.
                403 -> {
                    val location = response.header("Location")
                    // This consumes the body, and a missing body becomes empty text. Only the
                    // first 2000 characters are kept for the log line.
                    val bodyText = response.body?.string().orEmpty().take(2000)
                    if (location != null) {
                        Log.w(
                            "OkHttpCalDavClient",
                            "createEvent 403 UID conflict at $location; body=$bodyText"
                        )
                        CalDavResult.error(
                            code = 403,
                            message = "UID conflict: event already exists at $location"
                        )
                    } else {
                        Log.w("OkHttpCalDavClient", "createEvent 403 (no Location); body=$bodyText")
                        CalDavResult.error(
                            code = 403,
                            message = "Permission denied"
                        )
                    }
                }
                413 -> CalDavResult.error(413, "Event too large for server")
                else -> CalDavResult.error(response.code, "Failed to create event: ${response.code}")
            }
        }
    } catch (e: DavTransportRefusedException) {
        // A transport refusal is reported as such, not as a network error
        transportRefused(e)
    } catch (e: IOException) {
        // IOExceptions include failures while reading the 403 body, and all of them are reported
        // as network errors.
        CalDavResult.networkError("Network error: ${e.message}")
    }
}
