/*
 * Looks up the current ETag of one event, first with a Depth 0 PROPFIND on the event itself. If
 * that fails with any status other than 404 or 401, it falls back to a calendar-multiget on the
 * parent collection. The fallback uses the URL that executeForResource returns beside the
 * response, which need not be the eventUrl passed in. A successful result can carry a null ETag
 * when the PROPFIND reply has none.
 */
package org.zenvira.kashcal.sync.client

import android.util.Log

import java.io.IOException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavResult

/** Fetch the ETag for an event. */
internal suspend fun OkHttpCalDavClient.fetchEtag(eventUrl: String): CalDavResult<String?> {
    try {
        val (response, responseUrl) =
            executeForResource(eventUrl) { url -> buildPropfindRequest(url) }
        val body = response.readBoundedBody()

        // Check for unusable responses
        if (response.isSuccessful) {
            // A 2xx reply can still be unusable; when unusableReply returns a result, that result
            // is returned before any ETag parsing.
            unusableReply(response, body)?.let { return it }
            val etag = extractEtagFromPropfind(body)
            Log.d("OkHttpCalDavClient", "fetchEtag for $eventUrl: ${etag ?: "(not found)"}")
            return CalDavResult.success(etag)
        }

        if (response.code == 404) {
            Log.w("OkHttpCalDavClient", "fetchEtag: Event not found at $eventUrl")
            return CalDavResult.notFoundError("Event not found")
        }

        if (response.code == 401) {
            return CalDavResult.authError("Authentication failed")
        }

        // Fallback: calendar-multiget on the parent collection as a secondary ETag source.
        val originalCode = response.code
        response.close()
        Log.w("OkHttpCalDavClient", "fetchEtag: PROPFIND failed ($originalCode) for $eventUrl, trying multiget")
        // The parent collection URL is everything before the last slash, plus a trailing slash, so
        // /cal/a.ics becomes /cal/. A URL with no slash at all is kept whole and just gets a slash
        // appended.
        val multigetBaseUrl = responseUrl.lastIndexOf("/").let { idx ->
            if (idx == -1) responseUrl else responseUrl.substring(0, idx)
        } + "/"
        return when (val multigetResult = fetchEtagViaMultiget(multigetBaseUrl, responseUrl)) {
            is CalDavResult.Success -> {
                val etag = multigetResult.data
                if (etag != null) CalDavResult.success(etag)
                else CalDavResult.error(originalCode, "Failed to fetch ETag: $originalCode")
            }
            is CalDavResult.Error -> {
                // Retryable multiget errors are passed through unchanged. Other multiget errors,
                // and a multiget success that found no ETag, are reported with the original
                // PROPFIND status code instead.
                if (multigetResult.isRetryable) {
                    multigetResult
                } else {
                    CalDavResult.error(originalCode, "Failed to fetch ETag: $originalCode")
                }
            }
        }
    } catch (e: DavTransportRefusedException) {
        return transportRefused(e)
    } catch (e: IOException) {
        Log.e("OkHttpCalDavClient", "fetchEtag network error for $eventUrl: ${e.message}")
        return networkErrorResult("Network error: ", e.message)
    }
}

/** Builds a Depth 0 PROPFIND request asking only for the ETag. */
private fun buildPropfindRequest(eventUrl: String) = Request.Builder()
    .url(eventUrl)
    .method(
        "PROPFIND",
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:propfind xmlns:d=\"DAV:\">\n    <d:prop>\n        <d:getetag/>\n    </d:prop>\n</d:propfind>"
            .toRequestBody(OkHttpCalDavClient.XML_MEDIA_TYPE)
    )
    .header("Depth", "0")
    .build()
