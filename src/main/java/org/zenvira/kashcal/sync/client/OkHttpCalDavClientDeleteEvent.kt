/*
 * Sends a DELETE for one event and maps the reply status to a CalDavResult. The DELETE is
 * conditional on the ETag through If-Match when one is given. Refused transports and IO failures
 * become error results instead of thrown exceptions.
 */
package org.zenvira.kashcal.sync.client

import java.io.IOException

import okhttp3.Request
import okhttp3.RequestBody

import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.sync.client.model.CalDavResult

/** Delete an event from the CalDAV server. */
internal suspend fun OkHttpCalDavClient.deleteEvent(eventUrl: String, etag: String?): CalDavResult<Unit> =
try {
    executeForResource(eventUrl) { url -> buildDeleteRequest(url, etag) }.first.use { response ->
        when (response.code) {
            // A 404 is treated as success, so deleting an event that is already gone ends in the
            // same state as a completed delete.
            200, 204, 404 -> CalDavResult.success(Unit)

            // A 412 means the If-Match ETag no longer matches the server copy, so it is reported
            // as a conflict.
            412 -> CalDavResult.conflictError("Event was modified on server")

            401 -> CalDavResult.authError("Authentication failed")

            403 -> CalDavResult.error(403, "Permission denied")

            else -> CalDavResult.error(response.code, "Failed to delete event: ${response.code}")
        }
    }
} catch (e: DavTransportRefusedException) {
    transportRefused(e)
} catch (e: IOException) {
    networkErrorResult("Network error: ", e.message)
}

/** Builds a DELETE request, conditional on [etag] when one is given. */
private fun buildDeleteRequest(eventUrl: String, etag: String?) = Request.Builder()
    .url(eventUrl)
    .method("DELETE", RequestBody.EMPTY)
    .apply { if (etag != null) header("If-Match", "\"$etag\"") }
    .build()
