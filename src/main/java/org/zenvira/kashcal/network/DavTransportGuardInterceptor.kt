package org.zenvira.kashcal.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Follows redirects itself (OkHttp's own following is off, see [installDavTransport]) so that
 * each leg can be checked: no https-to-http downgrade, no cleartext unless [allowCleartext], at
 * most [MAX_REDIRECTS] legs, and no re-sending of a one-shot body. Credentials are not carried to
 * another host. A refused leg throws [DavTransportRefusedException].
 */
class DavTransportGuard(private val allowCleartext: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val fromHost = request.url.host
        if (!request.url.isHttps && !allowCleartext) {
            throw DavTransportRefusedException(DavTransportRefusal.CLEARTEXT_REFUSED, fromHost)
        }
        var redirects = 0
        while (true) {
            val response = chain.proceed(request)
            if (!response.isRedirect) return response
            val target = response.header("Location")?.let { request.url.resolve(it) } ?: return response
            response.close()
            if (++redirects > MAX_REDIRECTS) {
                throw DavTransportRefusedException(DavTransportRefusal.TOO_MANY_REDIRECTS, fromHost, target.host)
            }
            if (request.url.isHttps && !target.isHttps) {
                throw DavTransportRefusedException(DavTransportRefusal.INSECURE_REDIRECT, fromHost, target.host)
            }
            if (!target.isHttps && !allowCleartext) {
                throw DavTransportRefusedException(DavTransportRefusal.CLEARTEXT_REFUSED, fromHost, target.host)
            }
            val builder: Request.Builder = request.newBuilder().url(target)
            if (response.code == 303 && request.method != "HEAD") {
                builder.get()
            } else if (request.body?.isOneShot() == true) {
                throw DavTransportRefusedException(DavTransportRefusal.UNREPLAYABLE_BODY, fromHost, target.host)
            }
            if (target.host != request.url.host) builder.removeHeader("Authorization")
            request = builder.build()
        }
    }

    private companion object {
        const val MAX_REDIRECTS = 5
    }
}
