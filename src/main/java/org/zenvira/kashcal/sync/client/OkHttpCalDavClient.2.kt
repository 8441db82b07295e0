package org.zenvira.kashcal.sync.client

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavCalendar
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.quirks.ICloudQuirks
import unnamed.capBackoffDelay

/**
 * OkHttp-based CalDAV client.
 *
 * @param quirks Quirks handler for the CalDAV provider. Defaults to iCloud.
 */
class OkHttpCalDavClient(
    private val quirks: CalDavQuirks = ICloudQuirks()
) {

    companion object {
        private const val TAG = "OkHttpCalDavClient"
        private val XML_MEDIA_TYPE = "application/xml; charset=utf-8".toMediaType()

        /**
         * Despite the name, this is the total number of attempts that repeat() makes, so there is
         * one first try and at most one retry.
         */
        private const val MAX_RETRIES = 2           // 2 attempts in total
        private const val INITIAL_DELAY_MS = 500L   // Start with 500ms
    }

    /**
     * Check if an IOException is worth retrying.
     * Returns false for broken infrastructure or server rejections — retrying just wastes time.
     *
     * NOT retried:
     * - DNS failures: Internet truly not working
     * - SSLException: Certificate/protocol issues won't fix themselves
     * - UnknownHostException: DNS resolution failed
     * - ConnectException: Connection refused/no route — retrying just wastes time
     * - CacheInterceptor crash: OkHttp infrastructure issue
     * - IllegalStateException: Cancelled call, broken state
     * - IllegalArgumentException: Protocol/URL validation error from server
     */
    private fun isRetryableError(e: Exception): Boolean {
        // DNS failure - internet truly not working, retrying won't help
        if (e is UnknownHostException) return false

        // SSL/TLS errors - certificate or protocol issues won't fix themselves
        if (e is javax.net.ssl.SSLException) return false

        // Connection refused/no route — retrying just wastes time
        if (e is java.net.ConnectException) return false

        // IllegalStateException — broken state (e.g., cancelled call) won't succeed on retry
        // IllegalArgumentException — server rejected the protocol/URL, retrying the same request won't succeed
        if (e is IllegalStateException || e is IllegalArgumentException) return false

        // OkHttp CacheInterceptor NPE - broken infrastructure, not transient
        if (e is NullPointerException &&
            e.stackTrace.any { it.className.contains("CacheInterceptor") }) return false

        // Socket issues that are transient - worth retrying
        return true
    }

    /**
     * Parse Retry-After header value.
     * @return wait time in milliseconds, or null if not present/parseable
     */
    private fun parseRetryAfterHeader(response: Response): Long? {
        // Only the delta-seconds form is read, so "120" gives 120000 ms. The HTTP-date form
        // returns null, and a 429 then gets no retry.
        val retryAfter = response.header("Retry-After") ?: return null
        // Try parsing as seconds first
        retryAfter.toLongOrNull()?.let { return it * 1000 }
        // Could also be HTTP-date format, but seconds is most common for rate limiting
        return null
    }

    /** OkHttpClient reused across requests to share connection/thread pools. */
    private val httpClient: OkHttpClient by lazy { createHttpClient() }

    /**
     * List calendars in a calendar home set.
     *
     * Uses PROPFIND with Depth: 1 on the calendar home URL
     * to retrieve all child calendars and their properties.
     *
     * @param calendarHomeUrl The calendar home URL
     * @return CalDavResult with list of calendars
     */
    suspend fun listCalendars(calendarHomeUrl: String): CalDavResult = withContext(Dispatchers.IO) {
        // ctag and calendar-color come from the calendarserver and Apple namespaces, which are
        // declared alongside DAV: and CalDAV.
        val propfindBody = """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"
            xmlns:cs="http://calendarserver.org/ns/" xmlns:ic="http://apple.com/ns/ical/">
    <d:prop>
        <d:displayname/>
        <d:resourcetype/>
        <ic:calendar-color/>
        <cs:getctag/>
        <d:current-user-privilege-set/>
        <c:supported-calendar-component-set/>
    </d:prop>
</d:propfind>"""

        // The request is built once and reused for every attempt. Its body comes from a String, so
        // it can be sent again.
        val request = Request.Builder()
            .url(calendarHomeUrl)
            .method("PROPFIND", propfindBody.toRequestBody(XML_MEDIA_TYPE))
            .header("Depth", "1")
            .build()

        // Retry logic with exponential backoff
        var currentDelay = INITIAL_DELAY_MS
        // This holds the exception from the most recent failed attempt and is used only when no
        // server error result was recorded.
        var lastException: IOException? = null
        var lastResult: CalDavResult? = null

        repeat(MAX_RETRIES) { attempt ->
            try {
                val response = httpClient.newCall(request).execute()
                val body = response.readBoundedBody()

                val statusCode = response.code
                val result = if (!response.isSuccessful && statusCode != 207) {
                    when (statusCode) {
                        401 -> CalDavResult.authError("Authentication failed")
                        403 -> {
                            // The quirks handler decides whether a 403 body means an expired sync
                            // token. That case is marked non-retryable, unlike a plain permission
                            // denial.
                            if (quirks.isSyncTokenInvalid(statusCode, body)) {
                                CalDavResult.error(statusCode, "Sync token invalid", retryable = false)
                            } else {
                                CalDavResult.error(statusCode, "Permission denied")
                            }
                        }
                        404 -> CalDavResult.notFoundError("Resource not found")
                        429 -> CalDavResult.error(statusCode, "Rate limited", retryable = true)
                        in 500..599 -> CalDavResult.error(statusCode, "Server error: $statusCode", retryable = true)
                        else -> CalDavResult.error(statusCode, "Request failed: $statusCode")
                    }
                } else {
                    // A non-null result from unusableReply replaces calendar parsing for this
                    // reply.
                    unusableReply(response, body, false) ?: run {
                        // The base host lets relative hrefs from the multistatus body be turned
                        // into full collection URLs.
                        val baseHost = extractBaseHost(calendarHomeUrl)
                        // Map each parsed calendar to CalDavCalendar with its resolved URL
                        val calendars = quirks.extractCalendars(body, baseHost).map { raw ->
                            CalDavCalendar(
                                href = raw.href,
                                displayName = raw.displayName,
                                color = raw.color,
                                ctag = raw.ctag,
                                isReadOnly = raw.isReadOnly,
                                supportedComponents = raw.supportedComponents,
                                collectionUrl = quirks.buildCalendarUrl(raw.href, baseHost)
                            )
                        }
                        CalDavResult.success(calendars)
                    }
                }

                // ========== Rate limit / Server error handling ==========
                if (statusCode == 429) {
                    // Only retry a rate limit when the server says how long to wait
                    val retryAfter = parseRetryAfterHeader(response)
                    // Waiting only happens when another attempt follows. With two attempts, only
                    // the first try can wait, and a 429 without a numeric Retry-After is returned
                    // at once.
                    if (retryAfter != null && attempt < MAX_RETRIES - 1) {
                        android.util.Log.w(TAG, "Rate limited ($statusCode), waiting ${retryAfter}ms before retry ${attempt + 1}")
                        delay(retryAfter)
                        // This skips to the next attempt without recording lastResult, so that
                        // attempt's outcome is what gets returned.
                        return@repeat
                    }
                    return@withContext result
                }

                // Return non-retryable results immediately
                if (statusCode !in 500..599 || attempt >= MAX_RETRIES - 1) {
                    // Successes and all non-5xx errors leave on the first try. A 5xx on the last
                    // attempt is returned as-is instead of falling through to the exhausted path.
                    return@withContext result
                }

                // 503 may carry a Retry-After header; other 5xx use exponential backoff
                val backoff = if (statusCode == 503) parseRetryAfterHeader(response) ?: currentDelay else currentDelay
                android.util.Log.w(TAG, "Server error $statusCode, retry ${attempt + 1} after ${backoff}ms")
                delay(backoff)
                // The wait doubles each time, 500 ms then 1000 ms, limited by capBackoffDelay.
                currentDelay = capBackoffDelay((currentDelay * 2.0).toLong())
                // Keeping the 5xx result means that if the final attempt throws, the caller still
                // gets the server error rather than a network error built from the exception.
                lastResult = result

            } catch (e: DavTransportRefusedException) {
                // A refused transport is final and is never retried.
                return@withContext transportRefused(e)
            } catch (e: javax.net.ssl.SSLHandshakeException) {
                // SSL errors are not retryable - return immediately
                android.util.Log.e(TAG, "SSL error on ${request.url} (not retrying): ${e.message}", e)
                // Handshake failures are caught ahead of IOException and never retried.
                return@withContext CalDavResult.sslError("SSL error: ${e.message}")
            } catch (e: java.net.SocketTimeoutException) {
                // Retry on timeout, return error if all retries exhausted
                android.util.Log.w(TAG, "Socket timeout on ${request.method} ${request.url}, retry ${attempt + 1}/$MAX_RETRIES: ${e.message}")
                lastException = e
                // There is no sleep after the last attempt, since nothing follows it.
                if (attempt < MAX_RETRIES - 1) {
                    delay(currentDelay)
                    currentDelay = capBackoffDelay((currentDelay * 2.0).toLong())
                }
            } catch (e: java.net.UnknownHostException) {
                // DNS failure — retry in case of transient network glitch
                android.util.Log.w(TAG, "Unknown host for ${request.url}, retry ${attempt + 1}/$MAX_RETRIES: ${e.message}")
                // This runs before the generic IOException catch, so DNS failures are retried here
                // even though isRetryableError would reject them.
                lastException = e
                if (attempt < MAX_RETRIES - 1) {
                    delay(currentDelay)
                    currentDelay = capBackoffDelay((currentDelay * 2.0).toLong())
                }
            } catch (e: IOException) {
                // Determine if this IOException is worth retrying
                // Broken infrastructure (DNS, SSL) and server rejections (IllegalState/Argument) should fail fast
                if (!isRetryableError(e)) {
                    android.util.Log.e(TAG, "Non-retryable IO error on ${request.url}: ${e.javaClass.simpleName} - ${e.message}", e)
                    // Errors that isRetryableError rejects end the loop on the first occurrence.
                    return@withContext CalDavResult.networkError("Network error: ${e.javaClass.simpleName} - ${e.message}")
                }

                android.util.Log.w(TAG, "Retryable IO error on ${request.method} ${request.url}, retry ${attempt + 1}/$MAX_RETRIES: ${e.javaClass.simpleName} - ${e.message}")
                lastException = e
                if (attempt < MAX_RETRIES - 1) {
                    delay(currentDelay)
                    currentDelay = capBackoffDelay((currentDelay * 2.0).toLong())
                }
            }
        }

        // Exhausted retries - return the last error
        android.util.Log.e(TAG, "All $MAX_RETRIES retries exhausted for ${request.method} ${request.url}: ${lastException?.javaClass?.simpleName} - ${lastException?.message}")
        // Prefer the last server error result over an error built from lastException
        lastResult ?: if (lastException is java.net.SocketTimeoutException) {
            // Timeouts get their own result type, so callers can tell them apart from other
            // network failures.
            CalDavResult.timeoutError("Timeout after $MAX_RETRIES retries: ${lastException.message}")
        } else {
            CalDavResult.networkError("Network error after $MAX_RETRIES retries: ${lastException?.javaClass?.simpleName} - ${lastException?.message}")
        }
    }

}
