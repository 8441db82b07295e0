package org.zenvira.kashcal.data.ics

private const val TAG = "OkHttpIcsFetcher"

// Transient-retry policy: the initial attempt plus up to MAX_RETRIES retries,
// with exponential backoff capped at MAX_BACKOFF_MS.
private const val MAX_RETRIES = 2
/**
 * With two retries, the backoffs are 500 ms, then 1000 ms; the cap stays unreached.
 */
private const val INITIAL_BACKOFF_MS = 500L
private const val BACKOFF_MULTIPLIER = 2.0

private const val MAX_BACKOFF_MS = 2_000L

// ---------------------------------------------------------------------------------------------
// The fetcher (the constants above are its file's own).

/** Feeds larger than this are refused rather than held in memory. */
private const val MAX_FEED_BYTES = 10L * 1024 * 1024

/**
 * Fetches a subscription's feed over HTTP with OkHttp: conditional on the stored ETag and
 * Last-Modified, retrying network failures and server errors with backoff.
 */
class OkHttpIcsFetcher @javax.inject.Inject constructor() : IcsFetcher {
    private val client = okhttp3.OkHttpClient.Builder()
        .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    override suspend fun fetch(subscription: org.zenvira.kashcal.data.db.entity.IcsSubscription): IcsFetcher.FetchResult =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val url = org.zenvira.kashcal.domain.feeds.CalendarFeedUrl.normalize(subscription.url)
                ?: return@withContext IcsFetcher.FetchResult.Error(IcsFeedErrors.INVALID_FORMAT)
            val request = okhttp3.Request.Builder().url(url)
                .header("Accept", "text/calendar, */*;q=0.5")
                .apply {
                    subscription.etag?.let { header("If-None-Match", it) }
                    subscription.lastModified?.let { header("If-Modified-Since", it) }
                }
                .build()
            var backoff = INITIAL_BACKOFF_MS
            var attempt = 0
            while (true) {
                // A network failure or a server error (5xx, 429) is retried; any other answer is final.
                val retryable: IcsFetcher.FetchResult.Error = try {
                    client.newCall(request).execute().use { response ->
                        resultOf(response)?.let { return@withContext it }
                        IcsFetcher.FetchResult.Error(IcsFeedErrors.http(response.code, response.message))
                    }
                } catch (e: javax.net.ssl.SSLException) {
                    return@withContext IcsFetcher.FetchResult.Error(IcsFeedErrors.ssl(e.message ?: e.javaClass.simpleName))
                } catch (e: java.io.IOException) {
                    IcsFetcher.FetchResult.Error(IcsFeedErrors.network(e.message ?: e.javaClass.simpleName))
                }
                if (attempt >= MAX_RETRIES) {
                    android.util.Log.w(TAG, "Feed ${subscription.id} failed after ${attempt + 1} attempts")
                    return@withContext retryable
                }
                kotlinx.coroutines.delay(backoff)
                backoff = (backoff * BACKOFF_MULTIPLIER).toLong().coerceAtMost(MAX_BACKOFF_MS)
                attempt++
            }
            @Suppress("UNREACHABLE_CODE")
            IcsFetcher.FetchResult.Error(IcsFeedErrors.UNKNOWN)
        }

    /** The final result of [response], or null for a server error worth retrying. */
    private fun resultOf(response: okhttp3.Response): IcsFetcher.FetchResult? = when {
        response.code == 304 -> IcsFetcher.FetchResult.NotModified
        response.code == 401 || response.code == 403 -> IcsFetcher.FetchResult.Error(IcsFeedErrors.ACCESS_DENIED)
        response.code == 404 -> IcsFetcher.FetchResult.Error(IcsFeedErrors.NOT_FOUND)
        response.code == 413 -> IcsFetcher.FetchResult.Error(IcsFeedErrors.TOO_LARGE_413)
        response.code == 429 || response.code >= 500 -> null
        !response.isSuccessful -> IcsFetcher.FetchResult.Error(IcsFeedErrors.http(response.code, response.message))
        else -> {
            val body = response.body
            if (body == null || body.contentLength() > MAX_FEED_BYTES) {
                IcsFetcher.FetchResult.Error(if (body == null) IcsFeedErrors.EMPTY_RESPONSE else IcsFeedErrors.TOO_LARGE)
            } else {
                // Read one byte past the limit, so a feed without Content-Length is still bounded.
                val bytes = body.source().let { source ->
                    source.request(MAX_FEED_BYTES + 1)
                    source.buffer.readByteArray(minOf(source.buffer.size, MAX_FEED_BYTES + 1))
                }
                val content = String(bytes, body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                when {
                    bytes.size > MAX_FEED_BYTES -> IcsFetcher.FetchResult.Error(IcsFeedErrors.TOO_LARGE)
                    content.isBlank() -> IcsFetcher.FetchResult.Error(IcsFeedErrors.EMPTY_RESPONSE)
                    else -> IcsFetcher.FetchResult.Success(content, response.header("ETag"), response.header("Last-Modified"))
                }
            }
        }
    }
}
