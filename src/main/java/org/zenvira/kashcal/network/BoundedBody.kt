package org.zenvira.kashcal.network

import java.io.IOException

import okhttp3.Response

/** Largest DAV reply body read into memory (a full calendar-query of a big calendar fits). */
const val MAX_DAV_BODY_BYTES = 16L * 1024 * 1024

/**
 * Reads the whole body as text and closes it. A body longer than [maxBytes] (by Content-Length or
 * while reading) throws [ResponseTooLargeException]; a reply without a body reads as "".
 */
@Throws(IOException::class)
fun Response.readBoundedBody(maxBytes: Long = MAX_DAV_BODY_BYTES): String {
    val body = body ?: return ""
    body.use {
        if (it.contentLength() > maxBytes) {
            throw ResponseTooLargeException("Response of ${it.contentLength()} bytes exceeds $maxBytes")
        }
        val source = it.source()
        if (source.request(maxBytes + 1)) {
            throw ResponseTooLargeException("Response exceeds $maxBytes bytes")
        }
        return source.buffer.readString(it.contentType()?.charset() ?: Charsets.UTF_8)
    }
}
