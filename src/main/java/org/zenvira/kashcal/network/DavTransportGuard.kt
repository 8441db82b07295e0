package org.zenvira.kashcal.network

import okhttp3.OkHttpClient

/**
 * Installs the hardened CalDAV transport on this builder: [DavTransportGuard] is added as an
 * interceptor, and OkHttp's own redirect following is switched off. [allowCleartext] is passed
 * through to the guard.
 */
fun OkHttpClient.Builder.installDavTransport(allowCleartext: Boolean): OkHttpClient.Builder {
    // OkHttp's built-in redirect engine has to be OFF, otherwise it re-issues a 3xx before the
    // guard ever sees it.
    followRedirects(false)
    // OkHttp handles redirects that switch scheme under this separate setting, so both must be
    // off.
    followSslRedirects(false)
    addInterceptor(DavTransportGuard(allowCleartext))
    return this
}

/**
 * Strips query and fragment from [finalUrl]. If the final URL is `http` while the original
 * request was `https`, the result is upgraded back to `https`.
 */
fun wellKnownEndpoint(finalUrl: String, originalScheme: String?): String {
    val authority = finalUrl.substringBefore("?").substringBefore("#")
    val finalScheme = authority.substringBefore("://", missingDelimiterValue = "")
    // Only an https-to-http change is rewritten. Any other pairing returns the stripped URL
    // unchanged, including a null original scheme or a URL without "://".
    if (!finalScheme.equals("http", ignoreCase = true) || !originalScheme.equals("https", ignoreCase = true)) {
        return authority
    }
    return "https://" + authority.substringAfter("://")
}

/**
 * Returns a copy of this client with [DavTransportGuard] removed. OkHttp's own redirect
 * following stays off.
 */
fun OkHttpClient.withoutDavTransportGuard(): OkHttpClient {
    val b = newBuilder()
    b.interceptors().removeAll { it is DavTransportGuard }
    b.followRedirects(false)
    b.followSslRedirects(false)
    return b.build()
}
