/*
 * Moves an event into another calendar with a WebDAV MOVE that sends Overwrite F, so an existing
 * resource is never replaced. It returns the new URL together with the new ETag. When the MOVE
 * reply carries no ETag, fetchEtag is called on the new URL, but a failed lookup does not fail the
 * move. Each status maps to a success, not-found, conflict, auth or error result. Only unlisted
 * codes of 500 or above are marked retryable.
 */
package org.zenvira.kashcal.sync.client

import android.util.Log

import java.io.IOException

import okhttp3.Request

import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.util.EtagUtils
import org.zenvira.kashcal.util.maskUid

/** Move an event with the MOVE request method. */
internal suspend fun OkHttpCalDavClient.moveEvent(
    sourceUrl: String,
    destinationCalendarUrl: String,
    uid: String
): CalDavResult<Pair<String, String>> {
    return try {
        // Extract filename from source URL
        val filename = sourceUrl.substringAfterLast('/')
        // Without '@' in the filename, use the '@' alternate of the source URL when there is one
        val requestUrl = if (filename.contains('@')) sourceUrl else atSignAlternate(sourceUrl) ?: sourceUrl
        // The request builder receives the URL that executeForResource chooses, and the
        // Destination header is built from that URL's filename.
        val (response, effectiveSourceUrl) = executeForResource(requestUrl) { url ->
            buildMoveRequest(destinationCalendarUrl, url)
        }
        // destinationFor trims trailing slashes from the calendar URL and appends the source's
        // last path segment, so /cal2/ and /cal1/abc.ics give /cal2/abc.ics. Here the source is
        // effectiveSourceUrl, the URL that executeForResource reports.
        val destinationUrl = destinationFor(destinationCalendarUrl, effectiveSourceUrl)
        response.use {

            when (response.code) {
                201, 204 -> {
                    // Success - new URL is at destinationUrl
                    // Without an ETag on the MOVE response, fetch it from the destination via PROPFIND.
                    var newEtag: String? = EtagUtils.normalizeEtag(response.header("ETag"))
                    if (newEtag.isNullOrEmpty()) {
                        Log.d(
                            "OkHttpCalDavClient",
                            "moveEvent: No ETag in response header, fetching via PROPFIND"
                        )
                        // A failed PROPFIND is ignored because the move has already happened. The
                        // result is still success, with an empty string as the ETag when none was
                        // found.
                        val fetchResult = fetchEtag(destinationUrl)
                        if (fetchResult.isSuccess) {
                            newEtag = fetchResult.getOrNull()
                        }
                    }
                    Log.d(
                        "OkHttpCalDavClient",
                        "moveEvent: Success for ${maskUid(uid)}, new URL=$destinationUrl, etag=$newEtag"
                    )
                    return CalDavResult.success(Pair(destinationUrl, newEtag ?: ""))
                }
                404 -> {
                    Log.d("OkHttpCalDavClient", "moveEvent: Source not found (404)")
                    return CalDavResult.notFoundError("Source event not found")
                }
                // Because the request sends Overwrite F, a 412 here means a resource with that
                // filename already exists in the destination calendar.
                412 -> {
                    // Destination already exists
                    Log.w("OkHttpCalDavClient", "moveEvent: Destination already exists (412)")
                    return CalDavResult.conflictError("Destination event already exists")
                }
                401 -> {
                    return CalDavResult.authError("Authentication failed")
                }
                // 403 and 405 are returned as non-retryable, so callers are told not to repeat the
                // same MOVE.
                403 -> {
                    Log.w("OkHttpCalDavClient", "moveEvent: Forbidden (403) - may be cross-server move")
                    return CalDavResult.error(403, "MOVE forbidden (cross-server?)", isRetryable = false)
                }
                405 -> {
                    Log.w("OkHttpCalDavClient", "moveEvent: Method not allowed (405) - server doesn't support MOVE")
                    return CalDavResult.error(405, "MOVE not supported by server", isRetryable = false)
                }
                else -> {
                    // Among the remaining codes, only 5xx replies are retryable. For example, 409
                    // gives a non-retryable error and 503 gives a retryable one.
                    val isRetryable = response.code >= 500
                    Log.w("OkHttpCalDavClient", "moveEvent: Failed with code ${response.code}")
                    return CalDavResult.error(response.code, "MOVE failed: ${response.code}", isRetryable)
                }
            }
        }
    } catch (e: DavTransportRefusedException) {
        transportRefused(e)
    } catch (e: IOException) {
        Log.e("OkHttpCalDavClient", "moveEvent: Network error", e)
        networkErrorResult("Network error: ", e.message)
    }
}

/** The destination collection plus the filename of [resourceUrl]. */
private fun destinationFor(calendarUrl: String, resourceUrl: String) =
    "${calendarUrl.trimEnd('/')}/${resourceUrl.substringAfterLast('/')}"

/** Builds a non-overwriting MOVE of [url] into the destination calendar. */
private fun buildMoveRequest(destinationCalendarUrl: String, url: String) = Request.Builder()
    .url(url)
    .method("MOVE", null)
    .header("Destination", destinationFor(destinationCalendarUrl, url))
    .header("Overwrite", "F")
    .build()
