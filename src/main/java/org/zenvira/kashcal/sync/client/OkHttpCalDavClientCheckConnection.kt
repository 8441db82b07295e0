package org.zenvira.kashcal.sync.client

import android.util.Log
import java.io.IOException
import okhttp3.Request
import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.sync.client.model.CalDavResult

/**
 * Connection check body. Sends OPTIONS and retries once on a retryable
 * network error, 429 or 5xx; a transport refusal is returned immediately.
 */
internal suspend fun OkHttpCalDavClient.checkConnectionBody(
    serverUrl: String
): CalDavResult<Unit> {
    val request = Request.Builder()
        .url(serverUrl)
        .method("OPTIONS", null)
        .build()

    // One retry means at most two attempts. The backoff doubles from 500ms and is capped at
    // 2000ms, so the only backoff wait is 500ms.
    val maxRetries = 1
    val initialDelay = 500L
    var delay = initialDelay
    var lastError: CalDavResult<Unit>? = null

    repeat(maxRetries + 1) { attempt ->
        try {
            // Yields the wait before the next attempt; a final response returns directly
            val retryDelay = httpClient.newCall(request).execute().use { response ->
                when {
                    // 429 Rate Limited
                    response.code == 429 && attempt < maxRetries -> {
                        val retryAfter = parseRetryAfterHeader(response)
                        // A parsed Retry-After value takes precedence over the backoff. This
                        // branch leaves the backoff unchanged.
                        val actualDelay = retryAfter ?: delay
                        Log.w("OkHttpCalDavClient", "Rate limited (429) on OPTIONS, waiting ${actualDelay}ms before retry")
                        actualDelay
                    }
                    // 5xx Server Errors (retry for server errors)
                    response.code in 500..599 && attempt < maxRetries -> {
                        // 503 Service Unavailable may include Retry-After
                        val actualDelay = if (response.code == 503) {
                            parseRetryAfterHeader(response) ?: delay
                        } else {
                            delay
                        }
                        Log.w("OkHttpCalDavClient", "Server error ${response.code} on OPTIONS, retry after ${actualDelay}ms")
                        // Doubling happens after actualDelay is taken, so this wait is 500ms and a
                        // later one would be 1000ms.
                        delay = (delay * 2.0).toLong().coerceAtMost(2000L)
                        actualDelay
                    }
                    else -> {
                        // Final response (success or non-retryable error)
                        return connectionResult(response)
                    }
                }
            }
            // The wait runs after use has closed the response, so the connection is not held while
            // sleeping.
            kotlinx.coroutines.delay(retryDelay)
        } catch (e: DavTransportRefusedException) {
            // A transport refusal is reported as such, not as a network error
            return transportRefused(e)
        } catch (e: IOException) {
            // On the last attempt, or for a non-retryable IOException, the error is returned at
            // once.
            if (attempt < maxRetries && isRetryableError(e)) {
                Log.w("OkHttpCalDavClient", "Retryable error on OPTIONS, retry ${attempt + 1}: ${e.message}")
                kotlinx.coroutines.delay(delay)
                delay = (delay * 2.0).toLong().coerceAtMost(2000L)
                lastError = CalDavResult.networkError("Cannot reach server: ${e.message}")
            } else {
                return CalDavResult.networkError("Cannot reach server: ${e.message}")
            }
        }
    }

    return lastError ?: CalDavResult.networkError("Connection failed after ${maxRetries + 1} attempts")
}
