/*
 * Tests OkHttpIcsFetcher against a local HttpServer. The first request to /feed.ics gets a 503;
 * later ones get a 304 when If-None-Match is the quoted "v1", and otherwise a 200 with the feed
 * and that ETag. /gone.ics always answers 404. The calls counter is shared across the test, so the
 * order of the fetches decides each answer.
 */
package org.zenvira.kashcal.data.ics

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.data.db.entity.IcsSubscription

@RunWith(RobolectricTestRunner::class)
class OkHttpIcsFetcherTest {
    private val feed = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nEND:VCALENDAR\r\n"
    /**
     * Counts every request to /feed.ics; the value 1 selects the 503.
     */
    private var calls = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/feed.ics") { ex ->
            calls++
            val code = when {
                calls == 1 -> 503 // one server error, retried
                ex.requestHeaders.getFirst("If-None-Match") == "\"v1\"" -> 304
                else -> 200
            }
            if (code == 200) ex.responseHeaders.add("ETag", "\"v1\"")
            val body = if (code == 200) feed.toByteArray() else ByteArray(0)
            // Empty bodies are sent with length -1, which HttpServer takes as no body.
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/gone.ics") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After fun stop() = server.stop(0)

    /** A 503 is retried, the feed comes with its ETag, and a fetch with that ETag is NotModified; 404 is final. */
    @Test
    fun fetchesRetriesAndRevalidates() = runBlocking {
        val fetcher = OkHttpIcsFetcher()
        val sub = IcsSubscription(url = "$base/feed.ics", name = "Feed", color = 0)
        assertEquals(IcsFetcher.FetchResult.Success(feed, "\"v1\"", null), fetcher.fetch(sub))
        // Two requests, the 503 and then the 200, show the fetcher retried once before returning
        // Success.
        assertEquals(2, calls)
        assertEquals(IcsFetcher.FetchResult.NotModified, fetcher.fetch(sub.copy(etag = "\"v1\"")))
        // A 404 is mapped to Error with NOT_FOUND rather than an exception.
        assertEquals(IcsFetcher.FetchResult.Error(IcsFeedErrors.NOT_FOUND), fetcher.fetch(sub.copy(url = "$base/gone.ics")))
    }
}
