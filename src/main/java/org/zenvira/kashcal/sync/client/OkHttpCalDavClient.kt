package org.zenvira.kashcal.sync.client

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.client.model.CalendarMetadataProbe

class OkHttpCalDavClient {

    // ==================== getCtag ====================

    /**
     * Get calendar ctag (change tag) for quick change detection.
     *
     * @param calendarUrl Full URL to the calendar
     * @return Calendar metadata probe on success, otherwise an error result
     */
    suspend fun getCtag(calendarUrl: String): CalDavResult<CalendarMetadataProbe> {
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
                val response = httpClient.newCall(request).execute()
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
                        return result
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
                    return result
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
                return transportRefused(e)
            } catch (e: SocketTimeoutException) {
                Log.w("OkHttpCalDavClient", "Socket timeout on ${request.method} ${request.url}, retry ${attempt + 1}/2: ${e.message}")
                lastException = e
            } catch (e: UnknownHostException) {
                Log.w("OkHttpCalDavClient", "Unknown host for ${request.url}, retry ${attempt + 1}/2: ${e.message}")
                lastException = e
            } catch (e: SSLHandshakeException) {
                Log.e("OkHttpCalDavClient", "SSL error on ${request.url} (not retrying): ${e.message}", e)
                return CalDavResult.sslError("SSL error: ${e.message}")
            } catch (e: IOException) {
                if (!isRetryableError(e)) {
                    Log.e("OkHttpCalDavClient", "Non-retryable IO error on ${request.url}: ${e.javaClass.simpleName} - ${e.message}", e)
                    return CalDavResult.networkError("Network error: ${e.javaClass.simpleName} - ${e.message}")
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
        return lastResult ?: if (lastError is SocketTimeoutException) {
            CalDavResult.timeoutError("Timeout after 2 retries: ${lastError.message}")
        } else {
            CalDavResult.networkError("Network error after 2 retries: ${lastError?.javaClass?.simpleName} - ${lastException?.message}")
        }
    }

}
