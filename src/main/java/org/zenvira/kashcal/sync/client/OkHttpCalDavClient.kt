package org.zenvira.kashcal.sync.client

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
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
import org.zenvira.kashcal.network.installDavTransport
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavCalendar
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.client.model.CalendarMetadataProbe
import org.zenvira.kashcal.sync.provider.icloud.ICloudQuirks
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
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
        internal val XML_MEDIA_TYPE = "application/xml; charset=utf-8".toMediaType()

        /**
         * Despite the name, this is the total number of attempts that repeat() makes, so there is
         * one first try and at most one retry.
         */
        private const val MAX_RETRIES = 2           // 2 attempts in total
        private const val INITIAL_DELAY_MS = 500L   // Start with 500ms
        internal val ICAL_MEDIA_TYPE = "text/calendar; charset=utf-8".toMediaType()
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
    internal fun isRetryableError(e: Exception): Boolean {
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
    internal fun parseRetryAfterHeader(response: Response): Long? {
        // Only the delta-seconds form is read, so "120" gives 120000 ms. The HTTP-date form
        // returns null, and a 429 then gets no retry.
        val retryAfter = response.header("Retry-After") ?: return null
        // Try parsing as seconds first
        retryAfter.toLongOrNull()?.let { return it * 1000 }
        // Could also be HTTP-date format, but seconds is most common for rate limiting
        return null
    }

    /** OkHttpClient reused across requests to share connection/thread pools. */
    internal val httpClient: OkHttpClient by lazy { createHttpClient() }

    /**
     * Timeouts, the DAV transport guard (cleartext only for a server given as http://) and the
     * provider's extra headers on every request.
     */
    private fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .installDavTransport(allowCleartext = quirks.baseUrl.startsWith("http://", ignoreCase = true))
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            quirks.getAdditionalHeaders().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        .build()

    /**
     * List calendars in a calendar home set.
     *
     * Uses PROPFIND with Depth: 1 on the calendar home URL
     * to retrieve all child calendars and their properties.
     *
     * @param calendarHomeUrl The calendar home URL
     * @return CalDavResult with list of calendars
     */
    suspend fun listCalendars(calendarHomeUrl: String): CalDavResult<List<CalDavCalendar>> = withContext(Dispatchers.IO) {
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
        var lastResult: CalDavResult<List<CalDavCalendar>>? = null

        repeat(MAX_RETRIES) { attempt ->
            try {
                val response = httpClient.newCall(request).await()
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
                                CalDavResult.error(statusCode, "Sync token invalid", isRetryable = false)
                            } else {
                                CalDavResult.error(statusCode, "Permission denied")
                            }
                        }
                        404 -> CalDavResult.notFoundError("Resource not found")
                        429 -> CalDavResult.error(statusCode, "Rate limited", isRetryable = true)
                        in 500..599 -> CalDavResult.error(statusCode, "Server error: $statusCode", isRetryable = true)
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


    // ==================== getCtag ====================

    /**
     * Get calendar ctag (change tag) for quick change detection.
     *
     * @param calendarUrl Full URL to the calendar
     * @return Calendar metadata probe on success, otherwise an error result
     */
    suspend fun getCtag(calendarUrl: String): CalDavResult<CalendarMetadataProbe> = withContext(Dispatchers.IO) {
        val requestBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:propfind xmlns:d=\"DAV:\" xmlns:cs=\"http://calendarserver.org/ns/\"\n            xmlns:ic=\"http://apple.com/ns/ical/\">\n    <d:prop>\n        <cs:getctag/>\n        <d:displayname/>\n        <ic:calendar-color/>\n        <d:current-user-privilege-set/>\n    </d:prop>\n</d:propfind>"
            .toRequestBody(XML_MEDIA_TYPE)

        val request = Request.Builder()
            .url(calendarUrl)
            .method("PROPFIND", requestBody)
            .header("Depth", "0")
            .build()

        var lastResult: CalDavResult<CalendarMetadataProbe>? = null
        var lastException: IOException? = null
        var retryDelayMs = 500L

        val maxAttempts = 2  // 1 initial + 1 retry for transient errors

        for (attempt in 0 until maxAttempts) {
            try {
                val response = httpClient.newCall(request).await()
                // The body is read before the status is examined, because both the 403 check and
                // the metadata parse need it.
                val body = response.readBoundedBody()

                val result: CalDavResult<CalendarMetadataProbe> =
                    if (!response.isSuccessful && response.code != 207) {
                        when (val code = response.code) {
                            401 -> {
                                CalDavResult.authError("Authentication failed")
                            }
                            403 -> {
                                // Some servers signal an invalid sync token with 403, so the body
                                // is checked before this is reported as a permission problem.
                                if (quirks.isSyncTokenInvalid(403, body)) {
                                    CalDavResult.error(403, "Sync token invalid", false)
                                } else {
                                    CalDavResult.error(403, "Permission denied")
                                }
                            }
                            404 -> {
                                CalDavResult.notFoundError("Resource not found")
                            }
                            429 -> {
                                CalDavResult.error(429, "Rate limited", isRetryable = true)
                            }
                            in 500..599 -> {
                                CalDavResult.error(code, "Server error: $code", true)
                            }
                            else -> {
                                CalDavResult.error(code, "Request failed: $code")
                            }
                        }
                    } else {
                        // A 207 Multi-Status reply counts as success here. A non-null result from
                        // unusableReply takes precedence. Otherwise the metadata is parsed, and a
                        // body without it becomes a 500 error.
                        unusableReply(response, body, false)
                            ?: quirks.extractCalendarMetadata(body)?.let { CalDavResult.success(it) }
                            ?: CalDavResult.error(500, "Ctag not found in response")
                    }

                val statusCode = response.code

                // 429: wait for Retry-After once, otherwise give up
                if (statusCode == 429) {
                    val retryAfterMs = parseRetryAfterHeader(response)
                    // A 429 is retried at most once, and only when Retry-After parses. With two
                    // attempts, attempt 1 is the last, so its result is returned as is.
                    if (retryAfterMs == null || attempt >= 1) {
                        return@withContext result
                    }
                    Log.w("OkHttpCalDavClient", "Rate limited (429), waiting ${retryAfterMs}ms before retry ${attempt + 1}")
                    delay(retryAfterMs)
                    // This skips the network-error backoff at the bottom of the loop, so the
                    // Retry-After wait is the only delay.
                    continue
                }

                // Success and every non-5xx status return right away. Only 5xx on the first
                // attempt falls through to a retry.
                if (statusCode !in 500..599 || attempt >= 1) {
                    return@withContext result
                }

                // Retry on 5xx errors with exponential backoff
                val delayMs = if (statusCode == 503) {
                    // A 503 honours Retry-After when present. Otherwise the backoff delay is used,
                    // as for other 5xx codes.
                    parseRetryAfterHeader(response) ?: retryDelayMs
                } else {
                    retryDelayMs
                }
                Log.w("OkHttpCalDavClient", "Server error $statusCode, retry ${attempt + 1} after ${delayMs}ms")
                delay(delayMs)
                // The delay doubles after each wait, for example 500 ms then 1000 ms. The continue
                // below skips the network-error backoff, so the delay is never applied twice.
                retryDelayMs = (retryDelayMs * 2.0).toLong()
                // The 5xx result is kept so that a network failure on the retry still reports the
                // server's answer.
                lastResult = result
                continue
            } catch (e: DavTransportRefusedException) {
                // Refused transport is final and is never retried.
                return@withContext transportRefused(e)
            } catch (e: SocketTimeoutException) {
                Log.w("OkHttpCalDavClient", "Socket timeout on ${request.method} ${request.url}, retry ${attempt + 1}/2: ${e.message}")
                lastException = e
            } catch (e: UnknownHostException) {
                Log.w("OkHttpCalDavClient", "Unknown host for ${request.url}, retry ${attempt + 1}/2: ${e.message}")
                lastException = e
            } catch (e: SSLHandshakeException) {
                Log.e("OkHttpCalDavClient", "SSL error on ${request.url} (not retrying): ${e.message}", e)
                return@withContext CalDavResult.sslError("SSL error: ${e.message}")
            } catch (e: IOException) {
                if (!isRetryableError(e)) {
                    Log.e("OkHttpCalDavClient", "Non-retryable IO error on ${request.url}: ${e.javaClass.simpleName} - ${e.message}", e)
                    return@withContext CalDavResult.networkError("Network error: ${e.javaClass.simpleName} - ${e.message}")
                }
                Log.w("OkHttpCalDavClient", "Retryable IO error on ${request.method} ${request.url}, retry ${attempt + 1}/2: ${e.javaClass.simpleName} - ${e.message}")
                lastException = e
            }

            // Back off before retrying after a network error
            if (attempt < 1) {
                delay(retryDelayMs)
                retryDelayMs = (retryDelayMs * 2.0).toLong()
            }
        }

        // After all retries exhausted, prefer the last server result, then the last network error
        val lastError = lastException
        Log.e("OkHttpCalDavClient", "All 2 retries exhausted for ${request.method} ${request.url}: ${lastError?.javaClass?.simpleName} - ${lastError?.message}")
        // An earlier 5xx result wins over the last exception. A timeout is reported separately
        // from other network errors.
        lastResult ?: if (lastError is SocketTimeoutException) {
            CalDavResult.timeoutError("Timeout after 2 retries: ${lastError.message}")
        } else {
            CalDavResult.networkError("Network error after 2 retries: ${lastError?.javaClass?.simpleName} - ${lastException?.message}")
        }
    }

}
