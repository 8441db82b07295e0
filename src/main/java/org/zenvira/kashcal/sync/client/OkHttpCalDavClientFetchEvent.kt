/*
 * Downloads one event's iCalendar data with a GET and wraps it in a CalDavEvent with its href, URL
 * and normalized ETag. Non-2xx replies become not-found, auth or generic errors. Refused
 * transports and IO failures become error results.
 */
package org.zenvira.kashcal.sync.client

import java.io.IOException

import okhttp3.Request

import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavEvent
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.util.EtagUtils

/** Fetch an event from the CalDAV server. */
internal suspend fun OkHttpCalDavClient.fetchEvent(eventUrl: String): CalDavResult<CalDavEvent> =
try {
    executeForResource(eventUrl) { url -> buildGetRequest(url) }.first.let { response ->
        val icalData = response.readBoundedBody()

            if (response.isSuccessful) {
                // The ETag comes from the GET response header through EtagUtils.normalizeEtag. The
                // href and url are derived from the requested eventUrl, not from any URL
                // executeForResource may have used.
                val etag = EtagUtils.normalizeEtag(response.header("ETag"))

                CalDavResult.success(
                    CalDavEvent(
                        href = extractHref(eventUrl),
                        url = eventUrl,
                        etag = etag,
                        icalData = icalData
                    )
                )
            } else {
                when (response.code) {
                    404 -> CalDavResult.notFoundError("Event not found")
                    401 -> CalDavResult.authError("Authentication failed")
                    else -> CalDavResult.error(response.code, "Failed to fetch event: ${response.code}")
                }
            }
        }
    } catch (e: DavTransportRefusedException) {
        transportRefused(e)
    } catch (e: IOException) {
        networkErrorResult("Network error: ", e.message)
    }

/** Builds a plain GET request for the event resource. */
private fun buildGetRequest(eventUrl: String) = Request.Builder()
    .url(eventUrl)
    .method("GET", null)
    .build()
